/*
 * Holds typed references to the views of the balance error layout: a ConstraintLayout root with
 * one image and two text views. Both inflate overloads end in bind. bind looks each child up once
 * by id and either returns a binding with every field set or throws, so callers need no null
 * checks on the fields.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class LayoutBalanceErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBalanceError;

  @NonNull
  public final TextView tvErrorDescriptions;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Private, so an instance can only come from bind, which has already found every view.
   */
  private LayoutBalanceErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBalanceError, @NonNull TextView tvErrorDescriptions,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.ivBalanceError = ivBalanceError;
    this.tvErrorDescriptions = tvErrorDescriptions;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters and
    // addView below does the attaching. Passing true for attachToParent with a null parent fails
    // with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_balance_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so a null result leaves the block with id naming
    // the missing view. For example, a missing description view gives a message ending in
    // id/tv_error_descriptions.
    missingId: {
      id = R.id.iv_balance_error;
      ImageView ivBalanceError = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceError == null) {
        break missingId;
      }

      id = R.id.tv_error_descriptions;
      TextView tvErrorDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDescriptions == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutBalanceErrorBinding((ConstraintLayout) rootView, ivBalanceError,
          tvErrorDescriptions, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
