/*
 * Creates YaInterstitialLoader instances for Dagger, pulling a Context and a BillingProvider from
 * the two providers on each get() and passing them to the constructor in that order.
 */
package com.galbeno.whocalls.ads;

import android.content.Context;

import com.galbeno.whocalls.billing.BillingProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YaInterstitialLoader_Factory implements Factory<YaInterstitialLoader> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingProvider> billingProvider;

  public YaInterstitialLoader_Factory(Provider<Context> contextProvider,
      Provider<BillingProvider> billingProvider) {
    this.contextProvider = contextProvider;
    this.billingProvider = billingProvider;
  }

  /**
   * Queries both providers afresh on every call, so an unscoped binding yields a new loader each
   * time; any reuse depends on how the caller wraps this factory.
   */
  @Override
  public YaInterstitialLoader get() {
    return newInstance(contextProvider.get(), billingProvider.get());
  }

  public static YaInterstitialLoader_Factory create(Provider<Context> contextProvider,
      Provider<BillingProvider> billingProvider) {
    return new YaInterstitialLoader_Factory(contextProvider, billingProvider);
  }

  /**
   * Builds directly from values already in hand and skips the providers; get() funnels through
   * here.
   */
  public static YaInterstitialLoader newInstance(Context context, BillingProvider billingProvider) {
    return new YaInterstitialLoader(context, billingProvider);
  }
}
