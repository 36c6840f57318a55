package com.galbeno.whocalls.receivers;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point for CallReceiver.
 */
public interface CallReceiver_GeneratedInjector {
  /**
   * Injects {@code CallReceiver} parameter at runtime.
   */
  void injectCallReceiver(@NonNull CallReceiver callReceiver);
}
