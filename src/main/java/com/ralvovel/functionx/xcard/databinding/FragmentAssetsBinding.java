/*
 * Binds the fragment_assets resource by looking up eleven required views by id beneath its
 * FrameLayout root. Four of them, the address layout, the long and short button rows and the
 * balance card, are included layouts that get their own binding classes. The root also fills
 * coordinatorWallet. CardBalanceBinding.bind in turn binds its own two nested layouts, so building
 * this binding reaches at least two levels of nested bindings. Lookups run in a fixed order, and
 * the first missing id aborts binding with an exception that names it.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralvovel.functionx.xcard.R;

public final class FragmentAssetsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A MaterialCardView, not a button widget, despite the btn prefix of its id.
   */
  @NonNull
  public final MaterialCardView btnAddToken;

  @NonNull
  public final MaterialButton btnScanMultiwallet;

  @NonNull
  public final ConstraintLayout clWallet;

  /**
   * Same object as rootView; bind assigns the cast root here.
   */
  @NonNull
  public final FrameLayout coordinatorWallet;

  @NonNull
  public final LayoutAddressBinding lAddress;

  @NonNull
  public final LayoutWalletLongButtonsBinding lButtonsLong;

  @NonNull
  public final LayoutWalletShortButtonsBinding lButtonsShort;

  /**
   * Nested binding whose own bind has already resolved its card, balance and error views.
   */
  @NonNull
  public final CardBalanceBinding lCardBalance;

  /**
   * bind sets no adapter or layout manager on either list.
   */
  @NonNull
  public final RecyclerView rvMultiwallet;

  @NonNull
  public final RecyclerView rvPendingTransaction;

  /**
   * Looked up like any other child; bind registers no refresh listener on it.
   */
  @NonNull
  public final SwipeRefreshLayout srlWallet;

  @NonNull
  public final NestedScrollView svWallet;

  private FragmentAssetsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView btnAddToken, @NonNull MaterialButton btnScanMultiwallet,
      @NonNull ConstraintLayout clWallet, @NonNull FrameLayout coordinatorWallet,
      @NonNull LayoutAddressBinding lAddress, @NonNull LayoutWalletLongButtonsBinding lButtonsLong,
      @NonNull LayoutWalletShortButtonsBinding lButtonsShort, @NonNull CardBalanceBinding lCardBalance,
      @NonNull RecyclerView rvMultiwallet, @NonNull RecyclerView rvPendingTransaction,
      @NonNull SwipeRefreshLayout srlWallet, @NonNull NestedScrollView svWallet) {
    this.rootView = rootView;
    this.btnAddToken = btnAddToken;
    this.btnScanMultiwallet = btnScanMultiwallet;
    this.clWallet = clWallet;
    this.coordinatorWallet = coordinatorWallet;
    this.lAddress = lAddress;
    this.lButtonsLong = lButtonsLong;
    this.lButtonsShort = lButtonsShort;
    this.lCardBalance = lCardBalance;
    this.rvMultiwallet = rvMultiwallet;
    this.rvPendingTransaction = rvPendingTransaction;
    this.srlWallet = srlWallet;
    this.svWallet = svWallet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssetsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup first stores its id, which is what the failure path reports if the view is
      // null.
      id = R.id.btn_add_token;
      MaterialCardView btnAddToken = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToken == null) {
        break missingId;
      }

      id = R.id.btn_scan_multiwallet;
      MaterialButton btnScanMultiwallet = ViewBindings.findChildViewById(rootView, id);
      if (btnScanMultiwallet == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      // Assigning the root needs no lookup and leaves id unchanged, since the root cannot be
      // missing.
      FrameLayout coordinatorWallet = (FrameLayout) rootView;

      id = R.id.l_address;
      View lAddress = ViewBindings.findChildViewById(rootView, id);
      if (lAddress == null) {
        break missingId;
      }
      LayoutAddressBinding binding_lAddress = LayoutAddressBinding.bind(lAddress);

      id = R.id.l_buttons_long;
      View lButtonsLong = ViewBindings.findChildViewById(rootView, id);
      if (lButtonsLong == null) {
        break missingId;
      }
      // The long and short button rows are separate included layouts, each bound by its own class.
      LayoutWalletLongButtonsBinding binding_lButtonsLong = LayoutWalletLongButtonsBinding
          .bind(lButtonsLong);

      id = R.id.l_buttons_short;
      View lButtonsShort = ViewBindings.findChildViewById(rootView, id);
      if (lButtonsShort == null) {
        break missingId;
      }
      LayoutWalletShortButtonsBinding binding_lButtonsShort = LayoutWalletShortButtonsBinding
          .bind(lButtonsShort);

      id = R.id.l_card_balance;
      View lCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (lCardBalance == null) {
        break missingId;
      }
      // A missing view inside the balance card throws from CardBalanceBinding.bind before the
      // remaining lookups below run.
      CardBalanceBinding binding_lCardBalance = CardBalanceBinding.bind(lCardBalance);

      id = R.id.rv_multiwallet;
      RecyclerView rvMultiwallet = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiwallet == null) {
        break missingId;
      }

      id = R.id.rv_pending_transaction;
      RecyclerView rvPendingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingTransaction == null) {
        break missingId;
      }

      id = R.id.srl_wallet;
      SwipeRefreshLayout srlWallet = ViewBindings.findChildViewById(rootView, id);
      if (srlWallet == null) {
        break missingId;
      }

      id = R.id.sv_wallet;
      NestedScrollView svWallet = ViewBindings.findChildViewById(rootView, id);
      if (svWallet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching the type of
      // coordinatorWallet.
      return new FragmentAssetsBinding((FrameLayout) rootView, btnAddToken, btnScanMultiwallet,
          clWallet, coordinatorWallet, binding_lAddress, binding_lButtonsLong, binding_lButtonsShort,
          binding_lCardBalance, rvMultiwallet, rvPendingTransaction, srlWallet, svWallet);
    }
    // For example, if srl_wallet is absent, id still holds R.id.srl_wallet and the message ends
    // with its package:id/srl_wallet resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
