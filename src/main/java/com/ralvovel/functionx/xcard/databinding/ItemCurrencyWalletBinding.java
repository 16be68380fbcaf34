/*
 * Holds typed references to the views of the item_currency_wallet layout: a FrameLayout root, a
 * card, two guidelines, an image view and eight text views. Both inflate overloads end in bind,
 * which looks each child up by ID and throws on the first one not found, so a returned instance
 * has every field set. Only bind creates instances, through the private constructor, and all
 * fields are final, so the references stay fixed for the binding's life.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvovel.functionx.xcard.R;

public final class ItemCurrencyWalletBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardWallet;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageFilterView ivCurrency;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountFiat;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvExchangeRate;

  @NonNull
  public final TextView tvStatusErrorMessage;

  @NonNull
  public final TextView tvStatusLoading;

  @NonNull
  public final TextView tvTokenLetter;

  /**
   * Only reached from bind after each lookup has returned non-null, so the NonNull annotations
   * hold for every field.
   */
  private ItemCurrencyWalletBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardWallet, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageFilterView ivCurrency,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountFiat, @NonNull TextView tvCurrency,
      @NonNull TextView tvCurrencySymbol, @NonNull TextView tvExchangeRate,
      @NonNull TextView tvStatusErrorMessage, @NonNull TextView tvStatusLoading,
      @NonNull TextView tvTokenLetter) {
    this.rootView = rootView;
    this.cardWallet = cardWallet;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivCurrency = ivCurrency;
    this.tvAmount = tvAmount;
    this.tvAmountFiat = tvAmountFiat;
    this.tvCurrency = tvCurrency;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvExchangeRate = tvExchangeRate;
    this.tvStatusErrorMessage = tvStatusErrorMessage;
    this.tvStatusLoading = tvStatusLoading;
    this.tvTokenLetter = tvTokenLetter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrencyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its layout_ attributes
    // from the XML are ignored; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrencyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it
    // without adding the view; attaching happens below instead. With attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_currency_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrencyWalletBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the ID of the failed lookup when a
    // break jumps to the throw.
    int id;
    // Lookups run in a fixed order and the first null breaks out, so the message names only the
    // first missing view even when several are absent.
    missingId: {
      id = R.id.card_wallet;
      MaterialCardView cardWallet = ViewBindings.findChildViewById(rootView, id);
      if (cardWallet == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      id = R.id.tv_amount_fiat;
      TextView tvAmountFiat = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountFiat == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_currency_symbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tv_exchange_rate;
      TextView tvExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeRate == null) {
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

      id = R.id.tv_token_letter;
      TextView tvTokenLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenLetter == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; any other root type throws ClassCastException here,
      // after every lookup has passed.
      return new ItemCurrencyWalletBinding((FrameLayout) rootView, cardWallet, guideline,
          guideline2, ivCurrency, tvAmount, tvAmountFiat, tvCurrency, tvCurrencySymbol,
          tvExchangeRate, tvStatusErrorMessage, tvStatusLoading, tvTokenLetter);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
