/*
 * Binds a button row holding two MaterialButtons and a Guideline from layout_wallet_long_buttons.
 * inflate creates the view and bind confirms each child exists before building the binding. No
 * field aliases the root; it is reachable only through getRoot, typed as ConstraintLayout.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvovel.functionx.xcard.R;

public final class LayoutWalletLongButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmLong;

  @NonNull
  public final MaterialButton btnScanLong;

  /**
   * The Guideline only positions other views, yet bind treats a missing one as an error just like
   * a missing button.
   */
  @NonNull
  public final Guideline guideline;

  private LayoutWalletLongButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirmLong, @NonNull MaterialButton btnScanLong,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.btnConfirmLong = btnConfirmLong;
    this.btnScanLong = btnScanLong;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletLongButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletLongButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a given parent only supplies layout params; addView attaches
    // the root on request before bind.
    View root = inflater.inflate(R.layout.layout_wallet_long_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletLongButtonsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // id records the current lookup, so the code after this labeled block can name whichever view
    // was missing.
    missingId: {
      id = R.id.btn_confirm_long;
      MaterialButton btnConfirmLong = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmLong == null) {
        break missingId;
      }

      id = R.id.btn_scan_long;
      MaterialButton btnScanLong = ViewBindings.findChildViewById(rootView, id);
      if (btnScanLong == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed; a root of another type fails
      // with ClassCastException instead of the missing-view error.
      return new LayoutWalletLongButtonsBinding((ConstraintLayout) rootView, btnConfirmLong,
          btnScanLong, guideline);
    }
    // For example, a layout lacking btn_scan_long produces a message naming btn_scan_long, and the
    // guideline lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
