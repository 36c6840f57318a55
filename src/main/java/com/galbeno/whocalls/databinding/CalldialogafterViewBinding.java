/*
 * Binds the fifteen views of the calldialogafter_view layout to public final fields. The layout is
 * a LinearLayout root containing three LinearLayout action containers, a close button, a loader,
 * an avatar image and text views with their surrounding LinearLayouts. Inflation through either
 * inflate overload always ends in bind, which can also be given an existing root. bind resolves
 * the fifteen IDs one at a time in a fixed order and builds the binding only when none is null,
 * throwing with the name of the first missing view otherwise. The fields are final and set once in
 * the private constructor, so they keep pointing at the same views.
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

public final class CalldialogafterViewBinding implements ViewBinding {
  /**
   * The LinearLayout that getRoot returns, taken from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout rather than a button, so any click handling a caller needs is set on this
   * container.
   */
  @NonNull
  public final LinearLayout cadCallAction;

  @NonNull
  public final ImageButton cadCloseButton;

  @NonNull
  public final TextView cadDescriptionLabel;

  @NonNull
  public final LinearLayout cadDescriptionLayout;

  @NonNull
  public final LinearLayout cadInfoAction;

  @NonNull
  public final LinearLayout cadLayoutTitle;

  /**
   * A ProgressBar found by cadLoader. bind requires it to exist, just like the text views.
   */
  @NonNull
  public final ProgressBar cadLoader;

  @NonNull
  public final TextView cadLocationLabel;

  @NonNull
  public final LinearLayout cadLocationLayout;

  @NonNull
  public final TextView cadNumber;

  @NonNull
  public final TextView cadOperatorLabel;

  @NonNull
  public final LinearLayout cadOperatorLayout;

  @NonNull
  public final LinearLayout cadSpamAction;

  @NonNull
  public final TextView cadType;

  @NonNull
  public final ImageView callAfterDialogAvatar;

  private CalldialogafterViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cadCallAction, @NonNull ImageButton cadCloseButton,
      @NonNull TextView cadDescriptionLabel, @NonNull LinearLayout cadDescriptionLayout,
      @NonNull LinearLayout cadInfoAction, @NonNull LinearLayout cadLayoutTitle,
      @NonNull ProgressBar cadLoader, @NonNull TextView cadLocationLabel,
      @NonNull LinearLayout cadLocationLayout, @NonNull TextView cadNumber,
      @NonNull TextView cadOperatorLabel, @NonNull LinearLayout cadOperatorLayout,
      @NonNull LinearLayout cadSpamAction, @NonNull TextView cadType,
      @NonNull ImageView callAfterDialogAvatar) {
    this.rootView = rootView;
    this.cadCallAction = cadCallAction;
    this.cadCloseButton = cadCloseButton;
    this.cadDescriptionLabel = cadDescriptionLabel;
    this.cadDescriptionLayout = cadDescriptionLayout;
    this.cadInfoAction = cadInfoAction;
    this.cadLayoutTitle = cadLayoutTitle;
    this.cadLoader = cadLoader;
    this.cadLocationLabel = cadLocationLabel;
    this.cadLocationLayout = cadLocationLayout;
    this.cadNumber = cadNumber;
    this.cadOperatorLabel = cadOperatorLabel;
    this.cadOperatorLayout = cadOperatorLayout;
    this.cadSpamAction = cadSpamAction;
    this.cadType = cadType;
    this.callAfterDialogAvatar = callAfterDialogAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalldialogafterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalldialogafterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false regardless of the flag, letting a given parent contribute layout
    // parameters only. The explicit addView below then does any attaching.
    View root = inflater.inflate(R.layout.calldialogafter_view, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalldialogafterViewBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being searched. After a break it names the failed view. For example,
    // if cadSpamAction is missing, the twelve views before it in the order were found, id is
    // R.id.cadSpamAction, and cadType and callAfterDialogAvatar are never looked up.
    int id;
    missingId: {
      id = R.id.cadCallAction;
      LinearLayout cadCallAction = ViewBindings.findChildViewById(rootView, id);
      if (cadCallAction == null) {
        break missingId;
      }

      id = R.id.cadCloseButton;
      ImageButton cadCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (cadCloseButton == null) {
        break missingId;
      }

      id = R.id.cadDescriptionLabel;
      TextView cadDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (cadDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.cadDescriptionLayout;
      LinearLayout cadDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cadDescriptionLayout == null) {
        break missingId;
      }

      // The info, call and spam action IDs are checked as part of the same order as the labels.
      // Removing one from the layout makes every bind throw.
      id = R.id.cadInfoAction;
      LinearLayout cadInfoAction = ViewBindings.findChildViewById(rootView, id);
      if (cadInfoAction == null) {
        break missingId;
      }

      id = R.id.cadLayoutTitle;
      LinearLayout cadLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (cadLayoutTitle == null) {
        break missingId;
      }

      id = R.id.cadLoader;
      ProgressBar cadLoader = ViewBindings.findChildViewById(rootView, id);
      if (cadLoader == null) {
        break missingId;
      }

      id = R.id.cadLocationLabel;
      TextView cadLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (cadLocationLabel == null) {
        break missingId;
      }

      id = R.id.cadLocationLayout;
      LinearLayout cadLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cadLocationLayout == null) {
        break missingId;
      }

      id = R.id.cadNumber;
      TextView cadNumber = ViewBindings.findChildViewById(rootView, id);
      if (cadNumber == null) {
        break missingId;
      }

      id = R.id.cadOperatorLabel;
      TextView cadOperatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cadOperatorLabel == null) {
        break missingId;
      }

      id = R.id.cadOperatorLayout;
      LinearLayout cadOperatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cadOperatorLayout == null) {
        break missingId;
      }

      id = R.id.cadSpamAction;
      LinearLayout cadSpamAction = ViewBindings.findChildViewById(rootView, id);
      if (cadSpamAction == null) {
        break missingId;
      }

      id = R.id.cadType;
      TextView cadType = ViewBindings.findChildViewById(rootView, id);
      if (cadType == null) {
        break missingId;
      }

      id = R.id.callAfterDialogAvatar;
      ImageView callAfterDialogAvatar = ViewBindings.findChildViewById(rootView, id);
      if (callAfterDialogAvatar == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups return views. The root is cast to LinearLayout
      // here, so a root of another type fails with ClassCastException at this point.
      return new CalldialogafterViewBinding((LinearLayout) rootView, cadCallAction, cadCloseButton,
          cadDescriptionLabel, cadDescriptionLayout, cadInfoAction, cadLayoutTitle, cadLoader,
          cadLocationLabel, cadLocationLayout, cadNumber, cadOperatorLabel, cadOperatorLayout,
          cadSpamAction, cadType, callAfterDialogAvatar);
    }
    // The resource name, not the raw integer ID, goes into the message so the missing view can be
    // found by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
