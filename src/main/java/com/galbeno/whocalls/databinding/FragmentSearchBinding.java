/*
 * Exposes the search button, progress bar and text field of the fragment_search layout as typed
 * fields on a LinearLayout root. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up the three views in a fixed order and either returns a fully populated binding or
 * throws an exception naming the first id it could not find.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final ProgressBar searchProgress;

  @NonNull
  public final EditText searchTextEdit;

  /**
   * Private, so instances only come from bind, which guarantees that all three views were found.
   */
  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton searchButton, @NonNull ProgressBar searchProgress,
      @NonNull EditText searchTextEdit) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.searchProgress = searchProgress;
    this.searchTextEdit = searchTextEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Tracks the current lookup for the error message. If searchProgress is missing, the break
    // leaves id at R.id.searchProgress, and searchTextEdit is never looked up.
    int id;
    missingId: {
      id = R.id.searchButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchProgress;
      ProgressBar searchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchProgress == null) {
        break missingId;
      }

      id = R.id.searchTextEdit;
      EditText searchTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchTextEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, searchButton, searchProgress,
          searchTextEdit);
    }
    // Builds the message from the resource name of whichever id the block stopped on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
