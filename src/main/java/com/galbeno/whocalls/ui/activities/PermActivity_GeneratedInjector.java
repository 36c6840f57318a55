package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for PermActivity.
 */
public interface PermActivity_GeneratedInjector {
  /**
   * Injects {@code PermActivity} parameter at runtime.
   */
  void injectPermActivity(@NonNull PermActivity permActivity);
}
