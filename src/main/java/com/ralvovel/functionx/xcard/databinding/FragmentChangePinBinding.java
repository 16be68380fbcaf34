/*
 * Binds the fragment_change_pin resource: a CoordinatorLayout root holding an app bar and a
 * toolbar, two EditTexts named newPin and oldPin, a confirm button, a text label, and scroll and
 * constraint containers. bind looks up eight children by id in a fixed order, reuses the root as
 * coordinatorWallet, and throws naming the first id that is absent. No nested bindings are
 * involved, so every field is a plain view.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.ralvovel.functionx.xcard.R;

public final class FragmentChangePinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ConstraintLayout clWallet;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorWallet;

  /**
   * bind only finds this field; it sets no input type, filter or listener on it.
   */
  @NonNull
  public final EditText newPin;

  @NonNull
  public final EditText oldPin;

  @NonNull
  public final NestedScrollView svWallet;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentChangePinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnConfirm,
      @NonNull ConstraintLayout clWallet, @NonNull CoordinatorLayout coordinatorWallet,
      @NonNull EditText newPin, @NonNull EditText oldPin, @NonNull NestedScrollView svWallet,
      @NonNull TextView textView2, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnConfirm = btnConfirm;
    this.clWallet = clWallet;
    this.coordinatorWallet = coordinatorWallet;
    this.newPin = newPin;
    this.oldPin = oldPin;
    this.svWallet = svWallet;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the root is added next,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_change_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePinBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each id is written before its lookup so the failure path can name it.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      // The root is never searched for, so id keeps the previous lookup's value, and a
      // missing-view failure can never point at the root.
      CoordinatorLayout coordinatorWallet = (CoordinatorLayout) rootView;

      // If both EditTexts are missing, only newPin is reported, since it is checked first.
      id = R.id.newPin;
      EditText newPin = ViewBindings.findChildViewById(rootView, id);
      if (newPin == null) {
        break missingId;
      }

      id = R.id.oldPin;
      EditText oldPin = ViewBindings.findChildViewById(rootView, id);
      if (oldPin == null) {
        break missingId;
      }

      id = R.id.sv_wallet;
      NestedScrollView svWallet = ViewBindings.findChildViewById(rootView, id);
      if (svWallet == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both CoordinatorLayout casts need the layout root to be of that type; otherwise a
      // ClassCastException is thrown earlier, at the coordinatorWallet cast.
      return new FragmentChangePinBinding((CoordinatorLayout) rootView, appBar, btnConfirm,
          clWallet, coordinatorWallet, newPin, oldPin, svWallet, textView2, toolbar);
    }
    // getResourceName gives the package:type/entry form for the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
