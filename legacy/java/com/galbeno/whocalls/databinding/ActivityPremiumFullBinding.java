/*
 * Gives typed access to the views of the activity_premium_full layout so callers never look them
 * up by id themselves. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up all 18 required child views by id and only constructs the binding once every one
 * is found; otherwise it throws and names the first missing id. After construction the object is
 * an immutable holder: every field is final and set once.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so a live binding always has all its views present.
 */
public final class ActivityPremiumFullBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; it is kept private so the ViewBinding
   * contract is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout onePremiumLl;

  @NonNull
  public final TextView onePremiumPeriod;

  @NonNull
  public final TextView onePremiumPrice;

  @NonNull
  public final MaterialButton premiumButtonStart;

  @NonNull
  public final TextView premiumCondition;

  @NonNull
  public final TextView premiumDesc;

  @NonNull
  public final ImageView premiumImage;

  @NonNull
  public final TextView premiumMainText;

  @NonNull
  public final ProgressBar premiumProgressBar;

  @NonNull
  public final Space premiumSpace;

  @NonNull
  public final LinearLayout premiumSubscriptionLayout;

  @NonNull
  public final TextView premiumTitle;

  @NonNull
  public final TextView saveLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final LinearLayout twoPremiumLl;

  @NonNull
  public final TextView twoPremiumPeriod;

  @NonNull
  public final TextView twoPremiumPrice;

  /**
   * Stores the views already resolved by bind. It does no lookup or checking itself, so its
   * non-null guarantee rests entirely on bind having rejected any missing view first.
   */
  private ActivityPremiumFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout onePremiumLl,
      @NonNull TextView onePremiumPeriod, @NonNull TextView onePremiumPrice,
      @NonNull MaterialButton premiumButtonStart, @NonNull TextView premiumCondition,
      @NonNull TextView premiumDesc, @NonNull ImageView premiumImage,
      @NonNull TextView premiumMainText, @NonNull ProgressBar premiumProgressBar,
      @NonNull Space premiumSpace, @NonNull LinearLayout premiumSubscriptionLayout,
      @NonNull TextView premiumTitle, @NonNull TextView saveLabel,
      @NonNull MaterialToolbar toolbar, @NonNull LinearLayout twoPremiumLl,
      @NonNull TextView twoPremiumPeriod, @NonNull TextView twoPremiumPrice) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.onePremiumLl = onePremiumLl;
    this.onePremiumPeriod = onePremiumPeriod;
    this.onePremiumPrice = onePremiumPrice;
    this.premiumButtonStart = premiumButtonStart;
    this.premiumCondition = premiumCondition;
    this.premiumDesc = premiumDesc;
    this.premiumImage = premiumImage;
    this.premiumMainText = premiumMainText;
    this.premiumProgressBar = premiumProgressBar;
    this.premiumSpace = premiumSpace;
    this.premiumSubscriptionLayout = premiumSubscriptionLayout;
    this.premiumTitle = premiumTitle;
    this.saveLabel = saveLabel;
    this.toolbar = toolbar;
    this.twoPremiumLl = twoPremiumLl;
    this.twoPremiumPeriod = twoPremiumPeriod;
    this.twoPremiumPrice = twoPremiumPrice;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout. For an activity
   * this is the view to hand to setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for an activity, with no parent and no attachment, so the layout root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityPremiumFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the layout is inflated against it so its layout params are resolved,
   * while attachment is left to attachToParent.
   */
  @NonNull
  public static ActivityPremiumFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned View is the layout root itself
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_premium_full, parent, false);
    // Attachment is done here by hand after inflation; attachToParent=true therefore needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding works the same way whether or not the root was attached, since all lookups are
    // relative to root.
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was already inflated elsewhere, such as one created by
   * setContentView. The view must be a ConstraintLayout containing every id below, or the call
   * fails.
   */
  @NonNull
  public static ActivityPremiumFullBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block acts as a single error exit: each failed lookup leaves it with id still
    // holding the id that was not found, and control falls to the throw below.
    missingId: {
      // id is reassigned before each lookup so that, if the lookup returns null, the error message
      // names exactly this view. For example, if only saveLabel is absent, the 13 earlier lookups
      // succeed and the message reports R.id.saveLabel.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.one_premium_ll;
      LinearLayout onePremiumLl = ViewBindings.findChildViewById(rootView, id);
      if (onePremiumLl == null) {
        break missingId;
      }

      id = R.id.one_premiumPeriod;
      TextView onePremiumPeriod = ViewBindings.findChildViewById(rootView, id);
      if (onePremiumPeriod == null) {
        break missingId;
      }

      id = R.id.one_premiumPrice;
      TextView onePremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (onePremiumPrice == null) {
        break missingId;
      }

      id = R.id.premiumButtonStart;
      MaterialButton premiumButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (premiumButtonStart == null) {
        break missingId;
      }

      id = R.id.premiumCondition;
      TextView premiumCondition = ViewBindings.findChildViewById(rootView, id);
      if (premiumCondition == null) {
        break missingId;
      }

      id = R.id.premiumDesc;
      TextView premiumDesc = ViewBindings.findChildViewById(rootView, id);
      if (premiumDesc == null) {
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

      id = R.id.premiumProgressBar;
      ProgressBar premiumProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (premiumProgressBar == null) {
        break missingId;
      }

      id = R.id.premiumSpace;
      Space premiumSpace = ViewBindings.findChildViewById(rootView, id);
      if (premiumSpace == null) {
        break missingId;
      }

      id = R.id.premiumSubscriptionLayout;
      LinearLayout premiumSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (premiumSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.premiumTitle;
      TextView premiumTitle = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitle == null) {
        break missingId;
      }

      id = R.id.saveLabel;
      TextView saveLabel = ViewBindings.findChildViewById(rootView, id);
      if (saveLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.two_premium_ll;
      LinearLayout twoPremiumLl = ViewBindings.findChildViewById(rootView, id);
      if (twoPremiumLl == null) {
        break missingId;
      }

      id = R.id.two_premiumPeriod;
      TextView twoPremiumPeriod = ViewBindings.findChildViewById(rootView, id);
      if (twoPremiumPeriod == null) {
        break missingId;
      }

      id = R.id.two_premiumPrice;
      TextView twoPremiumPrice = ViewBindings.findChildViewById(rootView, id);
      if (twoPremiumPrice == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityPremiumFullBinding((ConstraintLayout) rootView, appBarLayout,
          onePremiumLl, onePremiumPeriod, onePremiumPrice, premiumButtonStart, premiumCondition,
          premiumDesc, premiumImage, premiumMainText, premiumProgressBar, premiumSpace,
          premiumSubscriptionLayout, premiumTitle, saveLabel, toolbar, twoPremiumLl,
          twoPremiumPeriod, twoPremiumPrice);
    }
    // Converts the numeric id into its resource name, such as package:id/toolbar, so the failure
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown so that an incomplete layout fails at bind time rather than
    // later on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
