/*
 * Binds the send amount layout, whose ConstraintLayout root is also exposed as amountContainer. It
 * gives typed references for the amount input and its TextInputLayout, two frames, and text views
 * for the currency, a shadow copy of the amount, and the balance. bind takes the container from
 * the root and looks up the other seven views by id, returning a binding only if all exist. The
 * inflate overloads inflate the layout and end in bind, and getRoot returns the same object as
 * amountContainer.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvovel.functionx.xcard.R;

public final class LayoutSendAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned by casting the root in bind, so it is identical to rootView.
   */
  @NonNull
  public final ConstraintLayout amountContainer;

  @NonNull
  public final TextInputEditText etAmountToSend;

  @NonNull
  public final FrameLayout flAmountToSend;

  @NonNull
  public final FrameLayout flShadow;

  @NonNull
  public final TextInputLayout tilAmountToSend;

  @NonNull
  public final TextView tvAmountCurrency;

  @NonNull
  public final TextView tvAmountToSendShadow;

  @NonNull
  public final TextView tvBalance;

  /**
   * Private; only bind calls it, after confirming each view is non-null.
   */
  private LayoutSendAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout amountContainer, @NonNull TextInputEditText etAmountToSend,
      @NonNull FrameLayout flAmountToSend, @NonNull FrameLayout flShadow,
      @NonNull TextInputLayout tilAmountToSend, @NonNull TextView tvAmountCurrency,
      @NonNull TextView tvAmountToSendShadow, @NonNull TextView tvBalance) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.etAmountToSend = etAmountToSend;
    this.flAmountToSend = flAmountToSend;
    this.flShadow = flShadow;
    this.tilAmountToSend = tilAmountToSend;
    this.tvAmountCurrency = tvAmountCurrency;
    this.tvAmountToSendShadow = tvAmountToSendShadow;
    this.tvBalance = tvBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached; the caller must add getRoot() to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so parent only supplies layout parameters.
    // addView attaches the view when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_send_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendAmountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root cast runs before any id is set. If it fails, ClassCastException propagates
      // directly, and the missing-id path after the block is never reached.
      ConstraintLayout amountContainer = (ConstraintLayout) rootView;

      id = R.id.etAmountToSend;
      TextInputEditText etAmountToSend = ViewBindings.findChildViewById(rootView, id);
      if (etAmountToSend == null) {
        break missingId;
      }

      id = R.id.flAmountToSend;
      FrameLayout flAmountToSend = ViewBindings.findChildViewById(rootView, id);
      if (flAmountToSend == null) {
        break missingId;
      }

      id = R.id.flShadow;
      FrameLayout flShadow = ViewBindings.findChildViewById(rootView, id);
      if (flShadow == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both etAmountToSend and tvBalance are absent, the
      // message names only etAmountToSend.
      id = R.id.tilAmountToSend;
      TextInputLayout tilAmountToSend = ViewBindings.findChildViewById(rootView, id);
      if (tilAmountToSend == null) {
        break missingId;
      }

      id = R.id.tvAmountCurrency;
      TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCurrency == null) {
        break missingId;
      }

      id = R.id.tvAmountToSendShadow;
      TextView tvAmountToSendShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountToSendShadow == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      return new LayoutSendAmountBinding((ConstraintLayout) rootView, amountContainer,
          etAmountToSend, flAmountToSend, flShadow, tilAmountToSend, tvAmountCurrency,
          tvAmountToSendShadow, tvBalance);
    }
    // Every break follows an id assignment. A missing balance view, for example, gives a message
    // ending in id/tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
