package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for SettingsActivity.
 */
public interface SettingsActivity_GeneratedInjector {
  /**
   * Injects {@code SettingsActivity} parameter at runtime.
   */
  void injectSettingsActivity(@NonNull SettingsActivity settingsActivity);
}
