/*
 * Fills a DetailActivity's four injected fields. The inherited billingProvider goes through
 * AbstractActivity_MembersInjector, then appDB, interstitialLoader and phoneStore go through this
 * class's static setters. Each injectMembers call takes one value from every provider, in that
 * order. create and the constructor build the same injector; create returns it typed as a
 * MembersInjector.
 */
package com.galbeno.whocalls.ui.activities;

import com.galbeno.whocalls.ads.YaInterstitialLoader;
import com.galbeno.whocalls.billing.BillingProvider;
import com.galbeno.whocalls.data.PhoneStore;
import com.galbeno.whocalls.data.db.AppDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<AppDB> appDBProvider;

  private final Provider<YaInterstitialLoader> interstitialLoaderProvider;

  private final Provider<PhoneStore> phoneStoreProvider;

  public DetailActivity_MembersInjector(Provider<BillingProvider> billingProvider,
      Provider<AppDB> appDBProvider, Provider<YaInterstitialLoader> interstitialLoaderProvider,
      Provider<PhoneStore> phoneStoreProvider) {
    this.billingProvider = billingProvider;
    this.appDBProvider = appDBProvider;
    this.interstitialLoaderProvider = interstitialLoaderProvider;
    this.phoneStoreProvider = phoneStoreProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<BillingProvider> billingProvider, Provider<AppDB> appDBProvider,
      Provider<YaInterstitialLoader> interstitialLoaderProvider,
      Provider<PhoneStore> phoneStoreProvider) {
    return new DetailActivity_MembersInjector(billingProvider, appDBProvider, interstitialLoaderProvider, phoneStoreProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // billingProvider belongs to the AbstractActivity superclass, so it is set through that
    // class's shared setter. If any provider's get throws, the fields after it in this sequence
    // stay unset.
    AbstractActivity_MembersInjector.injectBillingProvider(instance, billingProvider.get());
    injectAppDB(instance, appDBProvider.get());
    injectInterstitialLoader(instance, interstitialLoaderProvider.get());
    injectPhoneStore(instance, phoneStoreProvider.get());
  }

  /**
   * These static setters are plain assignments with no null check, and can set one field without a
   * provider.
   */
  public static void injectAppDB(DetailActivity instance, AppDB appDB) {
    instance.appDB = appDB;
  }

  public static void injectInterstitialLoader(DetailActivity instance,
      YaInterstitialLoader interstitialLoader) {
    instance.interstitialLoader = interstitialLoader;
  }

  public static void injectPhoneStore(DetailActivity instance, PhoneStore phoneStore) {
    instance.phoneStore = phoneStore;
  }
}
