/*
 * Supplies the application's Dagger component and injects WApplication's fields. The component
 * manager calls the supplier with the application as context module, and generatedComponent()
 * returns what the manager holds. Injection runs in onCreate before the platform's onCreate, and
 * the flag limits it to one pass per instance.
 */
package com.galbeno.whocalls;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of WApplication: builds the Dagger component and injects the application. */
public abstract class Hilt_WApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerWApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_WApplication.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Running before super.onCreate means code after the super call in WApplication.onCreate
    // already sees injected fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      // Set before injecting, so a second call skips even if the first one threw.
      injected = true;
      ((WApplication_GeneratedInjector) generatedComponent())
          .injectWApplication(UnsafeCasts.<WApplication>unsafeCast(this));
    }
  }
}
