/*
 * Injects CallReceiver's fields when onReceive runs, at most once per receiver instance: a
 * volatile flag checked outside and inside a lock keeps concurrent calls from injecting twice.
 */
package com.galbeno.whocalls.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of CallReceiver: injects on the first onReceive. */
public abstract class Hilt_CallReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((CallReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectCallReceiver(UnsafeCasts.<CallReceiver>unsafeCast(this));
          // Set only after injection returns, so a throwing injection is tried again on the next
          // onReceive.
          injected = true;
        }
      }
    }
  }
}
