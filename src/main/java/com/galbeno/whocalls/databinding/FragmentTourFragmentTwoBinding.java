/*
 * Binds the fragment_tour_fragment_two layout, exposing an image view and a text view under a
 * ConstraintLayout root. Both inflate overloads lead into bind. bind looks up tourImage2 and then
 * tourText2, and throws an exception naming the first missing id, so every returned binding holds
 * both views.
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

public final class FragmentTourFragmentTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tourImage2;

  @NonNull
  public final TextView tourText2;

  /**
   * Private, so instances are created only by bind after both lookups succeed.
   */
  private FragmentTourFragmentTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tourImage2, @NonNull TextView tourText2) {
    this.rootView = rootView;
    this.tourImage2 = tourImage2;
    this.tourText2 = tourText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourFragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourFragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params. The explicit addView below needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tour_fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourFragmentTwoBinding bind(@NonNull View rootView) {
    // Follows the current lookup. With tourImage2 missing, the message names tourImage2, and
    // tourText2 is never searched.
    int id;
    missingId: {
      id = R.id.tourImage2;
      ImageView tourImage2 = ViewBindings.findChildViewById(rootView, id);
      if (tourImage2 == null) {
        break missingId;
      }

      id = R.id.tourText2;
      TextView tourText2 = ViewBindings.findChildViewById(rootView, id);
      if (tourText2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout of another kind, that
      // is, anything other than a ConstraintLayout.
      return new FragmentTourFragmentTwoBinding((ConstraintLayout) rootView, tourImage2, tourText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
