/*
 * Supplies TourActivity's injection to HiltActivityBase by casting the component to TourActivity's
 * injector and passing this activity, cast unchecked.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of TourActivity. */
public abstract class Hilt_TourActivity<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((TourActivity_GeneratedInjector) component).injectTourActivity(UnsafeCasts.<TourActivity>unsafeCast(this));
  }
}
