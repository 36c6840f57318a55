/*
 * Binds one settings row: a LinearLayout root with an icon ImageView and a label TextView. inflate
 * builds the row from the settings_item layout and hands it to bind, and bind can also take a row
 * view that is already inflated, for example when it is reused. A successful bind yields both
 * child views non-null. If either is missing, it throws an exception naming it.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final TextView settingItemText;

  /**
   * Only bind creates instances, after both child lookups succeeded.
   */
  private SettingsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView settingIcon,
      @NonNull TextView settingItemText) {
    this.rootView = rootView;
    this.settingIcon = settingIcon;
    this.settingItemText = settingItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the row's own root rather than the parent. The parent still
    // provides layout params, and with attachToParent true it must not be null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the text, so when both are missing the message names settingIcon.
    missingId: {
      id = R.id.settingIcon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.settingItemText;
      TextView settingItemText = ViewBindings.findChildViewById(rootView, id);
      if (settingItemText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new SettingsItemBinding((LinearLayout) rootView, settingIcon, settingItemText);
    }
    // The message carries the resource name, such as "com.galbeno.whocalls:id/settingIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
