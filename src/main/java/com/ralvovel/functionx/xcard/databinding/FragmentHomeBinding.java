/*
 * Binds the fragment_home resource, whose ConstraintLayout root holds two buttons and a toolbar.
 * bind finds all three by id and either throws with the resource name of the first missing id or
 * returns a binding with every field set.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvovel.functionx.xcard.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain Button fields; bind attaches no click listeners to either of them.
   */
  @NonNull
  public final Button btnOrderCard;

  @NonNull
  public final Button btnScanCard;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOrderCard,
      @NonNull Button btnScanCard, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnOrderCard = btnOrderCard;
    this.btnScanCard = btnScanCard;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching afterwards requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in the order order_card, scan_card, toolbar; with both buttons missing, the
      // message names btn_order_card.
      id = R.id.btn_order_card;
      Button btnOrderCard = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderCard == null) {
        break missingId;
      }

      id = R.id.btn_scan_card;
      Button btnScanCard = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btnOrderCard, btnScanCard,
          toolbar);
    }
    // Reached only through a break, so id is the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
