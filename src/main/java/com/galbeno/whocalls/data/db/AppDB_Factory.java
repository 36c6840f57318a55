/*
 * Supplies AppDB instances to Dagger. get() asks the injected Provider for a Context and passes it
 * to newInstance, which constructs a new AppDB on every call, so this factory caches nothing
 * between calls.
 */
package com.galbeno.whocalls.data.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppDB_Factory implements Factory<AppDB> {
  private final Provider<Context> contextProvider;

  public AppDB_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDB get() {
    return newInstance(contextProvider.get());
  }

  public static AppDB_Factory create(Provider<Context> contextProvider) {
    return new AppDB_Factory(contextProvider);
  }

  public static AppDB newInstance(Context context) {
    return new AppDB(context);
  }
}
