/*
 * Gives HiltActivityBase the AboutActivity injection: the component is cast to AboutActivity's
 * injector, which fills this activity's fields after an unchecked cast.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of AboutActivity. */
public abstract class Hilt_AboutActivity<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((AboutActivity_GeneratedInjector) component).injectAboutActivity(UnsafeCasts.<AboutActivity>unsafeCast(this));
  }
}
