/*
 * Binds a card showing a rent warning title and message. inflate creates
 * layout_wallet_details_rent, and bind checks the two text views and wraps them together with the
 * card root. The root MaterialCardView is exposed both through getRoot and as cardBalance.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralvovel.functionx.xcard.R;

public final class LayoutWalletDetailsRentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardBalance;

  @NonNull
  public final TextView tvRentWarningMessage;

  @NonNull
  public final TextView tvRentWarningTitle;

  /**
   * Reached only from bind, once both text views are found.
   */
  private LayoutWalletDetailsRentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardBalance, @NonNull TextView tvRentWarningMessage,
      @NonNull TextView tvRentWarningTitle) {
    this.rootView = rootView;
    this.cardBalance = cardBalance;
    this.tvRentWarningMessage = tvRentWarningMessage;
    this.tvRentWarningTitle = tvRentWarningTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletDetailsRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletDetailsRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only contributes layout params; addView attaches the
    // root when asked.
    View root = inflater.inflate(R.layout.layout_wallet_details_rent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletDetailsRentBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // The card is the layout root, so it is cast instead of looked up; a root of another type
      // throws ClassCastException before any id check.
      MaterialCardView cardBalance = (MaterialCardView) rootView;

      id = R.id.tv_rent_warning_message;
      TextView tvRentWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvRentWarningMessage == null) {
        break missingId;
      }

      id = R.id.tv_rent_warning_title;
      TextView tvRentWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRentWarningTitle == null) {
        break missingId;
      }

      return new LayoutWalletDetailsRentBinding((MaterialCardView) rootView, cardBalance,
          tvRentWarningMessage, tvRentWarningTitle);
    }
    // If the title is missing but the message is present, id holds R.id.tv_rent_warning_title,
    // because the message lookup ran first and passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
