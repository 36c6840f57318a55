package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for MainActivity.
 */
public interface MainActivity_GeneratedInjector {
  /**
   * Injects {@code MainActivity} parameter at runtime.
   */
  void injectMainActivity(@NonNull MainActivity mainActivity);
}
