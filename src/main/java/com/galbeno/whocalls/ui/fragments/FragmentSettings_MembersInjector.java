/*
 * Sets the billingProvider field of a FragmentSettings: injectMembers reads one BillingProvider
 * from the held Provider and passes it to the static injectBillingProvider, which writes the
 * field.
 */
package com.galbeno.whocalls.ui.fragments;

import com.galbeno.whocalls.billing.BillingProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSettings_MembersInjector implements MembersInjector<FragmentSettings> {
  /**
   * Despite its name, this holds a Provider rather than a BillingProvider; it is resolved only
   * when injectMembers runs, not at construction.
   */
  private final Provider<BillingProvider> billingProvider;

  public FragmentSettings_MembersInjector(Provider<BillingProvider> billingProvider) {
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<FragmentSettings> create(Provider<BillingProvider> billingProvider) {
    return new FragmentSettings_MembersInjector(billingProvider);
  }

  @Override
  public void injectMembers(FragmentSettings instance) {
    injectBillingProvider(instance, billingProvider.get());
  }

  public static void injectBillingProvider(FragmentSettings instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }
}
