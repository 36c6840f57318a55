/*
 * Connects the app's view-binding fragments to Hilt injection. Each onAttach overload first wraps
 * the host context once through FragmentComponentManager and then injects once. getContext and the
 * layout inflater hand out that wrapped context, so views and lookups made through them see the
 * fragment's component. The component manager is built lazily under a lock, and generatedComponent
 * reads its component through it. Subclasses supply only inject(component), which casts the
 * component to their own injector.
 */
package com.galbeno.whocalls.ui.fragments;

import android.app.Activity;
import android.common.ui.fragment.CommonFragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * What Hilt generates for each fragment, shared by the Hilt_Fragment* bases; each base only names
 * its own injector in inject(component).
 */
public abstract class HiltFragmentBase<VB extends ViewBinding> extends CommonFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * Made on the first attach and kept afterwards; the Activity overload checks that a later attach
   * belongs to the same activity.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContextFix;
  /**
   * Volatile because the double-checked locking in componentManager reads it outside the lock, and
   * another thread must see a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Both onAttach overloads call inject(), so this flag keeps injection to a single pass per
   * fragment instance.
   */
  private boolean injected = false;

  protected HiltFragmentBase() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @SuppressWarnings("deprecation")
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, null is returned unless the flag read at first attach turns this off;
    // in that case the wrapper made at attach is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context lets views inflated by this fragment reach the fragment's
    // component, not only the activity's.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  private void inject() {
    if (!injected) {
      injected = true;
      inject(generatedComponent());
    }
  }

  protected abstract void inject(Object component);

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models declared for Hilt are built with their injected
    // dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
