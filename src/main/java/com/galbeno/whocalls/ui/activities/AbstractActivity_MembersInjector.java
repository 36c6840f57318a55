/*
 * Sets the billingProvider field on any AbstractActivity, whatever its view binding type VB.
 * injectMembers pulls one value from the provider per call. The static injectBillingProvider is
 * the shared step that the DetailActivity, PermActivity, ReportActivity and Splash injectors call
 * first, before setting their own fields.
 */
package com.galbeno.whocalls.ui.activities;

import androidx.viewbinding.ViewBinding;

import com.galbeno.whocalls.billing.BillingProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractActivity_MembersInjector<VB extends ViewBinding> implements MembersInjector<AbstractActivity<VB>> {
  private final Provider<BillingProvider> billingProvider;

  public AbstractActivity_MembersInjector(Provider<BillingProvider> billingProvider) {
    this.billingProvider = billingProvider;
  }

  public static <VB extends ViewBinding> MembersInjector<AbstractActivity<VB>> create(
      Provider<BillingProvider> billingProvider) {
    // The type parameter only shapes the returned injector's type; the same provider serves every
    // VB.
    return new AbstractActivity_MembersInjector<VB>(billingProvider);
  }

  @Override
  public void injectMembers(AbstractActivity<VB> instance) {
    injectBillingProvider(instance, billingProvider.get());
  }

  public static <VB extends ViewBinding> void injectBillingProvider(AbstractActivity<VB> instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }
}
