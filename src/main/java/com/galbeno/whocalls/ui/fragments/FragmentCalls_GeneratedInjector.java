/*
 * Contract a component implements to inject dependencies into a FragmentCalls instance.
 */
package com.galbeno.whocalls.ui.fragments;

public interface FragmentCalls_GeneratedInjector {
  void injectFragmentCalls(FragmentCalls fragmentCalls);
}
