/*
 * Gives typed access to a touch-card layout: a ConstraintLayout root with three image views and a
 * ripple animation view. Both inflate overloads inflate the layout and pass the root to bind. bind
 * checks the four children in order and constructs the binding only when all of them exist. The
 * root is exposed through getRoot and again as rlTouchCard.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;
import com.skyfishjy.library.RippleBackground;

public final class TouchCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHandCardHorizontal;

  @NonNull
  public final AppCompatImageView ivHandCardVertical;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final RippleBackground rippleBackgroundNfc;

  @NonNull
  public final ConstraintLayout rlTouchCard;

  private TouchCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHandCardHorizontal,
      @NonNull AppCompatImageView ivHandCardVertical, @NonNull AppCompatImageView ivPhone,
      @NonNull RippleBackground rippleBackgroundNfc, @NonNull ConstraintLayout rlTouchCard) {
    this.rootView = rootView;
    this.ivHandCardHorizontal = ivHandCardHorizontal;
    this.ivHandCardVertical = ivHandCardVertical;
    this.ivPhone = ivPhone;
    this.rippleBackgroundNfc = rippleBackgroundNfc;
    this.rlTouchCard = rlTouchCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TouchCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TouchCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it in the next step, and
    // only when asked.
    View root = inflater.inflate(R.layout.touch_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TouchCardLayoutBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, on break, it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.ivHandCardHorizontal;
      AppCompatImageView ivHandCardHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivHandCardHorizontal == null) {
        break missingId;
      }

      id = R.id.ivHandCardVertical;
      AppCompatImageView ivHandCardVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivHandCardVertical == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.rippleBackgroundNfc;
      RippleBackground rippleBackgroundNfc = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackgroundNfc == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast only after all four lookups succeed. So a
      // root missing ivHandCardHorizontal reports that ID even if the root is not a
      // ConstraintLayout.
      ConstraintLayout rlTouchCard = (ConstraintLayout) rootView;

      return new TouchCardLayoutBinding((ConstraintLayout) rootView, ivHandCardHorizontal,
          ivHandCardVertical, ivPhone, rippleBackgroundNfc, rlTouchCard);
    }
    // Reached only through a break. For example, if ivPhone is absent, both image lookups before
    // it succeeded and the message carries the ivPhone resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
