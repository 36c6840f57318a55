/*
 * Binds the activity_report layout: inflate builds the tree from R.layout.activity_report, and
 * bind resolves seven child views under the ConstraintLayout root into final fields. bind checks
 * the ids one after another and returns a new instance only when none is missing. Otherwise it
 * throws a NullPointerException with the resource name of the first missing id, so no half-filled
 * binding can exist.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tiper.MaterialSpinner;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialSpinner msType;

  @NonNull
  public final TextView reportDescr;

  @NonNull
  public final MaterialButton sendReportButton;

  @NonNull
  public final TextInputEditText tieComment;

  @NonNull
  public final TextInputLayout tilComment;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialSpinner msType,
      @NonNull TextView reportDescr, @NonNull MaterialButton sendReportButton,
      @NonNull TextInputEditText tieComment, @NonNull TextInputLayout tilComment,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.msType = msType;
    this.reportDescr = reportDescr;
    this.sendReportButton = sendReportButton;
    this.tieComment = tieComment;
    this.tilComment = tilComment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attach: the root is detached, and its XML
    // layout_ attributes are not converted into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning the layout root instead of parent, which bind requires;
    // adding to parent is done separately below.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is written just before each lookup, so a break leaves the failed id in place for the
    // error path. For example, with msType missing, the block exits at the second step and
    // R.id.msType is reported, even if later views are present too.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.msType;
      MaterialSpinner msType = ViewBindings.findChildViewById(rootView, id);
      if (msType == null) {
        break missingId;
      }

      id = R.id.reportDescr;
      TextView reportDescr = ViewBindings.findChildViewById(rootView, id);
      if (reportDescr == null) {
        break missingId;
      }

      id = R.id.sendReportButton;
      MaterialButton sendReportButton = ViewBindings.findChildViewById(rootView, id);
      if (sendReportButton == null) {
        break missingId;
      }

      id = R.id.tieComment;
      // tieComment and tilComment are looked up separately from the root, so the edit text is
      // found whether or not it sits inside the input layout.
      TextInputEditText tieComment = ViewBindings.findChildViewById(rootView, id);
      if (tieComment == null) {
        break missingId;
      }

      id = R.id.tilComment;
      TextInputLayout tilComment = ViewBindings.findChildViewById(rootView, id);
      if (tilComment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // R.id.toolbar is expected to be an androidx.appcompat Toolbar; a MaterialToolbar also
      // passes because it is a subclass, while any unrelated view type throws ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityReportBinding((ConstraintLayout) rootView, appBarLayout, msType,
          reportDescr, sendReportButton, tieComment, tilComment, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
