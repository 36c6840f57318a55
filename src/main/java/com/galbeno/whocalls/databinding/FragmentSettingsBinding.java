/*
 * Binds the fragment_settings layout, whose only required child is the settings RecyclerView.
 * inflate inflates the layout and delegates to bind. bind either returns a binding holding the
 * RelativeLayout root and that list, or throws an exception naming the missing id.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView settingsRecycleView;

  /**
   * Private, so a binding exists only after bind has found the list.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView settingsRecycleView) {
    this.rootView = rootView;
    this.settingsRecycleView = settingsRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // With a single lookup, a thrown exception always names settingsRecycleView.
    int id;
    missingId: {
      id = R.id.settingsRecycleView;
      RecyclerView settingsRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecycleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentSettingsBinding((RelativeLayout) rootView, settingsRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
