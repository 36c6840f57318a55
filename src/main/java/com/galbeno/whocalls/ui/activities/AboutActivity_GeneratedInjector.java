package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for AboutActivity.
 */
public interface AboutActivity_GeneratedInjector {
  /**
   * Injects {@code AboutActivity} parameter at runtime.
   */
  void injectAboutActivity(@NonNull AboutActivity aboutActivity);
}
