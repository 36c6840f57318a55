/*
 * Binds the views of the comments_item layout to typed fields. The layout is a LinearLayout root
 * holding an ImageView and two TextViews. Both inflate overloads load the layout and call bind,
 * which can also bind a view already inflated elsewhere. bind looks up the three children in a
 * fixed order and returns a binding only when all three exist. A missing child ends bind with a
 * NullPointerException that names its resource.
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

public final class CommentsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentItemDate;

  @NonNull
  public final TextView commentItemText;

  private CommentsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentIcon,
      @NonNull TextView commentItemDate, @NonNull TextView commentItemText) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.commentItemDate = commentItemDate;
    this.commentItemText = commentItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root has no container layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the parent only supplies layout parameters. The
    // caller's flag is honoured by addView below and needs a non-null parent when true.
    View root = inflater.inflate(R.layout.comments_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup. If commentItemDate is missing, commentIcon was already found, id
    // equals R.id.commentItemDate at the break, and commentItemText is never searched.
    int id;
    missingId: {
      id = R.id.commentIcon;
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentItemDate;
      TextView commentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (commentItemDate == null) {
        break missingId;
      }

      id = R.id.commentItemText;
      TextView commentItemText = ViewBindings.findChildViewById(rootView, id);
      if (commentItemText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the three lookups succeed. Another root type
      // throws ClassCastException here.
      return new CommentsItemBinding((LinearLayout) rootView, commentIcon, commentItemDate,
          commentItemText);
    }
    // Resolves the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
