/*
 * Binds the wallet details section: a balance card with two nested bindings, one for the balance
 * and one for a balance error, plus chips, a QR image view, several text views, and a Barrier and
 * Guideline used for positioning. inflate creates layout_wallet_details and hands the root to
 * bind. bind finds each child by its snake_case id in field order, wraps the two included layouts
 * in their own bindings, and throws on the first absent view. Callers read the views from public
 * final fields. The root FrameLayout is both the value of getRoot and the flAddress field.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.ralvovel.functionx.xcard.R;

public final class LayoutWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A Barrier and a Guideline only position other ConstraintLayout children and draw nothing, yet
   * bind still requires both ids to be present.
   */
  @NonNull
  public final Barrier barrierBalance;

  @NonNull
  public final Chip btnCopy;

  @NonNull
  public final Chip btnShare;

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
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * lBalance and lBalanceError are nested bindings over included layouts, so both includes must be
   * present in the inflated tree.
   */
  @NonNull
  public final LayoutBalanceWalletDetailsBinding lBalance;

  @NonNull
  public final LayoutBalanceErrorBinding lBalanceError;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvReceiveMessage;

  /**
   * Private; the only caller is bind, after each view has been found.
   */
  private LayoutWalletDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierBalance, @NonNull Chip btnCopy, @NonNull Chip btnShare,
      @NonNull MaterialCardView cardBalance, @NonNull Chip chipDefault,
      @NonNull ChipGroup chipGroupAddressType, @NonNull Chip chipLegacy,
      @NonNull ConstraintLayout clAddress, @NonNull FrameLayout flAddress,
      @NonNull Guideline guideline, @NonNull ImageView ivQrCode,
      @NonNull LayoutBalanceWalletDetailsBinding lBalance,
      @NonNull LayoutBalanceErrorBinding lBalanceError, @NonNull TextView tvAddress,
      @NonNull TextView tvExplore, @NonNull TextView tvReceiveMessage) {
    this.rootView = rootView;
    this.barrierBalance = barrierBalance;
    this.btnCopy = btnCopy;
    this.btnShare = btnShare;
    this.cardBalance = cardBalance;
    this.chipDefault = chipDefault;
    this.chipGroupAddressType = chipGroupAddressType;
    this.chipLegacy = chipLegacy;
    this.clAddress = clAddress;
    this.flAddress = flAddress;
    this.guideline = guideline;
    this.ivQrCode = ivQrCode;
    this.lBalance = lBalance;
    this.lBalanceError = lBalanceError;
    this.tvAddress = tvAddress;
    this.tvExplore = tvExplore;
    this.tvReceiveMessage = tvReceiveMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when a parent is given, so the parent only supplies
    // layout params. addView attaches the root afterwards on request, and bind runs on the same
    // root either way.
    View root = inflater.inflate(R.layout.layout_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that lookup's
    // id, and the views after it are not searched.
    missingId: {
      id = R.id.barrier_balance;
      Barrier barrierBalance = ViewBindings.findChildViewById(rootView, id);
      if (barrierBalance == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Chip btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_share;
      Chip btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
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
      // clAddress is found by id below the root, unlike flAddress, which is the root itself.
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      // No id is assigned here because nothing is searched; a root that is not a FrameLayout
      // throws ClassCastException at this cast.
      FrameLayout flAddress = (FrameLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.l_balance;
      View lBalance = ViewBindings.findChildViewById(rootView, id);
      if (lBalance == null) {
        break missingId;
      }
      // Only the include's root is checked here, and the nested bind handles its children;
      // lBalanceError below is treated the same way.
      LayoutBalanceWalletDetailsBinding binding_lBalance = LayoutBalanceWalletDetailsBinding.bind(lBalance);

      id = R.id.l_balance_error;
      View lBalanceError = ViewBindings.findChildViewById(rootView, id);
      if (lBalanceError == null) {
        break missingId;
      }
      LayoutBalanceErrorBinding binding_lBalanceError = LayoutBalanceErrorBinding.bind(lBalanceError);

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_explore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tv_receive_message;
      TextView tvReceiveMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveMessage == null) {
        break missingId;
      }

      return new LayoutWalletDetailsBinding((FrameLayout) rootView, barrierBalance, btnCopy,
          btnShare, cardBalance, chipDefault, chipGroupAddressType, chipLegacy, clAddress,
          flAddress, guideline, ivQrCode, binding_lBalance, binding_lBalanceError, tvAddress,
          tvExplore, tvReceiveMessage);
    }
    // Example: with tv_address present but tv_explore absent, the chain stops at tv_explore, and
    // the message reports that id's resource name in package:id/tv_explore form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
