/*
 * Holds typed references to the header_layout views: a button, a close image and two text views
 * under a LinearLayout root. bind finds the four children by id, fails on the first one absent,
 * and exposes the root itself both as getRoot and as llHeader.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvovel.functionx.xcard.R;

public final class HeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnHowTo;

  @NonNull
  public final AppCompatImageView imvClose;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardId;

  private HeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnHowTo,
      @NonNull AppCompatImageView imvClose, @NonNull LinearLayout llHeader,
      @NonNull TextView tvCard, @NonNull TextView tvCardId) {
    this.rootView = rootView;
    this.btnHowTo = btnHowTo;
    this.imvClose = imvClose;
    this.llHeader = llHeader;
    this.tvCard = tvCard;
    this.tvCardId = tvCardId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, then binds the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added to parent by hand only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, and id is set before each one so a break leaves it naming
      // the view that failed.
      id = R.id.btnHowTo;
      MaterialButton btnHowTo = ViewBindings.findChildViewById(rootView, id);
      if (btnHowTo == null) {
        break missingId;
      }

      id = R.id.imvClose;
      AppCompatImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // llHeader is the root itself, cast rather than searched for, because the child lookup does
      // not match rootView's own id; a root of another type throws ClassCastException.
      LinearLayout llHeader = (LinearLayout) rootView;

      id = R.id.tvCard;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvCardId;
      TextView tvCardId = ViewBindings.findChildViewById(rootView, id);
      if (tvCardId == null) {
        break missingId;
      }

      // The root is passed both as rootView and as llHeader, so the two fields hold the same
      // LinearLayout.
      return new HeaderLayoutBinding((LinearLayout) rootView, btnHowTo, imvClose, llHeader, tvCard,
          tvCardId);
    }
    // For example, if tvCard and tvCardId are both absent, only tvCard is reported, since the
    // first failed lookup ends the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
