/*
 * Binds the fragment_tour_fragment_one layout, exposing a check box, a text view and a button
 * under a ConstraintLayout root. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up tourCheck, tourText4 and userTermsButton in that order and throws an
 * exception naming the first one it cannot find. A returned binding therefore always has all three
 * fields set.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentTourFragmentOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The found view is assigned to this type in bind, so a view of another class carrying this id
   * fails there with ClassCastException rather than returning null.
   */
  @NonNull
  public final MaterialCheckBox tourCheck;

  @NonNull
  public final TextView tourText4;

  @NonNull
  public final Button userTermsButton;

  /**
   * Private, so every instance comes from a bind call in which all three lookups succeeded.
   */
  private FragmentTourFragmentOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox tourCheck, @NonNull TextView tourText4,
      @NonNull Button userTermsButton) {
    this.rootView = rootView;
    this.tourCheck = tourCheck;
    this.tourText4 = tourText4;
    this.userTermsButton = userTermsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTourFragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTourFragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tour_fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTourFragmentOneBinding bind(@NonNull View rootView) {
    // Holds the id being searched. For example, with tourText4 missing, the break leaves id at
    // R.id.tourText4, and userTermsButton is never checked.
    int id;
    missingId: {
      id = R.id.tourCheck;
      MaterialCheckBox tourCheck = ViewBindings.findChildViewById(rootView, id);
      if (tourCheck == null) {
        break missingId;
      }

      id = R.id.tourText4;
      TextView tourText4 = ViewBindings.findChildViewById(rootView, id);
      if (tourText4 == null) {
        break missingId;
      }

      id = R.id.userTermsButton;
      Button userTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (userTermsButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentTourFragmentOneBinding((ConstraintLayout) rootView, tourCheck, tourText4,
          userTermsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
