/*
 * Supplies BillingProvider objects by reading a Context from its provider and calling the
 * constructor, building a new instance on each get().
 */
package com.galbeno.whocalls.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingProvider_Factory implements Factory<BillingProvider> {
  private final Provider<Context> contextProvider;

  public BillingProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingProvider get() {
    return newInstance(contextProvider.get());
  }

  public static BillingProvider_Factory create(Provider<Context> contextProvider) {
    return new BillingProvider_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a Context.
   */
  public static BillingProvider newInstance(Context context) {
    return new BillingProvider(context);
  }
}
