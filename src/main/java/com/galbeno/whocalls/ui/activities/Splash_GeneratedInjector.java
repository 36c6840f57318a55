package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for Splash.
 */
public interface Splash_GeneratedInjector {
  /**
   * Injects {@code Splash} parameter at runtime.
   */
  void injectSplash(@NonNull Splash splash);
}
