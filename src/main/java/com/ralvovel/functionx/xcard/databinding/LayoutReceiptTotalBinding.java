/*
 * Binds the receipt total layout, whose root is a LinearLayout, to typed references for a frame,
 * an inner linear layout and five text views. bind looks up six children by id and takes the
 * seventh reference, llTotalContainer, straight from the root. It either returns a full binding or
 * throws an exception naming the missing id. The inflate overloads inflate the layout and pass the
 * result to bind.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class LayoutReceiptTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTotalTokenCrypto;

  @NonNull
  public final LinearLayout llTotal;

  /**
   * The same object as rootView, exposed as a public field, while rootView itself is reached only
   * through getRoot.
   */
  @NonNull
  public final LinearLayout llTotalContainer;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTokenCrypto;

  @NonNull
  public final TextView tvTotalTokenCryptoValue;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvWillBeSentValue;

  private LayoutReceiptTotalBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTotalTokenCrypto, @NonNull LinearLayout llTotal,
      @NonNull LinearLayout llTotalContainer, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalTokenCrypto, @NonNull TextView tvTotalTokenCryptoValue,
      @NonNull TextView tvTotalValue, @NonNull TextView tvWillBeSentValue) {
    this.rootView = rootView;
    this.flTotalTokenCrypto = flTotalTokenCrypto;
    this.llTotal = llTotal;
    this.llTotalContainer = llTotalContainer;
    this.tvTotal = tvTotal;
    this.tvTotalTokenCrypto = tvTotalTokenCrypto;
    this.tvTotalTokenCryptoValue = tvTotalTokenCryptoValue;
    this.tvTotalValue = tvTotalValue;
    this.tvWillBeSentValue = tvWillBeSentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to build LayoutParams from.
    // They take effect only once the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so addView below is the only place the view joins parent.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_receipt_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptTotalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id starts unassigned, but every break out of this block comes after an assignment, so the
    // code after the block can read it.
    missingId: {
      id = R.id.flTotalTokenCrypto;
      FrameLayout flTotalTokenCrypto = ViewBindings.findChildViewById(rootView, id);
      if (flTotalTokenCrypto == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and leaves id unchanged. A missing
      // view can therefore never be reported as this container.
      LinearLayout llTotalContainer = (LinearLayout) rootView;

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalTokenCrypto;
      TextView tvTotalTokenCrypto = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTokenCrypto == null) {
        break missingId;
      }

      id = R.id.tvTotalTokenCryptoValue;
      TextView tvTotalTokenCryptoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTokenCryptoValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvWillBeSentValue;
      TextView tvWillBeSentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWillBeSentValue == null) {
        break missingId;
      }

      // rootView is cast twice, here and for llTotalContainer. Both casts yield the same object,
      // and both throw ClassCastException if the root is not a LinearLayout.
      return new LayoutReceiptTotalBinding((LinearLayout) rootView, flTotalTokenCrypto, llTotal,
          llTotalContainer, tvTotal, tvTotalTokenCrypto, tvTotalTokenCryptoValue, tvTotalValue,
          tvWillBeSentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
