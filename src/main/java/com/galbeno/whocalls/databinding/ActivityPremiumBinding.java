/*
 * Turns the activity_premium layout into an immutable holder of its ConstraintLayout root and
 * twelve required child views. Construction runs only through inflate, which inflates
 * R.layout.activity_premium and passes the root on, or through bind, which takes a tree the caller
 * already has. bind checks the twelve ids in declaration order, from appBarLayout to toolbar. It
 * builds the object only when every lookup succeeds and otherwise throws a NullPointerException
 * naming the missing id. Since the fields are final and set once, the binding never reflects views
 * added or replaced in the tree later.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View, so getRoot can return the concrete class; callers
   * that need only a View can still use it through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton premiumButtonStart;

  @NonNull
  public final TextView premiumCondition;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView premiumMainText;

  @NonNull
  public final TextView premiumMonth;

  @NonNull
  public final TextView premiumPrice;

  @NonNull
  public final ProgressBar premiumProgressBar;

  @NonNull
  public final Space premiumSpace;

  @NonNull
  public final LinearLayout premiumSubscriptionLayout;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton premiumButtonStart,
      @NonNull TextView premiumCondition, @NonNull ImageView premiumImage,
      @NonNull TextView premiumMainText, @NonNull TextView premiumMonth,
      @NonNull TextView premiumPrice, @NonNull ProgressBar premiumProgressBar,
      @NonNull Space premiumSpace, @NonNull LinearLayout premiumSubscriptionLayout,
      @NonNull TextView premiumTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.premiumButtonStart = premiumButtonStart;
    this.premiumCondition = premiumCondition;
    this.premiumImage = premiumImage;
    this.premiumMainText = premiumMainText;
    this.premiumMonth = premiumMonth;
    this.premiumPrice = premiumPrice;
    this.premiumProgressBar = premiumProgressBar;
    this.premiumSpace = premiumSpace;
    this.premiumSubscriptionLayout = premiumSubscriptionLayout;
    this.premiumTitle = premiumTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attach; the returned root has no layout parameters until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, not parent, so bind
    // receives the tree it expects; when parent is non-null, it still supplies layout parameters
    // for that root.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and a null parent then fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step stores the id first and then breaks on a null result, so the id left after the
    // block is the one that failed. If premiumPrice and toolbar are both absent, premiumPrice is
    // reported because it is checked seventh and toolbar last. A successful run leaves through the
    // return inside the block.
    missingId: {
      id = R.id.appBarLayout;
      // The result type is taken from the variable it is assigned to, so a view with this id but
      // of another class makes this line throw ClassCastException instead of returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.premiumButtonStart;
      MaterialButton premiumButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonStart == null) {
        break missingId;
      }

      id = R.id.premiumCondition;
      TextView premiumCondition = ViewBindings.findChildViewById(rootView, id);
      if (premiumCondition == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.premiumMainText;
      TextView premiumMainText = ViewBindings.findChildViewById(rootView, id);
      if (premiumMainText == null) {
        break missingId;
      }

      id = R.id.premiumMonth;
      TextView premiumMonth = ViewBindings.findChildViewById(rootView, id);
      if (premiumMonth == null) {
        break missingId;
      }

      id = R.id.premiumPrice;
      TextView premiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (premiumPrice == null) {
        break missingId;
      }

      id = R.id.premiumProgressBar;
      ProgressBar premiumProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (premiumProgressBar == null) {
        break missingId;
      }

      id = R.id.premiumSpace;
      Space premiumSpace = ViewBindings.findChildViewById(rootView, id);
      if (premiumSpace == null) {
        break missingId;
      }

      id = R.id.premiumSubscriptionLayout;
      LinearLayout premiumSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the root passed in is a ConstraintLayout; another root type throws
      // ClassCastException here even though all twelve children were found.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, appBarLayout,
          premiumButtonStart, premiumCondition, premiumImage, premiumMainText, premiumMonth,
          premiumPrice, premiumProgressBar, premiumSpace, premiumSubscriptionLayout, premiumTitle,
          toolbar);
    }
    // getResourceName yields "package:type/entry", e.g. "com.galbeno.whocalls:id/premiumPrice".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
