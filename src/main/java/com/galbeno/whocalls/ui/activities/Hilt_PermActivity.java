/*
 * Supplies PermActivity's injection to HiltActivityBase by casting the component to PermActivity's
 * injector and passing this activity, cast unchecked.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of PermActivity. */
public abstract class Hilt_PermActivity<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((PermActivity_GeneratedInjector) component).injectPermActivity(UnsafeCasts.<PermActivity>unsafeCast(this));
  }
}
