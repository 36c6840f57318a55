/*
 * Contract a component implements to inject dependencies into a FragmentSearch instance.
 */
package com.galbeno.whocalls.ui.fragments;

public interface FragmentSearch_GeneratedInjector {
  void injectFragmentSearch(FragmentSearch fragmentSearch);
}
