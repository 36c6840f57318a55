/*
 * Binds the twelve views of the calldialog_view layout to public final fields. The layout is a
 * LinearLayout root holding an ImageView, an ImageButton, a ProgressBar, four TextViews and four
 * LinearLayout containers. The inflate overloads load the layout and pass its root to bind, and
 * bind can also be called directly on a view inflated elsewhere. bind checks the twelve IDs one
 * after another and returns a binding only when every one resolves, so callers can use the fields
 * without null checks.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;

public final class CalldialogViewBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot. bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callDialogAvatar;

  @NonNull
  public final ImageButton cdCloseButton;

  @NonNull
  public final TextView cdDescriptionLabel;

  @NonNull
  public final LinearLayout cdDescriptionLayout;

  @NonNull
  public final ProgressBar cdLoader;

  @NonNull
  public final TextView cdLocationLabel;

  @NonNull
  public final LinearLayout cdLocationLayout;

  @NonNull
  public final TextView cdNumber;

  @NonNull
  public final TextView cdOperatorLabel;

  @NonNull
  public final LinearLayout cdOperatorLayout;

  @NonNull
  public final TextView cdType;

  @NonNull
  public final LinearLayout cdlTitleLayout;

  private CalldialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView callDialogAvatar, @NonNull ImageButton cdCloseButton,
      @NonNull TextView cdDescriptionLabel, @NonNull LinearLayout cdDescriptionLayout,
      @NonNull ProgressBar cdLoader, @NonNull TextView cdLocationLabel,
      @NonNull LinearLayout cdLocationLayout, @NonNull TextView cdNumber,
      @NonNull TextView cdOperatorLabel, @NonNull LinearLayout cdOperatorLayout,
      @NonNull TextView cdType, @NonNull LinearLayout cdlTitleLayout) {
    this.rootView = rootView;
    this.callDialogAvatar = callDialogAvatar;
    this.cdCloseButton = cdCloseButton;
    this.cdDescriptionLabel = cdDescriptionLabel;
    this.cdDescriptionLayout = cdDescriptionLayout;
    this.cdLoader = cdLoader;
    this.cdLocationLabel = cdLocationLabel;
    this.cdLocationLayout = cdLocationLayout;
    this.cdNumber = cdNumber;
    this.cdOperatorLabel = cdOperatorLabel;
    this.cdOperatorLayout = cdOperatorLayout;
    this.cdType = cdType;
    this.cdlTitleLayout = cdlTitleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalldialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself if it should be shown inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalldialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false passed here keeps the inflater from attaching. The parent, when present, only
    // provides layout parameters, and attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.calldialog_view, parent, false);
    // Attaching requires a non-null parent. With attachToParent true and parent null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads finish through bind, so the missing-view checks apply to freshly inflated
    // layouts too.
    return bind(root);
  }

  @NonNull
  public static CalldialogViewBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id first, so when the labeled block is left early, id is the ID whose
    // search returned null. Lookups run in declaration order, and when several views are absent
    // only the earliest one is reported.
    int id;
    missingId: {
      id = R.id.callDialogAvatar;
      ImageView callDialogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (callDialogAvatar == null) {
        break missingId;
      }

      id = R.id.cdCloseButton;
      ImageButton cdCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (cdCloseButton == null) {
        break missingId;
      }

      id = R.id.cdDescriptionLabel;
      TextView cdDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cdDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.cdDescriptionLayout;
      LinearLayout cdDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdDescriptionLayout == null) {
        break missingId;
      }

      // Found like the others. The lookup's generic return type is assigned to ProgressBar, so a
      // view with this ID of another type fails with ClassCastException at this assignment.
      id = R.id.cdLoader;
      ProgressBar cdLoader = ViewBindings.findChildViewById(rootView, id);
      if (cdLoader == null) {
        break missingId;
      }

      id = R.id.cdLocationLabel;
      TextView cdLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (cdLocationLabel == null) {
        break missingId;
      }

      id = R.id.cdLocationLayout;
      LinearLayout cdLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdLocationLayout == null) {
        break missingId;
      }

      id = R.id.cdNumber;
      TextView cdNumber = ViewBindings.findChildViewById(rootView, id);
      if (cdNumber == null) {
        break missingId;
      }

      id = R.id.cdOperatorLabel;
      TextView cdOperatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cdOperatorLabel == null) {
        break missingId;
      }

      id = R.id.cdOperatorLayout;
      LinearLayout cdOperatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdOperatorLayout == null) {
        break missingId;
      }

      id = R.id.cdType;
      TextView cdType = ViewBindings.findChildViewById(rootView, id);
      if (cdType == null) {
        break missingId;
      }

      id = R.id.cdlTitleLayout;
      LinearLayout cdlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdlTitleLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root cast to LinearLayout happens here,
      // after the lookups, so a root of another type fails only once every child is found.
      return new CalldialogViewBinding((LinearLayout) rootView, callDialogAvatar, cdCloseButton,
          cdDescriptionLabel, cdDescriptionLayout, cdLoader, cdLocationLabel, cdLocationLayout,
          cdNumber, cdOperatorLabel, cdOperatorLayout, cdType, cdlTitleLayout);
    }
    // getResourceName gives the view's resource name rather than the raw integer, so the exception
    // message points to the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
