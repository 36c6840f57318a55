/*
 * Fills the billingProvider, interstitialLoader and phoneStore fields of an existing FragmentCalls
 * from three Provider instances kept since construction. injectMembers asks each Provider for a
 * value in the order billing, interstitial loader, phone store, and passes each value to the
 * matching static setter. Each setter writes the fragment's field directly, so those fields must
 * stay visible to this package.
 */
package com.galbeno.whocalls.ui.fragments;

import com.galbeno.whocalls.ads.YaInterstitialLoader;
import com.galbeno.whocalls.billing.BillingProvider;
import com.galbeno.whocalls.data.PhoneStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentCalls_MembersInjector implements MembersInjector<FragmentCalls> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<YaInterstitialLoader> interstitialLoaderProvider;

  private final Provider<PhoneStore> phoneStoreProvider;

  public FragmentCalls_MembersInjector(Provider<BillingProvider> billingProvider,
      Provider<YaInterstitialLoader> interstitialLoaderProvider,
      Provider<PhoneStore> phoneStoreProvider) {
    this.billingProvider = billingProvider;
    this.interstitialLoaderProvider = interstitialLoaderProvider;
    this.phoneStoreProvider = phoneStoreProvider;
  }

  public static MembersInjector<FragmentCalls> create(Provider<BillingProvider> billingProvider,
      Provider<YaInterstitialLoader> interstitialLoaderProvider,
      Provider<PhoneStore> phoneStoreProvider) {
    return new FragmentCalls_MembersInjector(billingProvider, interstitialLoaderProvider, phoneStoreProvider);
  }

  @Override
  public void injectMembers(FragmentCalls instance) {
    // Each call to injectMembers calls get() again, so whether a fragment receives a shared or a
    // new object depends on how each Provider is scoped.
    injectBillingProvider(instance, billingProvider.get());
    injectInterstitialLoader(instance, interstitialLoaderProvider.get());
    injectPhoneStore(instance, phoneStoreProvider.get());
  }

  /**
   * These static setters let other code assign a single field without building the injector.
   */
  public static void injectBillingProvider(FragmentCalls instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }

  public static void injectInterstitialLoader(FragmentCalls instance,
      YaInterstitialLoader interstitialLoader) {
    instance.interstitialLoader = interstitialLoader;
  }

  public static void injectPhoneStore(FragmentCalls instance, PhoneStore phoneStore) {
    instance.phoneStore = phoneStore;
  }
}
