/*
 * Registers CallsViewModel with Hilt's view-model maps through two modules. BindsModule binds
 * CallsViewModel as a plain ViewModel into the HiltViewModelMap under a lazy class key. KeyModule
 * adds the same class key to the key set with the value true.
 */
package com.galbeno.whocalls.ui.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CallsViewModel_HiltModules {
  private CallsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(CallsViewModel.class)
    public abstract ViewModel binds(CallsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(CallsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
