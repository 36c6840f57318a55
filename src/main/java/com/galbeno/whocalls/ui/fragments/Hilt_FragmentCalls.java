/*
 * Casts the Hilt component to FragmentCalls_GeneratedInjector and injects this fragment as a
 * FragmentCalls; HiltFragmentBase calls it once, on first attach.
 */
package com.galbeno.whocalls.ui.fragments;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of FragmentCalls. */
public abstract class Hilt_FragmentCalls<VB extends ViewBinding> extends HiltFragmentBase<VB> {
  @Override
  protected void inject(Object component) {
    ((FragmentCalls_GeneratedInjector) component).injectFragmentCalls(UnsafeCasts.<FragmentCalls>unsafeCast(this));
  }
}
