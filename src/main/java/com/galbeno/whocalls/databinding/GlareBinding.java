/*
 * Wraps the glare layout, which has no views looked up by id, so the binding holds only its
 * LinearLayoutCompat root. inflate delegates to bind, which checks the root for null and casts it.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.galbeno.whocalls.R;

public final class GlareBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private GlareBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GlareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is for layout params only. addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.glare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlareBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this null test and the cast below are the only checks. The cast
    // throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GlareBinding((LinearLayoutCompat) rootView);
  }
}
