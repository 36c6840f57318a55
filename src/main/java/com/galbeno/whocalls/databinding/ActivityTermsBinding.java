/*
 * Holds the ConstraintLayout root of activity_terms together with four child views found by id.
 * The inflate overloads create the tree from R.layout.activity_terms and delegate to bind. bind
 * resolves appBarLayout, termsDescr, termsHeader and toolbar in that order. Only a complete set
 * reaches the private constructor; a missing id ends in a NullPointerException, so callers never
 * receive a binding with null fields.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView termsDescr;

  @NonNull
  public final TextView termsHeader;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView termsDescr,
      @NonNull TextView termsHeader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.termsDescr = termsDescr;
    this.termsHeader = termsHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters are built for the root, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than parent;
    // attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_terms, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before every lookup and is unchanged by break, so the error path sees the
    // failing id. With termsHeader and toolbar both missing, the third step breaks first and
    // R.id.termsHeader is named.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.termsDescr;
      TextView termsDescr = ViewBindings.findChildViewById(rootView, id);
      if (termsDescr == null) {
        break missingId;
      }

      id = R.id.termsHeader;
      TextView termsHeader = ViewBindings.findChildViewById(rootView, id);
      if (termsHeader == null) {
        break missingId;
      }

      // This lookup expects an androidx.appcompat Toolbar; a view of an unrelated class under this
      // id makes the assignment throw ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityTermsBinding((ConstraintLayout) rootView, appBarLayout, termsDescr,
          termsHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
