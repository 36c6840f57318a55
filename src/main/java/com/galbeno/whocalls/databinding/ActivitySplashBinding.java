/*
 * Binds the activity_splash layout: a ConstraintLayout root with three required children. inflate
 * builds the tree from R.layout.activity_splash and hands the root to bind. bind looks up
 * splashImageCard, splashMainImage and splashMainText in that order. It builds the binding only if
 * all three exist, otherwise it throws a NullPointerException with the missing id's resource name.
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
import com.google.android.material.card.MaterialCardView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView splashImageCard;

  @NonNull
  public final ImageView splashMainImage;

  @NonNull
  public final TextView splashMainText;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView splashImageCard, @NonNull ImageView splashMainImage,
      @NonNull TextView splashMainText) {
    this.rootView = rootView;
    this.splashImageCard = splashImageCard;
    this.splashMainImage = splashMainImage;
    this.splashMainText = splashMainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the root comes back detached and its XML layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root instead of parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, where a null parent throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step writes id and then tests the result, so a break leaves the failed id for the code
    // below. If splashMainImage is missing, the second step breaks and that id is reported, and
    // splashMainText is never looked up.
    missingId: {
      id = R.id.splashImageCard;
      MaterialCardView splashImageCard = ViewBindings.findChildViewById(rootView, id);
      if (splashImageCard == null) {
        break missingId;
      }

      id = R.id.splashMainImage;
      ImageView splashMainImage = ViewBindings.findChildViewById(rootView, id);
      if (splashMainImage == null) {
        break missingId;
      }

      id = R.id.splashMainText;
      TextView splashMainText = ViewBindings.findChildViewById(rootView, id);
      if (splashMainText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and otherwise throws ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashImageCard, splashMainImage,
          splashMainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
