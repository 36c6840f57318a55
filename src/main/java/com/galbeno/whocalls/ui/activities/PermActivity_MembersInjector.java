/*
 * Fills a PermActivity's two injected fields: the billingProvider declared on AbstractActivity and
 * the activity's own phoneStore. injectMembers reads both providers once per call and assigns the
 * results in that order. The static injectPhoneStore is public, so code holding a PhoneStore can
 * set the field without this injector.
 */
package com.galbeno.whocalls.ui.activities;

import com.galbeno.whocalls.billing.BillingProvider;
import com.galbeno.whocalls.data.PhoneStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermActivity_MembersInjector implements MembersInjector<PermActivity> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<PhoneStore> phoneStoreProvider;

  public PermActivity_MembersInjector(Provider<BillingProvider> billingProvider,
      Provider<PhoneStore> phoneStoreProvider) {
    this.billingProvider = billingProvider;
    this.phoneStoreProvider = phoneStoreProvider;
  }

  public static MembersInjector<PermActivity> create(Provider<BillingProvider> billingProvider,
      Provider<PhoneStore> phoneStoreProvider) {
    return new PermActivity_MembersInjector(billingProvider, phoneStoreProvider);
  }

  @Override
  public void injectMembers(PermActivity instance) {
    // The superclass field goes first, through the shared AbstractActivity setter. A failure in
    // the billing provider's get leaves phoneStore unset.
    AbstractActivity_MembersInjector.injectBillingProvider(instance, billingProvider.get());
    injectPhoneStore(instance, phoneStoreProvider.get());
  }

  public static void injectPhoneStore(PermActivity instance, PhoneStore phoneStore) {
    instance.phoneStore = phoneStore;
  }
}
