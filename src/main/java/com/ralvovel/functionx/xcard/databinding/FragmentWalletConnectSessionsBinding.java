/*
 * Binds the WalletConnect sessions screen's layout to typed view references: a toolbar, a session
 * list, a progress bar, an open-session button and the empty-state texts. The inflate overloads
 * build R.layout.fragment_wallet_connect_sessions and hand the root to bind. bind resolves each
 * required child by id in a fixed order and throws NullPointerException with the first missing
 * id's resource name, so a returned binding has no null fields.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralvovel.functionx.xcard.R;

/**
 * Immutable holder for one inflated sessions layout; the private constructor is reached only
 * through bind.
 */
public final class FragmentWalletConnectSessionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clDetailsConfirm;

  /**
   * Holds the root view itself, the same object getRoot returns, not a separately found child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorDetailsConfirm;

  @NonNull
  public final FloatingActionButton fabOpenSession;

  @NonNull
  public final LinearProgressIndicator pbWalletConnect;

  @NonNull
  public final RecyclerView rvWalletConnectSessions;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNoSessions;

  @NonNull
  public final TextView tvNoSessionsTitle;

  /**
   * Stores the views as given; bind has already rejected any null ones.
   */
  private FragmentWalletConnectSessionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clDetailsConfirm,
      @NonNull CoordinatorLayout coordinatorDetailsConfirm,
      @NonNull FloatingActionButton fabOpenSession,
      @NonNull LinearProgressIndicator pbWalletConnect,
      @NonNull RecyclerView rvWalletConnectSessions, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvNoSessions, @NonNull TextView tvNoSessionsTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clDetailsConfirm = clDetailsConfirm;
    this.coordinatorDetailsConfirm = coordinatorDetailsConfirm;
    this.fabOpenSession = fabOpenSession;
    this.pbWalletConnect = pbWalletConnect;
    this.rvWalletConnectSessions = rvWalletConnectSessions;
    this.toolbar = toolbar;
    this.tvNoSessions = tvNoSessions;
    this.tvNoSessionsTitle = tvNoSessionsTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletConnectSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching so it is the value returned; a non-null parent still
   * supplies layout params.
   */
  @NonNull
  public static FragmentWalletConnectSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet_connect_sessions, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must be a CoordinatorLayout, or the casts throw ClassCastException; children
   * are found by id among its descendants.
   */
  @NonNull
  public static FragmentWalletConnectSessionsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id left in "id".
    int id;
    missingId: {
      // Each id is written before its lookup so the break that follows leaves the missing id in
      // id.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl_details_confirm;
      ConstraintLayout clDetailsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clDetailsConfirm == null) {
        break missingId;
      }

      // The cast happens after the app_bar and cl_details_confirm checks, so their absence is
      // reported first.
      CoordinatorLayout coordinatorDetailsConfirm = (CoordinatorLayout) rootView;

      id = R.id.fab_open_session;
      FloatingActionButton fabOpenSession = ViewBindings.findChildViewById(rootView, id);
      if (fabOpenSession == null) {
        break missingId;
      }

      id = R.id.pb_wallet_connect;
      LinearProgressIndicator pbWalletConnect = ViewBindings.findChildViewById(rootView, id);
      if (pbWalletConnect == null) {
        break missingId;
      }

      id = R.id.rv_wallet_connect_sessions;
      RecyclerView rvWalletConnectSessions = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletConnectSessions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_sessions;
      TextView tvNoSessions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSessions == null) {
        break missingId;
      }

      id = R.id.tv_no_sessions_title;
      TextView tvNoSessionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSessionsTitle == null) {
        break missingId;
      }

      // Reached only when all 8 lookups found a view.
      return new FragmentWalletConnectSessionsBinding((CoordinatorLayout) rootView, appBar,
          clDetailsConfirm, coordinatorDetailsConfirm, fabOpenSession, pbWalletConnect,
          rvWalletConnectSessions, toolbar, tvNoSessions, tvNoSessionsTitle);
    }
    // For example, if only tv_no_sessions is missing, the lookups through toolbar succeed, id
    // holds R.id.tv_no_sessions, and the exception message ends with ":id/tv_no_sessions" after
    // the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
