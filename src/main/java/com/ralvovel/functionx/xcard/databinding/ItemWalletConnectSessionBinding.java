/*
 * Binds the item_wallet_connect_session layout, a ConstraintLayout root holding a disconnect Chip
 * and two text views. inflate creates the view tree and hands it to bind, which looks up the three
 * children in order and throws NullPointerException naming the first absent one, so a returned
 * binding never holds a null field.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.ralvovel.functionx.xcard.R;

public final class ItemWalletConnectSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip btnDisconnect;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvDAppName;

  private ItemWalletConnectSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chip btnDisconnect, @NonNull TextView tvCardId, @NonNull TextView tvDAppName) {
    this.rootView = rootView;
    this.btnDisconnect = btnDisconnect;
    this.tvCardId = tvCardId;
    this.tvDAppName = tvDAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletConnectSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletConnectSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs layout params here; the view is added below when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet_connect_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletConnectSessionBinding bind(@NonNull View rootView) {
    int id;
    // id stays set to the lookup in progress, so a break leaves it pointing at the missing view
    // for the message below.
    missingId: {
      id = R.id.btn_disconnect;
      Chip btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_d_app_name;
      TextView tvDAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvDAppName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException even though all three children were found.
      return new ItemWalletConnectSessionBinding((ConstraintLayout) rootView, btnDisconnect,
          tvCardId, tvDAppName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
