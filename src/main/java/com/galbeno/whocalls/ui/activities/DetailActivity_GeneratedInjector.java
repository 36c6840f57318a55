package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for DetailActivity.
 */
public interface DetailActivity_GeneratedInjector {
  /**
   * Injects {@code DetailActivity} parameter at runtime.
   */
  void injectDetailActivity(@NonNull DetailActivity detailActivity);
}
