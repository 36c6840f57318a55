/*
 * Binds the views of the about screen's layout to typed fields. Both inflate overloads end in
 * bind, and a caller holding an already inflated root can call bind directly. bind looks up each
 * required child by id and builds a binding only when every one is present; otherwise it throws,
 * naming the first missing id. So a binding that exists never holds a null field.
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

/**
 * Holds the views of R.layout.activity_about.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView termsDescr;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAboutHeader;

  @NonNull
  public final TextView tvAboutVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView termsDescr, @NonNull Toolbar toolbar,
      @NonNull TextView tvAboutHeader, @NonNull TextView tvAboutVersion) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.termsDescr = termsDescr;
    this.toolbar = toolbar;
    this.tvAboutHeader = tvAboutHeader;
    this.tvAboutVersion = tvAboutVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attachToRoot false, so the root receives layout params
    // generated for parent while the attaching itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the one-argument inflate passes null with false and never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the view just
    // searched for. Lookups run in the same order as the fields, so with several views missing,
    // only the first of them is reported.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns null when nothing carries the id; a
      // view of another type under that id fails the implicit cast with ClassCastException
      // instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.termsDescr;
      TextView termsDescr = ViewBindings.findChildViewById(rootView, id);
      if (termsDescr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAboutHeader;
      TextView tvAboutHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutHeader == null) {
        break missingId;
      }

      id = R.id.tvAboutVersion;
      TextView tvAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws even after every child
      // was found.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appBarLayout, termsDescr,
          toolbar, tvAboutHeader, tvAboutVersion);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
