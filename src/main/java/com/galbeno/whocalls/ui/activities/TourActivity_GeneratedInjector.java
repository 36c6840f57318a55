package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for TourActivity.
 */
public interface TourActivity_GeneratedInjector {
  /**
   * Injects {@code TourActivity} parameter at runtime.
   */
  void injectTourActivity(@NonNull TourActivity tourActivity);
}
