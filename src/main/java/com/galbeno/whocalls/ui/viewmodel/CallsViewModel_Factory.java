/*
 * Builds CallsViewModel instances for Dagger: get() pulls an AppDB from the held Provider on every
 * call and passes it to newInstance, so each get() returns a new view model.
 */
package com.galbeno.whocalls.ui.viewmodel;

import com.galbeno.whocalls.data.db.AppDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallsViewModel_Factory implements Factory<CallsViewModel> {
  private final Provider<AppDB> appDBProvider;

  public CallsViewModel_Factory(Provider<AppDB> appDBProvider) {
    this.appDBProvider = appDBProvider;
  }

  @Override
  public CallsViewModel get() {
    return newInstance(appDBProvider.get());
  }

  public static CallsViewModel_Factory create(Provider<AppDB> appDBProvider) {
    return new CallsViewModel_Factory(appDBProvider);
  }

  /**
   * Static path for callers that already hold an AppDB.
   */
  public static CallsViewModel newInstance(AppDB appDB) {
    return new CallsViewModel(appDB);
  }
}
