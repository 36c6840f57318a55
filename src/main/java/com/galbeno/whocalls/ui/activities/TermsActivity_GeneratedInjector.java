package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for TermsActivity.
 */
public interface TermsActivity_GeneratedInjector {
  /**
   * Injects {@code TermsActivity} parameter at runtime.
   */
  void injectTermsActivity(@NonNull TermsActivity termsActivity);
}
