/*
 * Wraps the inflated activity_perm layout in one object whose final fields point at its
 * ConstraintLayout root and seven child views. Both inflate overloads build the view tree from
 * R.layout.activity_perm and hand its root to bind. bind looks the children up in a fixed order
 * and calls the private constructor only once all seven are found; otherwise it throws. Callers
 * therefore get either a fully filled binding or an exception, never a partial one.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityPermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearRow1;

  @NonNull
  public final LinearLayout linearRow2;

  @NonNull
  public final MaterialButton permButton;

  @NonNull
  public final TextView startCalls;

  @NonNull
  public final TextView startContacts;

  @NonNull
  public final TextView startDescr;

  @NonNull
  public final LinearLayout startTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already
   * null-checked.
   */
  private ActivityPermBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearRow1, @NonNull LinearLayout linearRow2,
      @NonNull MaterialButton permButton, @NonNull TextView startCalls,
      @NonNull TextView startContacts, @NonNull TextView startDescr,
      @NonNull LinearLayout startTitle) {
    this.rootView = rootView;
    this.linearRow1 = linearRow1;
    this.linearRow2 = linearRow2;
    this.permButton = permButton;
    this.startCalls = startCalls;
    this.startContacts = startContacts;
    this.startDescr = startDescr;
    this.startTitle = startTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // parameters, and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout root rather than parent,
    // which is what bind needs; a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_perm, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws a NullPointerException, so a
      // parent is required in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup and a break leaves it as it is, so after the block it
    // holds the failed id. For example, with startCalls and startDescr both absent, the break
    // fires at startCalls. The success path returns from inside the block and never reaches the
    // code below it.
    missingId: {
      id = R.id.linearRow1;
      LinearLayout linearRow1 = ViewBindings.findChildViewById(rootView, id);
      if (linearRow1 == null) {
        break missingId;
      }

      id = R.id.linearRow2;
      LinearLayout linearRow2 = ViewBindings.findChildViewById(rootView, id);
      if (linearRow2 == null) {
        break missingId;
      }

      id = R.id.permButton;
      MaterialButton permButton = ViewBindings.findChildViewById(rootView, id);
      if (permButton == null) {
        break missingId;
      }

      id = R.id.startCalls;
      TextView startCalls = ViewBindings.findChildViewById(rootView, id);
      if (startCalls == null) {
        break missingId;
      }

      id = R.id.startContacts;
      TextView startContacts = ViewBindings.findChildViewById(rootView, id);
      if (startContacts == null) {
        break missingId;
      }

      id = R.id.startDescr;
      TextView startDescr = ViewBindings.findChildViewById(rootView, id);
      if (startDescr == null) {
        break missingId;
      }

      id = R.id.startTitle;
      LinearLayout startTitle = ViewBindings.findChildViewById(rootView, id);
      if (startTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ActivityPermBinding((ConstraintLayout) rootView, linearRow1, linearRow2,
          permButton, startCalls, startContacts, startDescr, startTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "com.galbeno.whocalls:id/permButton".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
