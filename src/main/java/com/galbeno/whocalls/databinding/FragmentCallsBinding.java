/*
 * Gives typed access to the views of the fragment_calls layout, so callers use fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and hand its root to bind. bind
 * finds each required child by id, wraps the included ad banner in its own binding, and builds the
 * instance through the private constructor. If any view is missing, construction stops with an
 * exception naming that id. Every field is final and set once, so an instance reflects the view
 * tree as it was at bind time.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCallsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding of the included banner layout, not the banner view itself.
   */
  @NonNull
  public final BannerAdsBinding adBanner;

  @NonNull
  public final MaterialButton buttonEnableOverlay;

  @NonNull
  public final RecyclerView callsListView;

  @NonNull
  public final RelativeLayout callsPremiumLayout;

  @NonNull
  public final MaterialCardView overlayPopup;

  @NonNull
  public final AppCompatImageView premiumClose;

  @NonNull
  public final MaterialButton xiamomiAutoStartButton;

  @NonNull
  public final MaterialCardView xiomiPopup;

  /**
   * Private, so instances come only from bind, which passes non-null views for every parameter.
   */
  private FragmentCallsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerAdsBinding adBanner, @NonNull MaterialButton buttonEnableOverlay,
      @NonNull RecyclerView callsListView, @NonNull RelativeLayout callsPremiumLayout,
      @NonNull MaterialCardView overlayPopup, @NonNull AppCompatImageView premiumClose,
      @NonNull MaterialButton xiamomiAutoStartButton, @NonNull MaterialCardView xiomiPopup) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.buttonEnableOverlay = buttonEnableOverlay;
    this.callsListView = callsListView;
    this.callsPremiumLayout = callsPremiumLayout;
    this.overlayPopup = overlayPopup;
    this.premiumClose = premiumClose;
    this.xiamomiAutoStartButton = xiamomiAutoStartButton;
    this.xiomiPopup = xiomiPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no container to build layout params for the
    // root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always left to the explicit addView below, so calling with attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_calls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallsBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the first view that was
    // not found. For example, if callsListView is absent, id still equals R.id.callsListView when
    // the message is built, and no later view is looked up.
    int id;
    missingId: {
      id = R.id.adBanner;
      View adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }
      // The banner is wrapped as soon as it is found, before the remaining lookups run.
      BannerAdsBinding binding_adBanner = BannerAdsBinding.bind(adBanner);

      id = R.id.buttonEnableOverlay;
      MaterialButton buttonEnableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnableOverlay == null) {
        break missingId;
      }

      id = R.id.callsListView;
      RecyclerView callsListView = ViewBindings.findChildViewById(rootView, id);
      if (callsListView == null) {
        break missingId;
      }

      id = R.id.callsPremiumLayout;
      RelativeLayout callsPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (callsPremiumLayout == null) {
        break missingId;
      }

      id = R.id.overlayPopup;
      MaterialCardView overlayPopup = ViewBindings.findChildViewById(rootView, id);
      if (overlayPopup == null) {
        break missingId;
      }

      id = R.id.premiumClose;
      AppCompatImageView premiumClose = ViewBindings.findChildViewById(rootView, id);
      if (premiumClose == null) {
        break missingId;
      }

      id = R.id.xiamomiAutoStartButton;
      MaterialButton xiamomiAutoStartButton = ViewBindings.findChildViewById(rootView, id);
      if (xiamomiAutoStartButton == null) {
        break missingId;
      }

      id = R.id.xiomiPopup;
      MaterialCardView xiomiPopup = ViewBindings.findChildViewById(rootView, id);
      if (xiomiPopup == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCallsBinding((ConstraintLayout) rootView, binding_adBanner,
          buttonEnableOverlay, callsListView, callsPremiumLayout, overlayPopup, premiumClose,
          xiamomiAutoStartButton, xiomiPopup);
    }
    // Reached only through a break. The full resource name of the missing id goes into the
    // message, and getResourceName itself throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
