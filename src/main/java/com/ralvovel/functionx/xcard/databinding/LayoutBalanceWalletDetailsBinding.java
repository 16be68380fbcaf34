/*
 * Binds the wallet balance details layout: a ConstraintLayout root with a Group, a currency image
 * and five text views for amounts, status, error and a token letter. Instances come only through
 * inflate or bind. bind resolves the seven children by id in a fixed order and returns only when
 * all are found. The fields are final and set once, so a binding stays tied to the view tree it
 * was built from.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class LayoutBalanceWalletDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references; it
   * does not contain them as children.
   */
  @NonNull
  public final Group groupBalance;

  @NonNull
  public final ImageFilterView ivCurrency;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTokenLetter;

  /**
   * Private; bind is the sole caller and passes only views it has checked for null.
   */
  private LayoutBalanceWalletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBalance, @NonNull ImageFilterView ivCurrency, @NonNull TextView tvAmount,
      @NonNull TextView tvError, @NonNull TextView tvFiatAmount, @NonNull TextView tvStatus,
      @NonNull TextView tvTokenLetter) {
    this.rootView = rootView;
    this.groupBalance = groupBalance;
    this.ivCurrency = ivCurrency;
    this.tvAmount = tvAmount;
    this.tvError = tvError;
    this.tvFiatAmount = tvFiatAmount;
    this.tvStatus = tvStatus;
    this.tvTokenLetter = tvTokenLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent's layout
    // parameters still apply. The view is then added by hand only when attachToParent is true, and
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_balance_wallet_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceWalletDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If both tv_amount and tv_status are
    // absent, the exception names only tv_amount.
    missingId: {
      id = R.id.group_balance;
      Group groupBalance = ViewBindings.findChildViewById(rootView, id);
      if (groupBalance == null) {
        break missingId;
      }

      id = R.id.iv_currency;
      ImageFilterView ivCurrency = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrency == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_fiat_amount;
      TextView tvFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatAmount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_token_letter;
      TextView tvTokenLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenLetter == null) {
        break missingId;
      }

      return new LayoutBalanceWalletDetailsBinding((ConstraintLayout) rootView, groupBalance,
          ivCurrency, tvAmount, tvError, tvFiatAmount, tvStatus, tvTokenLetter);
    }
    // Reached only by a break, after id has been set. getResourceName gives the full
    // package:type/entry name, so the message shows a readable id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
