/*
 * Holds typed references to the product layout's root FrameLayout and to its two card views and
 * three text views, so callers read fields instead of searching the view tree. A caller either
 * uses inflate, which always ends by calling bind, or calls bind on a view already inflated from
 * that layout. bind resolves every field once, and the instance afterwards only hands them out. If
 * a view is missing, bind throws instead of returning a partly filled binding.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView periodText;

  @NonNull
  public final MaterialTextView price;

  @NonNull
  public final MaterialTextView savePercent;

  @NonNull
  public final MaterialCardView savePercentBox;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private ProductBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull MaterialTextView periodText, @NonNull MaterialTextView price,
      @NonNull MaterialTextView savePercent, @NonNull MaterialCardView savePercentBox) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.periodText = periodText;
    this.price = price;
    this.savePercent = savePercent;
    this.savePercentBox = savePercentBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to build layout params from,
    // and the caller gets back a detached view to add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params. The add is then done by hand, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // absent view in this order. For example, if cardView and periodText are found but price is
    // not, the block exits with id equal to R.id.price, and savePercent is never looked up.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.periodText;
      MaterialTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.savePercent;
      MaterialTextView savePercent = ViewBindings.findChildViewById(rootView, id);
      if (savePercent == null) {
        break missingId;
      }

      id = R.id.savePercentBox;
      MaterialCardView savePercentBox = ViewBindings.findChildViewById(rootView, id);
      if (savePercentBox == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's FrameLayout root. Any other view type
      // throws ClassCastException here, after all five children were found.
      return new ProductBinding((FrameLayout) rootView, cardView, periodText, price, savePercent,
          savePercentBox);
    }
    // Turns the numeric id into its resource name for the message, for example
    // "com.galbeno.whocalls:id/price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
