/*
 * Supplies Splash's injection to HiltActivityBase by casting the component to Splash's injector
 * and passing this activity, cast unchecked.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of Splash. */
public abstract class Hilt_Splash<VB extends ViewBinding> extends HiltActivityBase<VB> {
  @Override
  protected void inject(Object component) {
    ((Splash_GeneratedInjector) component).injectSplash(UnsafeCasts.<Splash>unsafeCast(this));
  }
}
