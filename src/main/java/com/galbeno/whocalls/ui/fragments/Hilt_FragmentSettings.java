/*
 * Casts the Hilt component to FragmentSettings_GeneratedInjector and injects this fragment as a
 * FragmentSettings; HiltFragmentBase calls it once, on first attach.
 */
package com.galbeno.whocalls.ui.fragments;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of FragmentSettings. */
public abstract class Hilt_FragmentSettings<VB extends ViewBinding> extends HiltFragmentBase<VB> {
  @Override
  protected void inject(Object component) {
    ((FragmentSettings_GeneratedInjector) component).injectFragmentSettings(UnsafeCasts.<FragmentSettings>unsafeCast(this));
  }
}
