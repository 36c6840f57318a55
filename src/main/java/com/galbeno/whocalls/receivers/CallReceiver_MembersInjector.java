/*
 * Supplies a CallReceiver with its AppDB. injectMembers asks the provider for an instance on every
 * call and stores it in the receiver's appDB field through the public static injectAppDB.
 */
package com.galbeno.whocalls.receivers;

import com.galbeno.whocalls.data.db.AppDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CallReceiver_MembersInjector implements MembersInjector<CallReceiver> {
  private final Provider<AppDB> appDBProvider;

  public CallReceiver_MembersInjector(Provider<AppDB> appDBProvider) {
    this.appDBProvider = appDBProvider;
  }

  public static MembersInjector<CallReceiver> create(Provider<AppDB> appDBProvider) {
    return new CallReceiver_MembersInjector(appDBProvider);
  }

  @Override
  public void injectMembers(CallReceiver instance) {
    // Whether receivers share one AppDB depends on how the provider is scoped, not on this class.
    injectAppDB(instance, appDBProvider.get());
  }

  public static void injectAppDB(CallReceiver instance, AppDB appDB) {
    instance.appDB = appDB;
  }
}
