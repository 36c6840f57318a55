/*
 * Binds the include_main layout, exposing a bottom navigation bar, a toolbar and a view pager
 * under a CoordinatorLayout root. Both inflate overloads inflate the layout and delegate to bind.
 * bind looks up bottomNavigation, toolbar and viewPager in that order and throws an exception
 * naming the first id it cannot find. The private constructor therefore only receives non-null
 * views.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galbeno.whocalls.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class IncludeMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so only bind, after all three lookups succeed, can create a binding.
   */
  private IncludeMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMainBinding bind(@NonNull View rootView) {
    // Records the lookup in progress. If toolbar is absent, id stays R.id.toolbar, and viewPager
    // is never looked up.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new IncludeMainBinding((CoordinatorLayout) rootView, bottomNavigation, toolbar,
          viewPager);
    }
    // Reached only by a break. The message carries the resource name of the id the block stopped
    // on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
