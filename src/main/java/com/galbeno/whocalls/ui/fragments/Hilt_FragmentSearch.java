/*
 * Casts the Hilt component to FragmentSearch_GeneratedInjector and injects this fragment as a
 * FragmentSearch; HiltFragmentBase calls it once, on first attach.
 */
package com.galbeno.whocalls.ui.fragments;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of FragmentSearch. */
public abstract class Hilt_FragmentSearch<VB extends ViewBinding> extends HiltFragmentBase<VB> {
  @Override
  protected void inject(Object component) {
    ((FragmentSearch_GeneratedInjector) component).injectFragmentSearch(UnsafeCasts.<FragmentSearch>unsafeCast(this));
  }
}
