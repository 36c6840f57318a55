/*
 * Binds the views of the paywall layout to typed fields, among them Material components, a
 * SwitchButton from the kyleduo library and a legacy Space. The inflate overloads inflate the
 * layout and delegate to bind. bind searches for the fifteen required children in field order and
 * constructs the binding only when all of them exist; the first missing one ends the search with a
 * NullPointerException naming its resource. Every public field of an existing instance is
 * therefore non-null.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the views of R.layout.activity_paywall.
 */
public final class ActivityPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView autoRenewals;

  /**
   * Held as a MaterialCardView rather than a button class; any lookup whose view has a different
   * class under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final MaterialCardView continueBtn;

  @NonNull
  public final MaterialTextView continueText;

  @NonNull
  public final FrameLayout glareFrame;

  @NonNull
  public final TextView premiumCondition;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView premiumMainText;

  /**
   * Typed as androidx.legacy's Space, so the layout must use that class under premiumSpace, not
   * android.widget.Space, or the typed lookup fails.
   */
  @NonNull
  public final Space premiumSpace;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final LinearLayoutCompat productsBox;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A third-party SwitchButton; the binding only locates it and adds no behavior of its own.
   */
  @NonNull
  public final SwitchButton trialSwitch;

  @NonNull
  public final MaterialCardView trialSwitchBox;

  /**
   * Private; bind calls it only after all fifteen lookups succeed, so no argument is ever null
   * here.
   */
  private ActivityPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView autoRenewals,
      @NonNull MaterialCardView continueBtn, @NonNull MaterialTextView continueText,
      @NonNull FrameLayout glareFrame, @NonNull TextView premiumCondition,
      @NonNull ImageView premiumImage, @NonNull TextView premiumMainText,
      @NonNull Space premiumSpace, @NonNull TextView premiumTitle,
      @NonNull LinearLayoutCompat productsBox, @NonNull CircularProgressIndicator progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull SwitchButton trialSwitch,
      @NonNull MaterialCardView trialSwitchBox) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.autoRenewals = autoRenewals;
    this.continueBtn = continueBtn;
    this.continueText = continueText;
    this.glareFrame = glareFrame;
    this.premiumCondition = premiumCondition;
    this.premiumImage = premiumImage;
    this.premiumMainText = premiumMainText;
    this.premiumSpace = premiumSpace;
    this.premiumTitle = premiumTitle;
    this.productsBox = productsBox;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.trialSwitch = trialSwitch;
    this.trialSwitchBox = trialSwitchBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, which is kept private and is exposed only through this
    // method.
    return rootView;
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent contributes only layout params; attaching is
    // done by the explicit addView.
    View root = inflater.inflate(R.layout.activity_paywall, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaywallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every lookup first stores its id, so a break out of this labeled block carries the id that
    // failed, and lookups after it never run.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.autoRenewals;
      TextView autoRenewals = ViewBindings.findChildViewById(rootView, id);
      if (autoRenewals == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      MaterialCardView continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.continueText;
      MaterialTextView continueText = ViewBindings.findChildViewById(rootView, id);
      if (continueText == null) {
        break missingId;
      }

      id = R.id.glareFrame;
      FrameLayout glareFrame = ViewBindings.findChildViewById(rootView, id);
      if (glareFrame == null) {
        break missingId;
      }

      id = R.id.premiumCondition;
      TextView premiumCondition = ViewBindings.findChildViewById(rootView, id);
      if (premiumCondition == null) {
        break missingId;
      }

      id = R.id.premiumImage;
      ImageView premiumImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumImage == null) {
        break missingId;
      }

      id = R.id.premiumMainText;
      TextView premiumMainText = ViewBindings.findChildViewById(rootView, id);
      if (premiumMainText == null) {
        break missingId;
      }

      id = R.id.premiumSpace;
      Space premiumSpace = ViewBindings.findChildViewById(rootView, id);
      if (premiumSpace == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.productsBox;
      LinearLayoutCompat productsBox = ViewBindings.findChildViewById(rootView, id);
      if (productsBox == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A CircularProgressIndicator, not a framework ProgressBar; the typed assignment requires
      // the layout to use that exact class or a subclass.
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trialSwitch;
      // The generic findChildViewById result is cast to SwitchButton at this assignment, so a
      // different view under trialSwitch throws here rather than counting as missing.
      SwitchButton trialSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trialSwitch == null) {
        break missingId;
      }

      id = R.id.trialSwitchBox;
      MaterialCardView trialSwitchBox = ViewBindings.findChildViewById(rootView, id);
      if (trialSwitchBox == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their views; the cast requires the inflated
      // root to be a ConstraintLayout.
      return new ActivityPaywallBinding((ConstraintLayout) rootView, appBarLayout, autoRenewals,
          continueBtn, continueText, glareFrame, premiumCondition, premiumImage, premiumMainText,
          premiumSpace, premiumTitle, productsBox, progressBar, toolbar, trialSwitch,
          trialSwitchBox);
    }
    // Reached only by a break, with id naming the missing view; getResourceName formats it as
    // package:type/name for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
