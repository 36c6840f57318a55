/*
 * Fills a Splash activity's billingProvider, declared on AbstractActivity, and its phoneStore.
 * Each injectMembers call gets a value from both providers and assigns them in order through the
 * two static setters. The billing field goes through the setter that
 * AbstractActivity_MembersInjector provides for all its subclasses.
 */
package com.galbeno.whocalls.ui.activities;

import com.galbeno.whocalls.billing.BillingProvider;
import com.galbeno.whocalls.data.PhoneStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Splash_MembersInjector implements MembersInjector<Splash> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<PhoneStore> phoneStoreProvider;

  public Splash_MembersInjector(Provider<BillingProvider> billingProvider,
      Provider<PhoneStore> phoneStoreProvider) {
    this.billingProvider = billingProvider;
    this.phoneStoreProvider = phoneStoreProvider;
  }

  public static MembersInjector<Splash> create(Provider<BillingProvider> billingProvider,
      Provider<PhoneStore> phoneStoreProvider) {
    return new Splash_MembersInjector(billingProvider, phoneStoreProvider);
  }

  @Override
  public void injectMembers(Splash instance) {
    // The inherited field is set first. If billingProvider.get throws, phoneStore is never
    // assigned for this instance.
    AbstractActivity_MembersInjector.injectBillingProvider(instance, billingProvider.get());
    injectPhoneStore(instance, phoneStoreProvider.get());
  }

  public static void injectPhoneStore(Splash instance, PhoneStore phoneStore) {
    instance.phoneStore = phoneStore;
  }
}
