/*
 * Binds the views of the call_item layout to final fields. The layout is a LinearLayout root with
 * an ImageButton, two ImageViews and three TextViews. Callers either inflate the layout through an
 * inflate overload or pass an existing view to bind. Both paths end in bind, which resolves the
 * six children in declaration order and throws on the first one missing, so a returned binding
 * never holds a null view.
 */
package com.galbeno.whocalls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbeno.whocalls.R;

public final class CallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton callaction;

  @NonNull
  public final ImageView callavatar;

  @NonNull
  public final TextView callnumber;

  @NonNull
  public final TextView calltag;

  @NonNull
  public final TextView calltime;

  @NonNull
  public final ImageView calltypeicon;

  private CallItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton callaction,
      @NonNull ImageView callavatar, @NonNull TextView callnumber, @NonNull TextView calltag,
      @NonNull TextView calltime, @NonNull ImageView calltypeicon) {
    this.rootView = rootView;
    this.callaction = callaction;
    this.callavatar = callavatar;
    this.callnumber = callnumber;
    this.calltag = calltag;
    this.calltime = calltime;
    this.calltypeicon = calltypeicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is created without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the caller's flag is applied separately by addView. Calling
    // with attachToParent true and a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallItemBinding bind(@NonNull View rootView) {
    // Records the ID under lookup before each search. For example, if calltag is absent,
    // callaction, callavatar and callnumber have been found, id is R.id.calltag at the break, and
    // the exception names calltag.
    int id;
    missingId: {
      id = R.id.callaction;
      ImageButton callaction = ViewBindings.findChildViewById(rootView, id);
      if (callaction == null) {
        break missingId;
      }

      id = R.id.callavatar;
      ImageView callavatar = ViewBindings.findChildViewById(rootView, id);
      if (callavatar == null) {
        break missingId;
      }

      id = R.id.callnumber;
      TextView callnumber = ViewBindings.findChildViewById(rootView, id);
      if (callnumber == null) {
        break missingId;
      }

      id = R.id.calltag;
      TextView calltag = ViewBindings.findChildViewById(rootView, id);
      if (calltag == null) {
        break missingId;
      }

      id = R.id.calltime;
      TextView calltime = ViewBindings.findChildViewById(rootView, id);
      if (calltime == null) {
        break missingId;
      }

      id = R.id.calltypeicon;
      ImageView calltypeicon = ViewBindings.findChildViewById(rootView, id);
      if (calltypeicon == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A non-LinearLayout root would throw
      // ClassCastException here instead of the missing-ID error.
      return new CallItemBinding((LinearLayout) rootView, callaction, callavatar, callnumber,
          calltag, calltime, calltypeicon);
    }
    // Turns the numeric ID into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
