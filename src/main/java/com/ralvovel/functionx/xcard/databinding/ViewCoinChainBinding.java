/*
 * Gives typed access to a coin-chain layout whose root is a HorizontalScrollView. The root
 * contains linear and relative layouts, a shadow container, three text views and a plain spacer
 * view. The inflate overloads inflate the layout and pass the root to bind, which resolves the
 * eight children by resource ID in a fixed order. It builds the binding only if all of them are
 * present. The root is held as rootView for getRoot and also published as hsvCoin, so both fields
 * refer to the same view.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.xcard.R;

public final class ViewCoinChainBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final HorizontalScrollView hsvCoin;

  @NonNull
  public final LinearLayout layoutChainName;

  @NonNull
  public final LinearLayout layoutCoinChain;

  @NonNull
  public final RelativeLayout rlFrame;

  @NonNull
  public final ShadowLayout shapeLayout;

  @NonNull
  public final AppCompatTextView tvNodeName;

  @NonNull
  public final AppCompatTextView tvTitle2;

  @NonNull
  public final AppCompatTextView tvTitle3;

  @NonNull
  public final View viewMagin;

  private ViewCoinChainBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvCoin, @NonNull LinearLayout layoutChainName,
      @NonNull LinearLayout layoutCoinChain, @NonNull RelativeLayout rlFrame,
      @NonNull ShadowLayout shapeLayout, @NonNull AppCompatTextView tvNodeName,
      @NonNull AppCompatTextView tvTitle2, @NonNull AppCompatTextView tvTitle3,
      @NonNull View viewMagin) {
    this.rootView = rootView;
    this.hsvCoin = hsvCoin;
    this.layoutChainName = layoutChainName;
    this.layoutCoinChain = layoutCoinChain;
    this.rlFrame = rlFrame;
    this.shapeLayout = shapeLayout;
    this.tvNodeName = tvNodeName;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.viewMagin = viewMagin;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoinChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoinChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. parent only provides layout params, and the
    // root is added to it by hand, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_coin_chain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoinChainBinding bind(@NonNull View rootView) {
    // Casting first means a root of another type fails with ClassCastException before any child is
    // searched.
    HorizontalScrollView hsvCoin = (HorizontalScrollView) rootView;

    int id;
    // Each lookup writes its ID into id first, and the first null breaks out with that ID. For
    // example, with layout_coin_chain and tv_node_name both absent, only layout_coin_chain is
    // reported.
    missingId: {
      id = R.id.layout_chain_name;
      LinearLayout layoutChainName = ViewBindings.findChildViewById(rootView, id);
      if (layoutChainName == null) {
        break missingId;
      }

      id = R.id.layout_coin_chain;
      LinearLayout layoutCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinChain == null) {
        break missingId;
      }

      id = R.id.rl_frame;
      RelativeLayout rlFrame = ViewBindings.findChildViewById(rootView, id);
      if (rlFrame == null) {
        break missingId;
      }

      id = R.id.shape_layout;
      ShadowLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.tv_node_name;
      AppCompatTextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      AppCompatTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      AppCompatTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.view_magin;
      // Looked up as a plain View, so any view type with this ID satisfies the check.
      View viewMagin = ViewBindings.findChildViewById(rootView, id);
      if (viewMagin == null) {
        break missingId;
      }

      return new ViewCoinChainBinding((HorizontalScrollView) rootView, hsvCoin, layoutChainName,
          layoutCoinChain, rlFrame, shapeLayout, tvNodeName, tvTitle2, tvTitle3, viewMagin);
    }
    // Reached only after a break, this turns the remaining ID into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
