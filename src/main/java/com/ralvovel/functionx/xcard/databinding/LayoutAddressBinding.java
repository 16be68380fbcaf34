/*
 * Binds the layout_address layout, a FrameLayout root containing a balance card, copy and QR
 * buttons typed as FrameLayouts, a ChipGroup with two chips, a groupPayid Group and several image
 * and text views. bind looks up sixteen children by ID in a fixed order and throws
 * NullPointerException naming the first missing one; the seventeenth public view, flAddress, is
 * not looked up but taken from the root itself. Both inflate overloads route through bind, and
 * only bind builds instances.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ralvovel.functionx.xcard.R;

public final class LayoutAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnCopy;

  @NonNull
  public final FrameLayout btnShowQr;

  @NonNull
  public final MaterialCardView cardBalance;

  @NonNull
  public final Chip chipDefault;

  @NonNull
  public final ChipGroup chipGroupAddressType;

  @NonNull
  public final Chip chipLegacy;

  @NonNull
  public final ConstraintLayout clAddress;

  /**
   * Same object as rootView: bind assigns it from the root by cast, so changes through either
   * reference affect one view.
   */
  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final Group groupPayid;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivPayidIcon;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCreatePayid;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvPayidAddress;

  @NonNull
  public final View vPayidDivider;

  /**
   * Takes rootView and flAddress separately although bind passes the same FrameLayout for both.
   */
  private LayoutAddressBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnCopy,
      @NonNull FrameLayout btnShowQr, @NonNull MaterialCardView cardBalance,
      @NonNull Chip chipDefault, @NonNull ChipGroup chipGroupAddressType, @NonNull Chip chipLegacy,
      @NonNull ConstraintLayout clAddress, @NonNull FrameLayout flAddress,
      @NonNull Group groupPayid, @NonNull ImageView ivCopy, @NonNull ImageView ivPayidIcon,
      @NonNull ImageView ivQr, @NonNull TextView tvAddress, @NonNull TextView tvCreatePayid,
      @NonNull TextView tvExplore, @NonNull TextView tvPayidAddress, @NonNull View vPayidDivider) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnShowQr = btnShowQr;
    this.cardBalance = cardBalance;
    this.chipDefault = chipDefault;
    this.chipGroupAddressType = chipGroupAddressType;
    this.chipLegacy = chipLegacy;
    this.clAddress = clAddress;
    this.flAddress = flAddress;
    this.groupPayid = groupPayid;
    this.ivCopy = ivCopy;
    this.ivPayidIcon = ivPayidIcon;
    this.ivQr = ivQr;
    this.tvAddress = tvAddress;
    this.tvCreatePayid = tvCreatePayid;
    this.tvExplore = tvExplore;
    this.tvPayidAddress = tvPayidAddress;
    this.vPayidDivider = vPayidDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false; the returned root has no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, so a null parent is only
    // allowed with attachToParent false.
    View root = inflater.inflate(R.layout.layout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves this block it holds the ID that
    // returned null.
    missingId: {
      id = R.id.btn_copy;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the ID is absent.
      FrameLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_show_qr;
      FrameLayout btnShowQr = ViewBindings.findChildViewById(rootView, id);
      if (btnShowQr == null) {
        break missingId;
      }

      id = R.id.card_balance;
      MaterialCardView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      id = R.id.chip_default;
      Chip chipDefault = ViewBindings.findChildViewById(rootView, id);
      if (chipDefault == null) {
        break missingId;
      }

      id = R.id.chip_group_address_type;
      ChipGroup chipGroupAddressType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAddressType == null) {
        break missingId;
      }

      id = R.id.chip_legacy;
      Chip chipLegacy = ViewBindings.findChildViewById(rootView, id);
      if (chipLegacy == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since findChildViewById does not match
      // the root itself. Because this cast runs mid-sequence, a root that isn't a FrameLayout
      // throws ClassCastException before groupPayid and later IDs are checked.
      FrameLayout flAddress = (FrameLayout) rootView;

      id = R.id.group_payid;
      Group groupPayid = ViewBindings.findChildViewById(rootView, id);
      if (groupPayid == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_payid_icon;
      ImageView ivPayidIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayidIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_create_payid;
      TextView tvCreatePayid = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatePayid == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_payid_address;
      TextView tvPayidAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPayidAddress == null) {
        break missingId;
      }

      id = R.id.v_payid_divider;
      // Typed as plain View, so any view class with this ID passes; only its presence is checked.
      View vPayidDivider = ViewBindings.findChildViewById(rootView, id);
      if (vPayidDivider == null) {
        break missingId;
      }

      // rootView is cast again here and passed twice, once as the root and once as flAddress.
      return new LayoutAddressBinding((FrameLayout) rootView, btnCopy, btnShowQr, cardBalance,
          chipDefault, chipGroupAddressType, chipLegacy, clAddress, flAddress, groupPayid, ivCopy,
          ivPayidIcon, ivQr, tvAddress, tvCreatePayid, tvExplore, tvPayidAddress, vPayidDivider);
    }
    // For example, if tv_explore were missing, every earlier lookup succeeded and id equals
    // R.id.tv_explore, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
