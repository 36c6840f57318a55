/*
 * Binds the views of the banner_shimmer layout to typed fields. The layout is a ConstraintLayout
 * root holding a MaterialCardView, two FrameLayouts and a TextView. The two inflate overloads load
 * the layout and defer to bind. bind looks each child up by ID in a fixed order and builds the
 * binding only when all four are found. The first absent one aborts with a NullPointerException
 * carrying its resource name.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.card.MaterialCardView;

public final class BannerShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView Icon;

  @NonNull
  public final FrameLayout Subtitle;

  @NonNull
  public final FrameLayout Title;

  @NonNull
  public final TextView adNotificationView;

  private BannerShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView Icon,
      @NonNull FrameLayout Subtitle, @NonNull FrameLayout Title,
      @NonNull TextView adNotificationView) {
    this.rootView = rootView;
    this.Icon = Icon;
    this.Subtitle = Subtitle;
    this.Title = Title;
    this.adNotificationView = adNotificationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attachment is done by addView below, and only
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.banner_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerShimmerBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the ID whose lookup returned
    // null. For example, if _title is missing, _icon and _subtitle were already found and the
    // message names _title.
    int id;
    missingId: {
      id = R.id._icon;
      MaterialCardView Icon = ViewBindings.findChildViewById(rootView, id);
      if (Icon == null) {
        break missingId;
      }

      id = R.id._subtitle;
      FrameLayout Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (Subtitle == null) {
        break missingId;
      }

      id = R.id._title;
      FrameLayout Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.ad_notification_view;
      TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (adNotificationView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout then
      // fails here with ClassCastException.
      return new BannerShimmerBinding((ConstraintLayout) rootView, Icon, Subtitle, Title,
          adNotificationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
