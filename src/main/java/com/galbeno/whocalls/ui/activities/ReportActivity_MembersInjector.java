/*
 * Fills a ReportActivity's billingProvider, declared on AbstractActivity, and its appDB.
 * injectMembers takes one value from each provider per call and assigns them in that order. The
 * billing field is set through AbstractActivity_MembersInjector's static setter, and appDB through
 * this class's injectAppDB.
 */
package com.galbeno.whocalls.ui.activities;

import com.galbeno.whocalls.billing.BillingProvider;
import com.galbeno.whocalls.data.db.AppDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportActivity_MembersInjector implements MembersInjector<ReportActivity> {
  private final Provider<BillingProvider> billingProvider;

  private final Provider<AppDB> appDBProvider;

  public ReportActivity_MembersInjector(Provider<BillingProvider> billingProvider,
      Provider<AppDB> appDBProvider) {
    this.billingProvider = billingProvider;
    this.appDBProvider = appDBProvider;
  }

  public static MembersInjector<ReportActivity> create(Provider<BillingProvider> billingProvider,
      Provider<AppDB> appDBProvider) {
    return new ReportActivity_MembersInjector(billingProvider, appDBProvider);
  }

  @Override
  public void injectMembers(ReportActivity instance) {
    AbstractActivity_MembersInjector.injectBillingProvider(instance, billingProvider.get());
    // Assigned after the billing field, so an exception from the billing provider skips it.
    injectAppDB(instance, appDBProvider.get());
  }

  public static void injectAppDB(ReportActivity instance, AppDB appDB) {
    instance.appDB = appDB;
  }
}
