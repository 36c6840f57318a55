/*
 * Supplies MainActivity's injection to HiltActivityBase by casting the component to MainActivity's
 * injector and passing this activity, cast unchecked.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of MainActivity. */
public abstract class Hilt_MainActivity<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((MainActivity_GeneratedInjector) component).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
  }
}
