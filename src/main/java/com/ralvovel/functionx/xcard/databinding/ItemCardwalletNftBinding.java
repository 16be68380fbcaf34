/*
 * Holds typed references to the views of the item_cardwallet_nft layout under a LinearLayout root.
 * inflate, usually called with the parent that will hold the item, parses the layout without
 * attaching it and then binds. bind looks up ten child views in a fixed order, and any absent one
 * aborts with an exception naming it. Several fields are project-specific view types taken as they
 * stand, plus viewMore, which is held only as a plain View.
 */
package com.ralvovel.functionx.xcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvovel.common.view.JzvdStdRound;
import com.ralvovel.functionx.xcard.R;
import com.ralvovel.functionx.xcard.utils.ResizableImageView;
import com.ralvovel.functionx.xcard.widget.CoinChainView;

public final class ItemCardwalletNftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoinChainView coinChain2;

  @NonNull
  public final ResizableImageView ivImg;

  @NonNull
  public final JzvdStdRound jzVideo;

  @NonNull
  public final LinearLayout layoutFoot;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final AppCompatTextView tvAddress2;

  @NonNull
  public final AppCompatTextView tvNftName;

  @NonNull
  public final AppCompatTextView tvNum;

  /**
   * Typed as plain View, so its lookup has no cast to a narrower class and accepts any view with
   * that id.
   */
  @NonNull
  public final View viewMore;

  private ItemCardwalletNftBinding(@NonNull LinearLayout rootView,
      @NonNull CoinChainView coinChain2, @NonNull ResizableImageView ivImg,
      @NonNull JzvdStdRound jzVideo, @NonNull LinearLayout layoutFoot,
      @NonNull LinearLayout layoutHead, @NonNull AppCompatTextView tvAddress,
      @NonNull AppCompatTextView tvAddress2, @NonNull AppCompatTextView tvNftName,
      @NonNull AppCompatTextView tvNum, @NonNull View viewMore) {
    // Stores each reference once; the fields are final, so a binding stays tied to the views it
    // was built from.
    this.rootView = rootView;
    this.coinChain2 = coinChain2;
    this.ivImg = ivImg;
    this.jzVideo = jzVideo;
    this.layoutFoot = layoutFoot;
    this.layoutHead = layoutHead;
    this.tvAddress = tvAddress;
    this.tvAddress2 = tvAddress2;
    this.tvNftName = tvNftName;
    this.tvNum = tvNum;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardwalletNftBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an item with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardwalletNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while refusing to attach lets the root get layout params matching that
    // parent; addView below runs only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_cardwallet_nft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardwalletNftBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any null check skips the constructor and lands at the throw, with id naming the
    // view that failed.
    missingId: {
      // id is set first, so if coinChain2 is absent the error names coinChain2 and no later lookup
      // runs.
      id = R.id.coinChain2;
      CoinChainView coinChain2 = ViewBindings.findChildViewById(rootView, id);
      if (coinChain2 == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ResizableImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.jzVideo;
      JzvdStdRound jzVideo = ViewBindings.findChildViewById(rootView, id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layoutFoot;
      LinearLayout layoutFoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoot == null) {
        break missingId;
      }

      id = R.id.layoutHead;
      LinearLayout layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress2;
      AppCompatTextView tvAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress2 == null) {
        break missingId;
      }

      id = R.id.tvNftName;
      AppCompatTextView tvNftName = ViewBindings.findChildViewById(rootView, id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      AppCompatTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all ten children were found.
      id = R.id.viewMore;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after
      // every child lookup has passed.
      return new ItemCardwalletNftBinding((LinearLayout) rootView, coinChain2, ivImg, jzVideo,
          layoutFoot, layoutHead, tvAddress, tvAddress2, tvNftName, tvNum, viewMore);
    }
    // For example, if jzVideo is missing, coinChain2 and ivImg are found first, id stays at
    // R.id.jzVideo, and the message ends with that id's full package:id/jzVideo name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
