/*
 * Turns the activity_tour layout into an object with final fields for its ConstraintLayout root
 * and four children: a MaterialButton, a TextView, a ViewPager2 and a DotsIndicator. inflate
 * builds the tree from R.layout.activity_tour and calls bind. bind looks up each id in a fixed
 * order and builds the object only when every view is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.galbeno.whocalls.R;
import com.google.android.material.button.MaterialButton;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final TextView tourHeader;

  @NonNull
  public final DotsIndicator tourIndicator;

  @NonNull
  public final ViewPager2 tourViewPager;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ActivityTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton startButton, @NonNull TextView tourHeader,
      @NonNull DotsIndicator tourIndicator, @NonNull ViewPager2 tourViewPager) {
    this.rootView = rootView;
    this.startButton = startButton;
    this.tourHeader = tourHeader;
    this.tourIndicator = tourIndicator;
    this.tourViewPager = tourViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and its XML layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the layout root, not parent, so bind always gets the tree
    // it reads from.
    View root = inflater.inflate(R.layout.activity_tour, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent to avoid a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTourBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id carries the most recent lookup, so after a break it names the view that failed. For
    // example, if tourIndicator and tourViewPager are both absent, the third step breaks and
    // R.id.tourIndicator is reported.
    missingId: {
      id = R.id.startButton;
      MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.tourHeader;
      TextView tourHeader = ViewBindings.findChildViewById(rootView, id);
      if (tourHeader == null) {
        break missingId;
      }

      id = R.id.tourIndicator;
      // The variable type fixes the expected class, so a view under this id that is not a
      // DotsIndicator throws ClassCastException instead of reaching the null check.
      DotsIndicator tourIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tourIndicator == null) {
        break missingId;
      }

      id = R.id.tourViewPager;
      ViewPager2 tourViewPager = ViewBindings.findChildViewById(rootView, id);
      if (tourViewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ActivityTourBinding((ConstraintLayout) rootView, startButton, tourHeader,
          tourIndicator, tourViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
