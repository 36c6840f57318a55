/*
 * Binds the fragment_tour_fragment_four layout, exposing one image and one text view under a
 * ConstraintLayout root. Both inflate overloads lead into bind. bind checks tourImage1 before
 * tourText1 and throws an exception naming the first missing id, so a returned binding always
 * holds both views.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;

public final class FragmentTourFragmentFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tourImage1;

  @NonNull
  public final TextView tourText1;

  /**
   * Private, so only bind, after both lookups succeed, can create an instance.
   */
  private FragmentTourFragmentFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tourImage1, @NonNull TextView tourText1) {
    this.rootView = rootView;
    this.tourImage1 = tourImage1;
    this.tourText1 = tourText1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourFragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourFragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Adding to it is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tour_fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourFragmentFourBinding bind(@NonNull View rootView) {
    // Remembers which lookup is running. If both views were absent, the message names tourImage1,
    // because the block breaks at the first failed lookup.
    int id;
    missingId: {
      id = R.id.tourImage1;
      ImageView tourImage1 = ViewBindings.findChildViewById(rootView, id);
      if (tourImage1 == null) {
        break missingId;
      }

      id = R.id.tourText1;
      TextView tourText1 = ViewBindings.findChildViewById(rootView, id);
      if (tourText1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTourFragmentFourBinding((ConstraintLayout) rootView, tourImage1, tourText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
