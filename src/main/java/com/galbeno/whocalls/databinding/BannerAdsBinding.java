/*
 * Binds the views of the banner_ads layout to typed fields so callers reach them without repeated
 * lookups. Either inflate overload loads the layout and hands its root to bind. bind looks up
 * bannerContainer and placeShimmer beneath that root and throws an exception naming the first one
 * it cannot find. The root is a FrameLayout that getRoot returns and that also fills the adLayout
 * field.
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
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BannerAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ShimmerFrameLayout placeShimmer;

  private BannerAdsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout,
      @NonNull FrameLayout bannerContainer, @NonNull ShimmerFrameLayout placeShimmer) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.bannerContainer = bannerContainer;
    this.placeShimmer = placeShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching happens explicitly below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdsBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException rather than the missing-ID error.
    FrameLayout adLayout = (FrameLayout) rootView;

    // Holds the ID that was being looked up when the block breaks, so the exception after the
    // block names that view.
    int id;
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.placeShimmer;
      ShimmerFrameLayout placeShimmer = ViewBindings.findChildViewById(rootView, id);
      if (placeShimmer == null) {
        break missingId;
      }

      return new BannerAdsBinding((FrameLayout) rootView, adLayout, bannerContainer,
          placeShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
