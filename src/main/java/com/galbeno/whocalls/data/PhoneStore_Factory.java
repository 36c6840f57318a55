/*
 * Builds PhoneStore from a Context and an AppDB. Both are fetched from providers only when get()
 * runs, so the database is resolved lazily rather than when the factory is created.
 */
package com.galbeno.whocalls.data;

import android.content.Context;

import com.galbeno.whocalls.data.db.AppDB;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneStore_Factory implements Factory<PhoneStore> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDB> appDBProvider;

  public PhoneStore_Factory(Provider<Context> contextProvider, Provider<AppDB> appDBProvider) {
    this.contextProvider = contextProvider;
    this.appDBProvider = appDBProvider;
  }

  @Override
  public PhoneStore get() {
    // Context is fetched before AppDB, and each call makes a new PhoneStore unless the binding is
    // scoped by the caller.
    return newInstance(contextProvider.get(), appDBProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static PhoneStore_Factory create(Provider<Context> contextProvider,
      Provider<AppDB> appDBProvider) {
    return new PhoneStore_Factory(contextProvider, appDBProvider);
  }

  public static PhoneStore newInstance(Context context, AppDB appDB) {
    return new PhoneStore(context, appDB);
  }
}
