/*
 * Contract a component implements to inject dependencies into a FragmentSettings instance.
 */
package com.galbeno.whocalls.ui.fragments;

public interface FragmentSettings_GeneratedInjector {
  void injectFragmentSettings(FragmentSettings fragmentSettings);
}
