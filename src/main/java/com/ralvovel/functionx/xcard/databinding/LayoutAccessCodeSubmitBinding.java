/*
 * Binds the layout_access_code_submit layout: a ConstraintLayout root with a submit button, a text
 * input layout and its edit text, and a description text view. The inflate overloads feed their
 * root to bind, which checks the four children in a fixed order and throws on the first one not
 * found, naming it by resource name. Callers reach each view directly through the public final
 * fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvovel.functionx.xcard.R;

public final class LayoutAccessCodeSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAccessCodeSubmit;

  @NonNull
  public final TextInputEditText etAccessCode;

  @NonNull
  public final TextInputLayout tilAccessCode;

  @NonNull
  public final TextView tvAccessCodeEnterDescription;

  /**
   * Private: bind is the only caller, and only once all four lookups have succeeded.
   */
  private LayoutAccessCodeSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAccessCodeSubmit, @NonNull TextInputEditText etAccessCode,
      @NonNull TextInputLayout tilAccessCode, @NonNull TextView tvAccessCodeEnterDescription) {
    this.rootView = rootView;
    this.btnAccessCodeSubmit = btnAccessCodeSubmit;
    this.etAccessCode = etAccessCode;
    this.tilAccessCode = tilAccessCode;
    this.tvAccessCodeEnterDescription = tvAccessCodeEnterDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccessCodeSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attach; the caller places getRoot in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccessCodeSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call; adding to parent is done separately, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_access_code_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccessCodeSubmitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID, skipping
    // the constructor and reaching the throw.
    missingId: {
      id = R.id.btn_access_code_submit;
      MaterialButton btnAccessCodeSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnAccessCodeSubmit == null) {
        break missingId;
      }

      id = R.id.et_access_code;
      TextInputEditText etAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (etAccessCode == null) {
        break missingId;
      }

      id = R.id.til_access_code;
      TextInputLayout tilAccessCode = ViewBindings.findChildViewById(rootView, id);
      if (tilAccessCode == null) {
        break missingId;
      }

      id = R.id.tv_access_code_enter_description;
      TextView tvAccessCodeEnterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessCodeEnterDescription == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeded; another root type
      // throws ClassCastException here.
      return new LayoutAccessCodeSubmitBinding((ConstraintLayout) rootView, btnAccessCodeSubmit,
          etAccessCode, tilAccessCode, tvAccessCodeEnterDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
