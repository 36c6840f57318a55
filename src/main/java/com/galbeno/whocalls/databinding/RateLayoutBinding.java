/*
 * Binds the rate layout: a ScrollView root holding a title, a description, an icon, a "later"
 * text, a submit button and a MaterialRatingBar from a third-party library. Callers get an
 * instance only from the static factories, and both inflate overloads go through bind. bind checks
 * the six child views one by one and either returns a binding with every field non-null or throws
 * naming the first view it could not find. After that the fields are fixed and simply read by the
 * caller.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.button.MaterialButton;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView rateDescr;

  @NonNull
  public final ImageView rateIcon;

  @NonNull
  public final MaterialButton rateSubmit;

  @NonNull
  public final TextView rateTitle;

  @NonNull
  public final MaterialRatingBar ratingBar;

  /**
   * Kept private so a binding cannot exist with a null or unchecked view; only bind calls it.
   */
  private RateLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView later,
      @NonNull TextView rateDescr, @NonNull ImageView rateIcon,
      @NonNull MaterialButton rateSubmit, @NonNull TextView rateTitle,
      @NonNull MaterialRatingBar ratingBar) {
    this.rootView = rootView;
    this.later = later;
    this.rateDescr = rateDescr;
    this.rateIcon = rateIcon;
    this.rateSubmit = rateSubmit;
    this.rateTitle = rateTitle;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that leaves the root detached and without parent layout params; the caller
    // attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, so the returned view is the
    // ScrollView root itself. When attachToParent is true the parent is dereferenced, which makes
    // a null parent fail at addView.
    View root = inflater.inflate(R.layout.rate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single normal exit, the return below. Every failed lookup breaks out
    // with id still set to the view just searched. If the layout lacked only rateSubmit, later,
    // rateDescr and rateIcon would be found first, then the break would carry R.id.rateSubmit to
    // the exception, and rateTitle and ratingBar would stay unchecked.
    missingId: {
      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.rateDescr;
      TextView rateDescr = ViewBindings.findChildViewById(rootView, id);
      if (rateDescr == null) {
        break missingId;
      }

      id = R.id.rateIcon;
      ImageView rateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rateIcon == null) {
        break missingId;
      }

      id = R.id.rateSubmit;
      MaterialButton rateSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rateSubmit == null) {
        break missingId;
      }

      id = R.id.rateTitle;
      TextView rateTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateTitle == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root must really be a ScrollView, or the
      // cast throws.
      return new RateLayoutBinding((ScrollView) rootView, later, rateDescr, rateIcon, rateSubmit,
          rateTitle, ratingBar);
    }
    // getResourceName gives "package:id/name", such as "com.galbeno.whocalls:id/ratingBar", which is
    // more readable than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
