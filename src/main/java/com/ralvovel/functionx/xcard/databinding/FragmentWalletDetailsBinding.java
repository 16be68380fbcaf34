/*
 * Holds typed references to the views of the fragment_wallet_details layout. inflate parses the
 * layout and hands the root to bind, which finds each required view by id below that root and
 * fails fast on the first one absent. The two included sub-layouts are wrapped in their own
 * binding objects, so callers reach their views through lRentWarning and lWalletDetails. The root
 * is a CoordinatorLayout and is also exposed as coordinatorWallet.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ralvovel.functionx.xcard.R;

public final class FragmentWalletDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same CoordinatorLayout that
   * bind also stores in coordinatorWallet.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierCurrencyTitle;

  @NonNull
  public final Barrier barrierLeftButton;

  @NonNull
  public final Barrier barrierRightButton;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnSell;

  @NonNull
  public final MaterialButton btnTrade;

  @NonNull
  public final MaterialCardView cardPendingTransactionWarning;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final CoordinatorLayout coordinatorWallet;

  /**
   * Binding for the included layout found under l_rent_warning, created by calling that binding's
   * own bind on the found view.
   */
  @NonNull
  public final LayoutWalletDetailsRentBinding lRentWarning;

  @NonNull
  public final LayoutWalletDetailsBinding lWalletDetails;

  @NonNull
  public final RecyclerView rvPendingTransaction;

  @NonNull
  public final SwipeRefreshLayout srlWalletDetails;

  @NonNull
  public final NestedScrollView svWallet;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCurrencySubtitle;

  @NonNull
  public final TextView tvCurrencyTitle;

  @NonNull
  public final TextView tvPendingTransactionWarning;

  /**
   * Private, so bind is the only way to build an instance; every argument has already passed a
   * null check or is the cast root, which lets all fields keep their NonNull promise.
   */
  private FragmentWalletDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Barrier barrier,
      @NonNull Barrier barrierCurrencyTitle, @NonNull Barrier barrierLeftButton,
      @NonNull Barrier barrierRightButton, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnSell, @NonNull MaterialButton btnTrade,
      @NonNull MaterialCardView cardPendingTransactionWarning,
      @NonNull ConstraintLayout clWallet, @NonNull CoordinatorLayout coordinatorWallet,
      @NonNull LayoutWalletDetailsRentBinding lRentWarning,
      @NonNull LayoutWalletDetailsBinding lWalletDetails,
      @NonNull RecyclerView rvPendingTransaction, @NonNull SwipeRefreshLayout srlWalletDetails,
      @NonNull NestedScrollView svWallet, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCurrencySubtitle, @NonNull TextView tvCurrencyTitle,
      @NonNull TextView tvPendingTransactionWarning) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.barrier = barrier;
    this.barrierCurrencyTitle = barrierCurrencyTitle;
    this.barrierLeftButton = barrierLeftButton;
    this.barrierRightButton = barrierRightButton;
    this.btnConfirm = btnConfirm;
    this.btnSell = btnSell;
    this.btnTrade = btnTrade;
    this.cardPendingTransactionWarning = cardPendingTransactionWarning;
    this.clWallet = clWallet;
    this.coordinatorWallet = coordinatorWallet;
    this.lRentWarning = lRentWarning;
    this.lWalletDetails = lWalletDetails;
    this.rvPendingTransaction = rvPendingTransaction;
    this.srlWalletDetails = srlWalletDetails;
    this.svWallet = svWallet;
    this.toolbar = toolbar;
    this.tvCurrencySubtitle = tvCurrencySubtitle;
    this.tvCurrencyTitle = tvCurrencyTitle;
    this.tvPendingTransactionWarning = tvPendingTransactionWarning;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the returned root has no layout params
   * from a container.
   */
  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always refused here and done by hand below instead.
    View root = inflater.inflate(R.layout.fragment_wallet_details, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWalletDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below, with id still
    // naming the view that was not found.
    missingId: {
      // id is assigned before each lookup, so when a break happens it holds the id of the view
      // that just came back null.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_currency_title;
      Barrier barrierCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.barrier_left_button;
      Barrier barrierLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierLeftButton == null) {
        break missingId;
      }

      id = R.id.barrier_right_button;
      Barrier barrierRightButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierRightButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_sell;
      MaterialButton btnSell = ViewBindings.findChildViewById(rootView, id);
      if (btnSell == null) {
        break missingId;
      }

      id = R.id.btn_trade;
      MaterialButton btnTrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTrade == null) {
        break missingId;
      }

      id = R.id.card_pending_transaction_warning;
      MaterialCardView cardPendingTransactionWarning = ViewBindings.findChildViewById(rootView, id);
      if (cardPendingTransactionWarning == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      // The root is cast instead of being looked up, because findChildViewById searches only below
      // rootView and would not match the root's own id; a root that is not a CoordinatorLayout
      // fails here with ClassCastException.
      CoordinatorLayout coordinatorWallet = (CoordinatorLayout) rootView;

      id = R.id.l_rent_warning;
      View lRentWarning = ViewBindings.findChildViewById(rootView, id);
      if (lRentWarning == null) {
        break missingId;
      }
      // Any check made by the nested bind runs only after the included view itself has been found,
      // so an absent include is reported with l_rent_warning.
      LayoutWalletDetailsRentBinding binding_lRentWarning = LayoutWalletDetailsRentBinding.bind(lRentWarning);

      id = R.id.l_wallet_details;
      View lWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (lWalletDetails == null) {
        break missingId;
      }
      // Same pattern as the rent warning: find the included view, then let its own binding resolve
      // the views inside it.
      LayoutWalletDetailsBinding binding_lWalletDetails = LayoutWalletDetailsBinding.bind(lWalletDetails);

      id = R.id.rv_pending_transaction;
      RecyclerView rvPendingTransaction = ViewBindings.findChildViewById(rootView, id);
      if (rvPendingTransaction == null) {
        break missingId;
      }

      id = R.id.srl_wallet_details;
      SwipeRefreshLayout srlWalletDetails = ViewBindings.findChildViewById(rootView, id);
      if (srlWalletDetails == null) {
        break missingId;
      }

      id = R.id.sv_wallet;
      NestedScrollView svWallet = ViewBindings.findChildViewById(rootView, id);
      if (svWallet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_currency_subtitle;
      TextView tvCurrencySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySubtitle == null) {
        break missingId;
      }

      id = R.id.tv_currency_title;
      TextView tvCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_pending_transaction_warning;
      TextView tvPendingTransactionWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTransactionWarning == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as coordinatorWallet, so both
      // fields refer to the same view.
      return new FragmentWalletDetailsBinding((CoordinatorLayout) rootView, appBar, barrier,
          barrierCurrencyTitle, barrierLeftButton, barrierRightButton, btnConfirm, btnSell,
          btnTrade, cardPendingTransactionWarning, clWallet, coordinatorWallet,
          binding_lRentWarning, binding_lWalletDetails, rvPendingTransaction, srlWalletDetails,
          svWallet, toolbar, tvCurrencySubtitle, tvCurrencyTitle, tvPendingTransactionWarning);
    }
    // Reached only through a break. For example, if app_bar through btn_confirm are found but
    // btn_sell is not, id still holds R.id.btn_sell and the message ends in the full resource
    // name, in package:id/btn_sell form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
