package com.galbeno.whocalls.ui.activities;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for PaywallActivity.
 */
public interface PaywallActivity_GeneratedInjector {
  /**
   * Injects {@code PaywallActivity} parameter at runtime.
   */
  void injectPaywallActivity(@NonNull PaywallActivity paywallActivity);
}
