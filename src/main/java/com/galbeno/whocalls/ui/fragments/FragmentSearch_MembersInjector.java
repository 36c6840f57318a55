/*
 * Supplies a FragmentSearch with its AppDB: injectMembers takes one value from the stored Provider
 * and hands it to injectAppDB, which assigns the fragment's appDB field directly.
 */
package com.galbeno.whocalls.ui.fragments;

import com.galbeno.whocalls.data.db.AppDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentSearch_MembersInjector implements MembersInjector<FragmentSearch> {
  private final Provider<AppDB> appDBProvider;

  public FragmentSearch_MembersInjector(Provider<AppDB> appDBProvider) {
    this.appDBProvider = appDBProvider;
  }

  public static MembersInjector<FragmentSearch> create(Provider<AppDB> appDBProvider) {
    return new FragmentSearch_MembersInjector(appDBProvider);
  }

  @Override
  public void injectMembers(FragmentSearch instance) {
    // get() runs on every injection, so whether fragments share one AppDB depends on the
    // Provider's scope.
    injectAppDB(instance, appDBProvider.get());
  }

  public static void injectAppDB(FragmentSearch instance, AppDB appDB) {
    instance.appDB = appDB;
  }
}
