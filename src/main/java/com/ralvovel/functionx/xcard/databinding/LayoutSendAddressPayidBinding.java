/*
 * Binds the send address form layout, a LinearLayout root holding an address or PayID input with
 * paste and QR code controls. It also holds extra input rows and containers named for a Binance
 * memo, an XRP destination tag and an XLM memo. Each text input is held twice, as a
 * TextInputLayout field and a TextInputEditText field with matching names. bind finds seventeen
 * children by id, takes csRecipientAddress from the root itself, and returns only when every view
 * exists; otherwise it throws, naming the first missing id. Callers go through inflate or bind and
 * use getRoot to place the form.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvovel.functionx.xcard.R;

public final class LayoutSendAddressPayidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addressContainer;

  @NonNull
  public final FrameLayout binanceMemoContainer;

  /**
   * The same object as rootView, assigned in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout csRecipientAddress;

  @NonNull
  public final TextInputEditText etAddressOrPayId;

  @NonNull
  public final TextInputEditText etBinanceMemo;

  @NonNull
  public final TextInputEditText etDestinationTag;

  @NonNull
  public final TextInputEditText etXlmMemo;

  @NonNull
  public final LinearLayout extrasFieldsContainer;

  @NonNull
  public final FrameLayout flPaste;

  @NonNull
  public final FrameLayout flQrCode;

  @NonNull
  public final ImageView imvPaste;

  @NonNull
  public final ImageView imvQrCode;

  /**
   * TextInputLayout is the Material component that displays hints and errors; the typed text is
   * held by the TextInputEditText fields.
   */
  @NonNull
  public final TextInputLayout tilAddressOrPayId;

  @NonNull
  public final TextInputLayout tilBinanceMemo;

  @NonNull
  public final TextInputLayout tilDestinationTag;

  @NonNull
  public final TextInputLayout tilXlmMemo;

  @NonNull
  public final LinearLayout xlmMemoContainer;

  @NonNull
  public final FrameLayout xrpDestinationTagContainer;

  /**
   * Takes eighteen views besides the root, in field order. bind is the only caller, so the
   * argument order here must match the call at the end of bind.
   */
  private LayoutSendAddressPayidBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addressContainer, @NonNull FrameLayout binanceMemoContainer,
      @NonNull LinearLayout csRecipientAddress, @NonNull TextInputEditText etAddressOrPayId,
      @NonNull TextInputEditText etBinanceMemo, @NonNull TextInputEditText etDestinationTag,
      @NonNull TextInputEditText etXlmMemo, @NonNull LinearLayout extrasFieldsContainer,
      @NonNull FrameLayout flPaste, @NonNull FrameLayout flQrCode, @NonNull ImageView imvPaste,
      @NonNull ImageView imvQrCode, @NonNull TextInputLayout tilAddressOrPayId,
      @NonNull TextInputLayout tilBinanceMemo, @NonNull TextInputLayout tilDestinationTag,
      @NonNull TextInputLayout tilXlmMemo, @NonNull LinearLayout xlmMemoContainer,
      @NonNull FrameLayout xrpDestinationTagContainer) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.binanceMemoContainer = binanceMemoContainer;
    this.csRecipientAddress = csRecipientAddress;
    this.etAddressOrPayId = etAddressOrPayId;
    this.etBinanceMemo = etBinanceMemo;
    this.etDestinationTag = etDestinationTag;
    this.etXlmMemo = etXlmMemo;
    this.extrasFieldsContainer = extrasFieldsContainer;
    this.flPaste = flPaste;
    this.flQrCode = flQrCode;
    this.imvPaste = imvPaste;
    this.imvQrCode = imvQrCode;
    this.tilAddressOrPayId = tilAddressOrPayId;
    this.tilBinanceMemo = tilBinanceMemo;
    this.tilDestinationTag = tilDestinationTag;
    this.tilXlmMemo = tilXlmMemo;
    this.xlmMemoContainer = xlmMemoContainer;
    this.xrpDestinationTagContainer = xrpDestinationTagContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendAddressPayidBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the view unattached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendAddressPayidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view with addView only if attachToParent is
    // true. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_send_address_payid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendAddressPayidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eighteen views are required, but only seventeen lookups are made. Each lookup stores its id
    // first, so a failed one, say etXlmMemo, leaves R.id.etXlmMemo in id for the message after the
    // block.
    missingId: {
      id = R.id.addressContainer;
      ConstraintLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.binanceMemoContainer;
      FrameLayout binanceMemoContainer = ViewBindings.findChildViewById(rootView, id);
      if (binanceMemoContainer == null) {
        break missingId;
      }

      // The root is itself the recipient address container, so it is taken by a cast and id is not
      // changed. A root that is not a LinearLayout throws ClassCastException here, before the
      // later lookups run.
      LinearLayout csRecipientAddress = (LinearLayout) rootView;

      id = R.id.etAddressOrPayId;
      TextInputEditText etAddressOrPayId = ViewBindings.findChildViewById(rootView, id);
      if (etAddressOrPayId == null) {
        break missingId;
      }

      id = R.id.etBinanceMemo;
      TextInputEditText etBinanceMemo = ViewBindings.findChildViewById(rootView, id);
      if (etBinanceMemo == null) {
        break missingId;
      }

      id = R.id.etDestinationTag;
      TextInputEditText etDestinationTag = ViewBindings.findChildViewById(rootView, id);
      if (etDestinationTag == null) {
        break missingId;
      }

      id = R.id.etXlmMemo;
      TextInputEditText etXlmMemo = ViewBindings.findChildViewById(rootView, id);
      if (etXlmMemo == null) {
        break missingId;
      }

      // Every extra field and its container is mandatory here. Removing any of them from the
      // layout makes bind throw rather than return a partial binding.
      id = R.id.extrasFieldsContainer;
      LinearLayout extrasFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (extrasFieldsContainer == null) {
        break missingId;
      }

      id = R.id.flPaste;
      FrameLayout flPaste = ViewBindings.findChildViewById(rootView, id);
      if (flPaste == null) {
        break missingId;
      }

      id = R.id.flQrCode;
      FrameLayout flQrCode = ViewBindings.findChildViewById(rootView, id);
      if (flQrCode == null) {
        break missingId;
      }

      id = R.id.imvPaste;
      ImageView imvPaste = ViewBindings.findChildViewById(rootView, id);
      if (imvPaste == null) {
        break missingId;
      }

      id = R.id.imvQrCode;
      ImageView imvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imvQrCode == null) {
        break missingId;
      }

      id = R.id.tilAddressOrPayId;
      TextInputLayout tilAddressOrPayId = ViewBindings.findChildViewById(rootView, id);
      if (tilAddressOrPayId == null) {
        break missingId;
      }

      id = R.id.tilBinanceMemo;
      TextInputLayout tilBinanceMemo = ViewBindings.findChildViewById(rootView, id);
      if (tilBinanceMemo == null) {
        break missingId;
      }

      id = R.id.tilDestinationTag;
      TextInputLayout tilDestinationTag = ViewBindings.findChildViewById(rootView, id);
      if (tilDestinationTag == null) {
        break missingId;
      }

      id = R.id.tilXlmMemo;
      TextInputLayout tilXlmMemo = ViewBindings.findChildViewById(rootView, id);
      if (tilXlmMemo == null) {
        break missingId;
      }

      id = R.id.xlmMemoContainer;
      LinearLayout xlmMemoContainer = ViewBindings.findChildViewById(rootView, id);
      if (xlmMemoContainer == null) {
        break missingId;
      }

      id = R.id.xrpDestinationTagContainer;
      FrameLayout xrpDestinationTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (xrpDestinationTagContainer == null) {
        break missingId;
      }

      // Arguments follow constructor order. Swapping two of the same type, such as flPaste and
      // flQrCode, would still compile but bind the wrong views.
      return new LayoutSendAddressPayidBinding((LinearLayout) rootView, addressContainer,
          binanceMemoContainer, csRecipientAddress, etAddressOrPayId, etBinanceMemo,
          etDestinationTag, etXlmMemo, extrasFieldsContainer, flPaste, flQrCode, imvPaste, imvQrCode,
          tilAddressOrPayId, tilBinanceMemo, tilDestinationTag, tilXlmMemo, xlmMemoContainer,
          xrpDestinationTagContainer);
    }
    // Reached only through a break, when id holds the last id tried. getResourceName turns it into
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
