/*
 * Runs the activity-level Hilt setup for every screen that extends it. The constructor's
 * context-available listener fires before super.onCreate and passes the activity component to
 * inject once, and the component manager behind it is created on first use. After the parent's
 * onCreate, an invalid saved-state holder receives view-model creation extras when the application
 * holds a generated component; onDestroy clears the holder.
 */
package com.galbeno.whocalls.ui.activities;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * What Hilt generates for each activity, shared by the Hilt_* bases of the AbstractActivity
 * screens; each base only names its own injector in inject(component).
 */
public abstract class HiltActivityBase<VB extends ViewBinding> extends AbstractActivity<VB>
    implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before inject runs, so a throwing inject is not retried.
   */
  private boolean injected = false;

  protected HiltActivityBase() {
    super();
    // Injects before super.onCreate(), so fragments restored there see injected state.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (!injected) {
          injected = true;
          inject(generatedComponent());
        }
      }
    });
  }

  /**
   * Gets the component as a plain Object; each implementation casts it to its own generated
   * injector and injects itself.
   */
  protected abstract void inject(Object component);

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application holds no generated component, since onCreate then never fetched a
    // holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on the volatile field: concurrent first calls build one manager,
    // later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models get injected dependencies; others fall back to
    // the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
