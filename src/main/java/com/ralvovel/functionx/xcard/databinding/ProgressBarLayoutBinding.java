/*
 * Gives typed access to a progress layout: a ConstraintLayout root holding two image views, a
 * custom progress bar and a value TextView. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the four children in a fixed order and fails on the first one that
 * is absent. The root is exposed both through getRoot and as clProgress.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;
import com.ralvovel.functionx.xcard.widget.SdkProgressBar;

public final class ProgressBarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final AppCompatImageView imvExclamation;

  @NonNull
  public final AppCompatImageView imvSuccess;

  @NonNull
  public final SdkProgressBar progressBar;

  @NonNull
  public final TextView tvProgressValue;

  private ProgressBarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull AppCompatImageView imvExclamation,
      @NonNull AppCompatImageView imvSuccess, @NonNull SdkProgressBar progressBar,
      @NonNull TextView tvProgressValue) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.imvExclamation = imvExclamation;
    this.imvSuccess = imvSuccess;
    this.progressBar = progressBar;
    this.tvProgressValue = tvProgressValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params suited to it without being attached.
    // Attaching happens afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // rather than the missing-view exception.
    ConstraintLayout clProgress = (ConstraintLayout) rootView;

    int id;
    // Lookups go imvExclamation, imvSuccess, progressBar, tvProgressValue. If both image views
    // were absent, id would still hold the imvExclamation ID when the block breaks, so only that
    // one is reported.
    missingId: {
      id = R.id.imvExclamation;
      AppCompatImageView imvExclamation = ViewBindings.findChildViewById(rootView, id);
      if (imvExclamation == null) {
        break missingId;
      }

      id = R.id.imvSuccess;
      AppCompatImageView imvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imvSuccess == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SdkProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvProgressValue;
      TextView tvProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressValue == null) {
        break missingId;
      }

      return new ProgressBarLayoutBinding((ConstraintLayout) rootView, clProgress, imvExclamation,
          imvSuccess, progressBar, tvProgressValue);
    }
    // getResourceName yields a package:type/entry name for the ID, which is appended to the
    // message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
