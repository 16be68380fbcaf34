/*
 * Binds a receipt block that holds amount and fee label/value pairs, a delimiter view and a nested
 * binding for the total row. inflate creates layout_send_receipt and passes the root to bind,
 * which checks each required child in turn and either builds the binding or throws, naming the
 * first absent id. The root doubles as clReceiptContainer, so both fields refer to one view.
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

import com.ralvovel.functionx.xcard.R;

public final class LayoutSendReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReceiptContainer;

  @NonNull
  public final View delimiter;

  /**
   * Wraps the included total layout; its inner views are reached through this nested binding.
   */
  @NonNull
  public final LayoutReceiptTotalBinding llTotalContainer;

  @NonNull
  public final TextView tvReceiptAmount;

  @NonNull
  public final TextView tvReceiptAmountValue;

  @NonNull
  public final TextView tvReceiptFee;

  @NonNull
  public final TextView tvReceiptFeeValue;

  /**
   * Only bind calls this, once every view has been found.
   */
  private LayoutSendReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReceiptContainer, @NonNull View delimiter,
      @NonNull LayoutReceiptTotalBinding llTotalContainer, @NonNull TextView tvReceiptAmount,
      @NonNull TextView tvReceiptAmountValue, @NonNull TextView tvReceiptFee,
      @NonNull TextView tvReceiptFeeValue) {
    this.rootView = rootView;
    this.clReceiptContainer = clReceiptContainer;
    this.delimiter = delimiter;
    this.llTotalContainer = llTotalContainer;
    this.tvReceiptAmount = tvReceiptAmount;
    this.tvReceiptAmountValue = tvReceiptAmountValue;
    this.tvReceiptFee = tvReceiptFee;
    this.tvReceiptFeeValue = tvReceiptFeeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // addView below attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.layout_send_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendReceiptBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below with its id.
    int id;
    // Each break leaves id at the lookup that failed, and the code after this block turns it into
    // the error message.
    missingId: {
      // Cast, not looked up, because the container is the root itself; this runs before any id is
      // set, so a root that is not a ConstraintLayout throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout clReceiptContainer = (ConstraintLayout) rootView;

      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.llTotalContainer;
      View llTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTotalContainer == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are checked by the nested bind.
      LayoutReceiptTotalBinding binding_llTotalContainer = LayoutReceiptTotalBinding.bind(llTotalContainer);

      id = R.id.tvReceiptAmount;
      TextView tvReceiptAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAmount == null) {
        break missingId;
      }

      id = R.id.tvReceiptAmountValue;
      TextView tvReceiptAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptAmountValue == null) {
        break missingId;
      }

      id = R.id.tvReceiptFee;
      TextView tvReceiptFee = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptFee == null) {
        break missingId;
      }

      id = R.id.tvReceiptFeeValue;
      TextView tvReceiptFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiptFeeValue == null) {
        break missingId;
      }

      return new LayoutSendReceiptBinding((ConstraintLayout) rootView, clReceiptContainer,
          delimiter, binding_llTotalContainer, tvReceiptAmount, tvReceiptAmountValue, tvReceiptFee,
          tvReceiptFeeValue);
    }
    // For example, a layout without tvReceiptFee stops at that lookup, so the exception names
    // tvReceiptFee even if tvReceiptFeeValue is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
