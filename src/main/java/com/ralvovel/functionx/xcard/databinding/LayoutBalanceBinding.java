/*
 * Binds the layout_balance layout, a ConstraintLayout root with two Groups, ten text views and a
 * divider. bind resolves the thirteen children in declaration order and stops at the first missing
 * ID, throwing NullPointerException with that ID's resource name, so every field of a returned
 * binding is non-null. The fields are public and final, and getRoot returns the root for placement
 * in a container.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class LayoutBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and groupError are ConstraintLayout Group helpers: setting a Group's visibility applies
   * it to every view the Group references in the XML.
   */
  @NonNull
  public final Group groupBaseCurrency;

  @NonNull
  public final Group groupError;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBaseAmount;

  @NonNull
  public final TextView tvBaseCurrency;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvPlaceholder;

  @NonNull
  public final TextView tvStatusError;

  @NonNull
  public final TextView tvStatusErrorMessage;

  @NonNull
  public final TextView tvStatusLoading;

  @NonNull
  public final TextView tvStatusVerified;

  /**
   * Declared as plain View, so the lookup accepts any view class carrying this ID.
   */
  @NonNull
  public final View vDivider;

  /**
   * Called only from bind with results that passed their null checks.
   */
  private LayoutBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBaseCurrency, @NonNull Group groupError, @NonNull TextView tvAmount,
      @NonNull TextView tvBaseAmount, @NonNull TextView tvBaseCurrency,
      @NonNull TextView tvCurrency, @NonNull TextView tvFiatAmount,
      @NonNull TextView tvPlaceholder, @NonNull TextView tvStatusError,
      @NonNull TextView tvStatusErrorMessage, @NonNull TextView tvStatusLoading,
      @NonNull TextView tvStatusVerified, @NonNull View vDivider) {
    this.rootView = rootView;
    this.groupBaseCurrency = groupBaseCurrency;
    this.groupError = groupError;
    this.tvAmount = tvAmount;
    this.tvBaseAmount = tvBaseAmount;
    this.tvBaseCurrency = tvBaseCurrency;
    this.tvCurrency = tvCurrency;
    this.tvFiatAmount = tvFiatAmount;
    this.tvPlaceholder = tvPlaceholder;
    this.tvStatusError = tvStatusError;
    this.tvStatusErrorMessage = tvStatusErrorMessage;
    this.tvStatusLoading = tvStatusLoading;
    this.tvStatusVerified = tvStatusVerified;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater; if attachToParent is true, the view is added by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value, the ID that failed, is still readable at
    // the throw.
    int id;
    // Thirteen lookups in a fixed order; any null jumps past the constructor call, so no partially
    // filled binding is ever made.
    missingId: {
      id = R.id.group_base_currency;
      // findChildViewById searches beneath rootView and returns null if no descendant has this ID.
      Group groupBaseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (groupBaseCurrency == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_base_amount;
      TextView tvBaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseAmount == null) {
        break missingId;
      }

      id = R.id.tv_base_currency;
      TextView tvBaseCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_fiat_amount;
      TextView tvFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatAmount == null) {
        break missingId;
      }

      id = R.id.tv_placeholder;
      TextView tvPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_status_error;
      TextView tvStatusError = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusError == null) {
        break missingId;
      }

      id = R.id.tv_status_error_message;
      TextView tvStatusErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_status_loading;
      TextView tvStatusLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLoading == null) {
        break missingId;
      }

      id = R.id.tv_status_verified;
      TextView tvStatusVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusVerified == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed; a different root type
      // fails here with ClassCastException.
      return new LayoutBalanceBinding((ConstraintLayout) rootView, groupBaseCurrency, groupError,
          tvAmount, tvBaseAmount, tvBaseCurrency, tvCurrency, tvFiatAmount, tvPlaceholder,
          tvStatusError, tvStatusErrorMessage, tvStatusLoading, tvStatusVerified, vDivider);
    }
    // For example, if tv_status_verified were absent, the first eleven lookups pass, id is
    // R.id.tv_status_verified, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
