/*
 * Binds the fragment_tour_fragment_three layout, exposing an image view and a text view under a
 * ConstraintLayout root. Each inflate overload inflates the layout and delegates to bind. bind
 * finds tourImage3 and then tourText3, and throws an exception naming the first id that is absent,
 * so the constructor only ever receives found views.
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

public final class FragmentTourFragmentThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tourImage3;

  @NonNull
  public final TextView tourText3;

  /**
   * Private, so a binding is only made by bind once both views have been found.
   */
  private FragmentTourFragmentThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tourImage3, @NonNull TextView tourText3) {
    this.rootView = rootView;
    this.tourImage3 = tourImage3;
    this.tourText3 = tourText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourFragmentThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourFragmentThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tour_fragment_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourFragmentThreeBinding bind(@NonNull View rootView) {
    // Names the lookup in progress. If tourText3 is missing, id ends as R.id.tourText3 when
    // control leaves the block.
    int id;
    missingId: {
      id = R.id.tourImage3;
      ImageView tourImage3 = ViewBindings.findChildViewById(rootView, id);
      if (tourImage3 == null) {
        break missingId;
      }

      id = R.id.tourText3;
      TextView tourText3 = ViewBindings.findChildViewById(rootView, id);
      if (tourText3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTourFragmentThreeBinding((ConstraintLayout) rootView, tourImage3,
          tourText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
