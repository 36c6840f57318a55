/*
 * Sets PaywallActivity's billingProvider from its provider each time injectMembers runs. Unlike
 * the Detail, Perm, Report and Splash injectors, it writes the field through its own static
 * injectBillingProvider rather than through AbstractActivity_MembersInjector's.
 */
package com.galbeno.whocalls.ui.activities;

import com.galbeno.whocalls.billing.BillingProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaywallActivity_MembersInjector implements MembersInjector<PaywallActivity> {
  private final Provider<BillingProvider> billingProvider;

  public PaywallActivity_MembersInjector(Provider<BillingProvider> billingProvider) {
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<PaywallActivity> create(Provider<BillingProvider> billingProvider) {
    return new PaywallActivity_MembersInjector(billingProvider);
  }

  @Override
  public void injectMembers(PaywallActivity instance) {
    // One get per injection; the value is stored as returned, with no null check.
    injectBillingProvider(instance, billingProvider.get());
  }

  public static void injectBillingProvider(PaywallActivity instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }
}
