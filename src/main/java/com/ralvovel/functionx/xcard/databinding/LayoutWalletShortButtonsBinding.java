/*
 * Binds a row of three MaterialButtons named for confirm, scan and trade from
 * layout_wallet_short_buttons. Both inflate overloads end in bind. bind checks each button by id
 * in that order and throws on the first one that is absent. Callers then read the buttons from the
 * public fields and the ConstraintLayout root from getRoot.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvovel.functionx.xcard.R;

public final class LayoutWalletShortButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final MaterialButton btnTrade;

  /**
   * Private, so a binding can only exist after bind has found all three buttons.
   */
  private LayoutWalletShortButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnScan,
      @NonNull MaterialButton btnTrade) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnScan = btnScan;
    this.btnTrade = btnTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletShortButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletShortButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only shapes layout params; addView attaches the
    // root when the caller asks.
    View root = inflater.inflate(R.layout.layout_wallet_short_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletShortButtonsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // A break skips the return, so control reaches the error only with id set to the failed
    // lookup.
    missingId: {
      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btn_trade;
      MaterialButton btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      // The cast comes after all lookups; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutWalletShortButtonsBinding((ConstraintLayout) rootView, btnConfirm, btnScan,
          btnTrade);
    }
    // If both btn_scan and btn_trade are missing, only btn_scan is reported, because its check
    // runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
