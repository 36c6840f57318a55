/*
 * Binds the views of the number detail layout to typed fields, one per required id, plus a nested
 * binding for the banner ads include. The inflate overloads inflate the layout and hand the root
 * to bind. bind walks the ids one after another and constructs the binding only when all are
 * found, so every public field is non-null once an instance exists. A missing id stops the walk at
 * once and becomes a NullPointerException naming that resource, and later ids are not searched.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.activity_detail.
 */
public final class ActivityDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this is not a view but the binding of the included ads layout, built
   * in bind from the view found under adBanner; its own views are reached through it.
   */
  @NonNull
  public final BannerAdsBinding adBanner;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final LinearLayout callAction;

  @NonNull
  public final LinearLayout callTitleLayout;

  @NonNull
  public final TextView cdLocationLabel;

  @NonNull
  public final LinearLayout cdLocationLayout;

  @NonNull
  public final TextView cdOperatorLabel;

  @NonNull
  public final LinearLayout cdOperatorLayout;

  @NonNull
  public final RecyclerView commentsView;

  @NonNull
  public final AppCompatImageView detailAvatar;

  @NonNull
  public final TextInputEditText editTextMessage;

  @NonNull
  public final LinearLayout llReviews;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final LinearLayout mEmptyView;

  @NonNull
  public final TextView mainLabel;

  @NonNull
  public final TextView numberInfoTag;

  @NonNull
  public final TextView numberType;

  @NonNull
  public final LinearLayout operatorLayout;

  @NonNull
  public final LinearLayout reportAction;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextInputLayout textInputMessage;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor just stores the references.
   */
  private ActivityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdsBinding adBanner, @NonNull LinearLayout adsLayout,
      @NonNull AppCompatImageButton backButton, @NonNull LinearLayout callAction,
      @NonNull LinearLayout callTitleLayout, @NonNull TextView cdLocationLabel,
      @NonNull LinearLayout cdLocationLayout, @NonNull TextView cdOperatorLabel,
      @NonNull LinearLayout cdOperatorLayout, @NonNull RecyclerView commentsView,
      @NonNull AppCompatImageView detailAvatar, @NonNull TextInputEditText editTextMessage,
      @NonNull LinearLayout llReviews, @NonNull LinearLayout llSendMessage,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout mEmptyView,
      @NonNull TextView mainLabel, @NonNull TextView numberInfoTag, @NonNull TextView numberType,
      @NonNull LinearLayout operatorLayout, @NonNull LinearLayout reportAction,
      @NonNull TextView secondLabel, @NonNull TextInputLayout textInputMessage) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adsLayout = adsLayout;
    this.backButton = backButton;
    this.callAction = callAction;
    this.callTitleLayout = callTitleLayout;
    this.cdLocationLabel = cdLocationLabel;
    this.cdLocationLayout = cdLocationLayout;
    this.cdOperatorLabel = cdOperatorLabel;
    this.cdOperatorLayout = cdOperatorLayout;
    this.commentsView = commentsView;
    this.detailAvatar = detailAvatar;
    this.editTextMessage = editTextMessage;
    this.llReviews = llReviews;
    this.llSendMessage = llSendMessage;
    this.locationLayout = locationLayout;
    this.mEmptyView = mEmptyView;
    this.mainLabel = mainLabel;
    this.numberInfoTag = numberInfoTag;
    this.numberType = numberType;
    this.operatorLayout = operatorLayout;
    this.reportAction = reportAction;
    this.secondLabel = secondLabel;
    this.textInputMessage = textInputMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's root with its concrete ConstraintLayout type; the root is held
    // privately and has no public field of its own.
    return rootView;
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params suited to it; attachToRoot stays false
    // and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is updated before each lookup, so when a break leaves this block, id names the view that
    // was not found. The order matches the field order, which makes the first missing id in that
    // order the one reported.
    missingId: {
      id = R.id.adBanner;
      // Fetched as a plain View, since only the nested binding, not the raw view, is stored; the
      // null check ensures BannerAdsBinding.bind never receives null.
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception this nested bind throws propagates
      // from here and the views after adBanner are never searched.
      BannerAdsBinding binding_adBanner = BannerAdsBinding.bind(adBanner);

      id = R.id.adsLayout;
      // Each typed lookup relies on findChildViewById's generic return; if the id belongs to a
      // view of another class, the assignment throws ClassCastException rather than reporting it
      // as missing.
      LinearLayout adsLayout = ViewBindings.findChildViewById(rootView, id);
      if (adsLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.callAction;
      LinearLayout callAction = ViewBindings.findChildViewById(rootView, id);
      if (callAction == null) {
        break missingId;
      }

      id = R.id.callTitleLayout;
      LinearLayout callTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (callTitleLayout == null) {
        break missingId;
      }

      id = R.id.cdLocationLabel;
      TextView cdLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (cdLocationLabel == null) {
        break missingId;
      }

      id = R.id.cdLocationLayout;
      LinearLayout cdLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdLocationLayout == null) {
        break missingId;
      }

      id = R.id.cdOperatorLabel;
      TextView cdOperatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (cdOperatorLabel == null) {
        break missingId;
      }

      id = R.id.cdOperatorLayout;
      LinearLayout cdOperatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (cdOperatorLayout == null) {
        break missingId;
      }

      id = R.id.commentsView;
      // Only located here; the binding does nothing else with the RecyclerView beyond keeping the
      // reference found for commentsView.
      RecyclerView commentsView = ViewBindings.findChildViewById(rootView, id);
      if (commentsView == null) {
        break missingId;
      }

      id = R.id.detailAvatar;
      AppCompatImageView detailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (detailAvatar == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      TextInputEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.llReviews;
      LinearLayout llReviews = ViewBindings.findChildViewById(rootView, id);
      if (llReviews == null) {
        break missingId;
      }

      id = R.id.llSendMessage;
      LinearLayout llSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (llSendMessage == null) {
        break missingId;
      }

      id = R.id.locationLayout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.mEmptyView;
      LinearLayout mEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (mEmptyView == null) {
        break missingId;
      }

      id = R.id.mainLabel;
      TextView mainLabel = ViewBindings.findChildViewById(rootView, id);
      if (mainLabel == null) {
        break missingId;
      }

      id = R.id.numberInfoTag;
      TextView numberInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (numberInfoTag == null) {
        break missingId;
      }

      id = R.id.numberType;
      TextView numberType = ViewBindings.findChildViewById(rootView, id);
      if (numberType == null) {
        break missingId;
      }

      id = R.id.operatorLayout;
      LinearLayout operatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (operatorLayout == null) {
        break missingId;
      }

      id = R.id.reportAction;
      LinearLayout reportAction = ViewBindings.findChildViewById(rootView, id);
      if (reportAction == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.textInputMessage;
      // Last of the twenty-three lookups; reaching the return below means every required view,
      // including the included banner, was found.
      TextInputLayout textInputMessage = ViewBindings.findChildViewById(rootView, id);
      if (textInputMessage == null) {
        break missingId;
      }

      // Passes binding_adBanner, the nested binding, in the adBanner slot; the cast needs the
      // inflated root to be a ConstraintLayout.
      return new ActivityDetailBinding((ConstraintLayout) rootView, binding_adBanner, adsLayout,
          backButton, callAction, callTitleLayout, cdLocationLabel, cdLocationLayout, cdOperatorLabel,
          cdOperatorLayout, commentsView, detailAvatar, editTextMessage, llReviews, llSendMessage,
          locationLayout, mEmptyView, mainLabel, numberInfoTag, numberType, operatorLayout,
          reportAction, secondLabel, textInputMessage);
    }
    // This local String shares its name with the block label, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that a layout lacking a required id fails here, when the
    // binding is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
