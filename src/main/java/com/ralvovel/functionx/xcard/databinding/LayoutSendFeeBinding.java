/*
 * Binds the network fee section. It inflates layout_send_fee, or takes a root that is already
 * inflated, finds each required child by id and keeps them in final fields for callers to read.
 * Both inflate overloads end in bind, so every lookup and every missing-view error happens in one
 * place. The root is stored twice: as the private rootView returned by getRoot, and as the public
 * clNetworkFee. The expand/collapse control is wrapped in its own nested binding rather than held
 * as a raw view.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralvovel.functionx.xcard.R;

public final class LayoutSendFeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipLow;

  @NonNull
  public final Chip chipNormal;

  @NonNull
  public final Chip chipPriority;

  @NonNull
  public final ConstraintLayout clNetworkFee;

  /**
   * Nested binding over an included layout; its inner views are reached through that binding's
   * fields, not through this class.
   */
  @NonNull
  public final BtnExpandCollapseBinding flExpandCollapse;

  @NonNull
  public final LinearLayout llFeeControlsContainer;

  @NonNull
  public final SwitchMaterial swIncludeFee;

  @NonNull
  public final TextView tvNetworkFee;

  /**
   * Private, so an instance only comes from bind, after every argument has passed its null check.
   */
  private LayoutSendFeeBinding(@NonNull ConstraintLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull Chip chipLow, @NonNull Chip chipNormal, @NonNull Chip chipPriority,
      @NonNull ConstraintLayout clNetworkFee, @NonNull BtnExpandCollapseBinding flExpandCollapse,
      @NonNull LinearLayout llFeeControlsContainer, @NonNull SwitchMaterial swIncludeFee,
      @NonNull TextView tvNetworkFee) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.chipLow = chipLow;
    this.chipNormal = chipNormal;
    this.chipPriority = chipPriority;
    this.clNetworkFee = clNetworkFee;
    this.flExpandCollapse = flExpandCollapse;
    this.llFeeControlsContainer = llFeeControlsContainer;
    this.swIncludeFee = swIncludeFee;
    this.tvNetworkFee = tvNetworkFee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies the root's layout
    // params. When asked, addView does the attaching, and bind then runs on the same root either
    // way.
    View root = inflater.inflate(R.layout.layout_send_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendFeeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. The first
    // missing view in this order is the one reported, and later views are not searched.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipLow;
      Chip chipLow = ViewBindings.findChildViewById(rootView, id);
      if (chipLow == null) {
        break missingId;
      }

      id = R.id.chipNormal;
      Chip chipNormal = ViewBindings.findChildViewById(rootView, id);
      if (chipNormal == null) {
        break missingId;
      }

      id = R.id.chipPriority;
      Chip chipPriority = ViewBindings.findChildViewById(rootView, id);
      if (chipPriority == null) {
        break missingId;
      }

      // The layout root is itself the fee container, so it is cast rather than looked up and id is
      // not updated; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clNetworkFee = (ConstraintLayout) rootView;

      id = R.id.flExpandCollapse;
      View flExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (flExpandCollapse == null) {
        break missingId;
      }
      // Only the include's root is checked here; the nested bind checks the views inside it.
      BtnExpandCollapseBinding binding_flExpandCollapse = BtnExpandCollapseBinding.bind(flExpandCollapse);

      id = R.id.llFeeControlsContainer;
      LinearLayout llFeeControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFeeControlsContainer == null) {
        break missingId;
      }

      id = R.id.swIncludeFee;
      SwitchMaterial swIncludeFee = ViewBindings.findChildViewById(rootView, id);
      if (swIncludeFee == null) {
        break missingId;
      }

      id = R.id.tvNetworkFee;
      TextView tvNetworkFee = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkFee == null) {
        break missingId;
      }

      return new LayoutSendFeeBinding((ConstraintLayout) rootView, chipGroup, chipLow, chipNormal,
          chipPriority, clNetworkFee, binding_flExpandCollapse, llFeeControlsContainer,
          swIncludeFee, tvNetworkFee);
    }
    // Reached only through a break. For example, if chipLow is absent, id still holds R.id.chipLow
    // and the message ends with its resource name in package:id/chipLow form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
