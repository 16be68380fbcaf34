/*
 * Binds the card_balance resource: the FrameLayout root also serves as flBalance, a
 * MaterialCardView is looked up directly, and the two included layouts l_balance and
 * l_balance_error are each wrapped by their own binding. bind checks the ids in a fixed order and
 * throws on the first one missing, so a caller gets either a complete binding or an exception.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvovel.functionx.xcard.R;

public final class CardBalanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardBalance;

  /**
   * Same object as rootView; no separate lookup is made for it.
   */
  @NonNull
  public final FrameLayout flBalance;

  @NonNull
  public final LayoutBalanceBinding lBalance;

  @NonNull
  public final LayoutBalanceErrorBinding lBalanceError;

  private CardBalanceBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardBalance, @NonNull FrameLayout flBalance,
      @NonNull LayoutBalanceBinding lBalance, @NonNull LayoutBalanceErrorBinding lBalanceError) {
    this.rootView = rootView;
    this.cardBalance = cardBalance;
    this.flBalance = flBalance;
    this.lBalance = lBalance;
    this.lBalanceError = lBalanceError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true the root is then added to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.card_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBalanceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.card_balance;
      MaterialCardView cardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardBalance == null) {
        break missingId;
      }

      // Assigned between lookups without touching id, since the root needs no search and cannot be
      // missing.
      FrameLayout fl_balance = (FrameLayout) rootView;

      id = R.id.l_balance;
      View lBalance = ViewBindings.findChildViewById(rootView, id);
      if (lBalance == null) {
        break missingId;
      }
      LayoutBalanceBinding binding_lBalance = LayoutBalanceBinding.bind(lBalance);

      id = R.id.l_balance_error;
      View lBalanceError = ViewBindings.findChildViewById(rootView, id);
      if (lBalanceError == null) {
        break missingId;
      }
      // A missing view inside the error layout surfaces from LayoutBalanceErrorBinding.bind, not
      // from the handler below.
      LayoutBalanceErrorBinding binding_lBalanceError = LayoutBalanceErrorBinding.bind(lBalanceError);

      return new CardBalanceBinding((FrameLayout) rootView, cardBalance, fl_balance, binding_lBalance,
          binding_lBalanceError);
    }
    // id holds whichever lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
