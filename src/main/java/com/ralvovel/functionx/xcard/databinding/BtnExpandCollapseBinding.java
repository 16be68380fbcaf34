/*
 * Binds the btn_expand_collapse resource, whose root FrameLayout doubles as flExpandCollapse and
 * holds one required ImageView; bind throws, naming the resource id, if that image is absent.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.functionx.xcard.R;

public final class BtnExpandCollapseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to both fields.
   */
  @NonNull
  public final FrameLayout flExpandCollapse;

  @NonNull
  public final ImageView imvExpandCollapse;

  private BtnExpandCollapseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flExpandCollapse, @NonNull ImageView imvExpandCollapse) {
    this.rootView = rootView;
    this.flExpandCollapse = flExpandCollapse;
    this.imvExpandCollapse = imvExpandCollapse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnExpandCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnExpandCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next and then requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.btn_expand_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnExpandCollapseBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // No lookup is made here because the root view itself serves as flExpandCollapse, so the
      // cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout flExpandCollapse = (FrameLayout) rootView;

      // Set before the lookup so the failure path reports this id.
      id = R.id.imvExpandCollapse;
      ImageView imvExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imvExpandCollapse == null) {
        break missingId;
      }

      return new BtnExpandCollapseBinding((FrameLayout) rootView, flExpandCollapse, imvExpandCollapse);
    }
    // Reached only by a break, when id still holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
