/*
 * Gives HiltActivityBase the SettingsActivity injection: the component is cast to
 * SettingsActivity's injector, which fills this activity's fields after an unchecked cast.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of SettingsActivity. */
public abstract class Hilt_SettingsActivity<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((SettingsActivity_GeneratedInjector) component).injectSettingsActivity(UnsafeCasts.<SettingsActivity>unsafeCast(this));
  }
}
