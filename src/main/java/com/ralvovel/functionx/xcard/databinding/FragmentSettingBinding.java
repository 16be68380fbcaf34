/*
 * Binds the settings screen's layout to typed view references so callers reach each view through a
 * field instead of looking it up by id. Either inflate overload builds the layout from
 * R.layout.fragment_setting and passes the root to bind, which looks up every required child by id
 * and stops at the first one it cannot find. bind throws NullPointerException naming the missing
 * id, so a returned binding always has every field set. All fields are final and fixed at
 * construction; the class keeps no other state.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ralvovel.functionx.xcard.R;

/**
 * Immutable holder for one inflated settings layout; instances come only from bind, since the
 * constructor is private.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clWallet;

  /**
   * Not a separate lookup: bind sets this to the same root view, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorWallet;

  @NonNull
  public final LinearLayoutCompat llManageSecurity;

  @NonNull
  public final NestedScrollView svWallet;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvAppCurrency;

  @NonNull
  public final TextView tvAppCurrencyTitle;

  @NonNull
  public final TextView tvCardId;

  @NonNull
  public final TextView tvCardIdTitle;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardTou;

  @NonNull
  public final TextView tvCreateBackup;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvIssuer;

  @NonNull
  public final TextView tvIssuerTitle;

  @NonNull
  public final TextView tvResetToFactory;

  @NonNull
  public final TextView tvSecurity;

  @NonNull
  public final TextView tvSecurityTitle;

  @NonNull
  public final TextView tvSendFeedback;

  @NonNull
  public final TextView tvSettingsTitle;

  @NonNull
  public final TextView tvSignedHashes;

  @NonNull
  public final TextView tvSignedHashesTitle;

  @NonNull
  public final TextView tvWalletConnect;

  /**
   * Private so every instance passes through bind's null checks; it stores each argument without
   * further checks.
   */
  private FragmentSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout clWallet, @NonNull CoordinatorLayout coordinatorWallet,
      @NonNull LinearLayoutCompat llManageSecurity, @NonNull NestedScrollView svWallet,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvAppCurrency,
      @NonNull TextView tvAppCurrencyTitle, @NonNull TextView tvCardId,
      @NonNull TextView tvCardIdTitle, @NonNull TextView tvCardTitle, @NonNull TextView tvCardTou,
      @NonNull TextView tvCreateBackup, @NonNull TextView tvDisclaimer, @NonNull TextView tvIssuer,
      @NonNull TextView tvIssuerTitle, @NonNull TextView tvResetToFactory,
      @NonNull TextView tvSecurity, @NonNull TextView tvSecurityTitle,
      @NonNull TextView tvSendFeedback, @NonNull TextView tvSettingsTitle,
      @NonNull TextView tvSignedHashes, @NonNull TextView tvSignedHashesTitle,
      @NonNull TextView tvWalletConnect) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clWallet = clWallet;
    this.coordinatorWallet = coordinatorWallet;
    this.llManageSecurity = llManageSecurity;
    this.svWallet = svWallet;
    this.toolbar = toolbar;
    this.tvAppCurrency = tvAppCurrency;
    this.tvAppCurrencyTitle = tvAppCurrencyTitle;
    this.tvCardId = tvCardId;
    this.tvCardIdTitle = tvCardIdTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvCardTou = tvCardTou;
    this.tvCreateBackup = tvCreateBackup;
    this.tvDisclaimer = tvDisclaimer;
    this.tvIssuer = tvIssuer;
    this.tvIssuerTitle = tvIssuerTitle;
    this.tvResetToFactory = tvResetToFactory;
    this.tvSecurity = tvSecurity;
    this.tvSecurityTitle = tvSecurityTitle;
    this.tvSendFeedback = tvSendFeedback;
    this.tvSettingsTitle = tvSettingsTitle;
    this.tvSignedHashes = tvSignedHashes;
    this.tvSignedHashesTitle = tvSignedHashesTitle;
    this.tvWalletConnect = tvWalletConnect;
  }

  /**
   * Satisfies ViewBinding, letting generic code get the top-level view to hand to a fragment or
   * add to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with no parent and no attach, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root from that container's
   * type; attachToParent only decides whether the root is also added to it.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the layout's own root rather than the parent;
    // attaching is done by hand below, which keeps the return value the binding's root in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the layout's root CoordinatorLayout; the casts below throw ClassCastException
   * for any other root type, and children are searched among its descendants by id.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    // Labeled block used in place of a goto: success returns from inside it, and any break falls
    // through to the error path after it.
    missingId: {
      // id is updated before each lookup so that, on a break, it holds exactly the id that was not
      // found.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      // The cast runs after the app_bar and cl_wallet lookups, so a missing one of those is
      // reported before a wrong root type would be.
      CoordinatorLayout coordinatorWallet = (CoordinatorLayout) rootView;

      id = R.id.ll_manage_security;
      LinearLayoutCompat llManageSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llManageSecurity == null) {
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

      id = R.id.tv_app_currency;
      TextView tvAppCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCurrency == null) {
        break missingId;
      }

      id = R.id.tv_app_currency_title;
      TextView tvAppCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCurrencyTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_id;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      id = R.id.tv_card_id_title;
      TextView tvCardIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardIdTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_tou;
      TextView tvCardTou = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTou == null) {
        break missingId;
      }

      id = R.id.tv_create_backup;
      TextView tvCreateBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateBackup == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_issuer;
      TextView tvIssuer = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuer == null) {
        break missingId;
      }

      id = R.id.tv_issuer_title;
      TextView tvIssuerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuerTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset_to_factory;
      TextView tvResetToFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvResetToFactory == null) {
        break missingId;
      }

      id = R.id.tv_security;
      TextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_security_title;
      TextView tvSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityTitle == null) {
        break missingId;
      }

      id = R.id.tv_send_feedback;
      TextView tvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeedback == null) {
        break missingId;
      }

      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      id = R.id.tv_signed_hashes;
      TextView tvSignedHashes = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedHashes == null) {
        break missingId;
      }

      id = R.id.tv_signed_hashes_title;
      TextView tvSignedHashesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedHashesTitle == null) {
        break missingId;
      }

      id = R.id.tv_wallet_connect;
      TextView tvWalletConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletConnect == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded; the root is cast again for the rootView field.
      return new FragmentSettingBinding((CoordinatorLayout) rootView, appBar, clWallet,
          coordinatorWallet, llManageSecurity, svWallet, toolbar, tvAppCurrency, tvAppCurrencyTitle,
          tvCardId, tvCardIdTitle, tvCardTitle, tvCardTou, tvCreateBackup, tvDisclaimer, tvIssuer,
          tvIssuerTitle, tvResetToFactory, tvSecurity, tvSecurityTitle, tvSendFeedback,
          tvSettingsTitle, tvSignedHashes, tvSignedHashesTitle, tvWalletConnect);
    }
    // Turns the numeric id into its full resource name (package, type and entry). For example, if
    // tv_issuer alone is missing, the lookups through tv_disclaimer succeed, the break leaves
    // R.id.tv_issuer in id, and the message ends with the package name followed by
    // ":id/tv_issuer".
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast instead of returning a binding with a null field, so callers never need null
    // checks on these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
