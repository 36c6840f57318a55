package com.galbeno.whocalls.receivers;

import androidx.annotation.NonNull;

/**
 * The dependency component implements this entry point, with one method for each injectable type.
 */
public interface CallReceiver_GeneratedInjector {
  /**
   * Injects {@code CallReceiver} parameter at runtime.
   */
  void injectCallReceiver(@NonNull CallReceiver callReceiver);
}
