package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for ReportActivity.
 */
public interface ReportActivity_GeneratedInjector {
  /**
   * Injects {@code ReportActivity} parameter at runtime.
   */
  void injectReportActivity(@NonNull ReportActivity reportActivity);
}
