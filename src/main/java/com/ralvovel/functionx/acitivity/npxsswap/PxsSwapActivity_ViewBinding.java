/*
 * Connects PxsSwapActivity's annotated fields to views found in its layout, and wires the address
 * row to clickView. The one-argument constructor searches the activity window's decor view; the
 * two-argument one searches any root it is given. unbind clears every field, detaches the row's
 * click listener and forgets the target, and it may run only once.
 */
package com.ralvovel.functionx.acitivity.npxsswap;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxChainSendVIew;
import com.ralvovel.functionxBeta.R;

/**
 * Binds PxsSwapActivity's views and the address-row click. R here is functionxBeta.R, while the
 * other ids are written with the full com.ralvovel.functionx.R, matching the activity's annotations.
 */
public class PxsSwapActivity_ViewBinding implements Unbinder {
  private PxsSwapActivity target;

  /**
   * Holds the address row so unbind can remove the click listener set on it.
   */
  private View view7f0904f4;

  public PxsSwapActivity_ViewBinding(PxsSwapActivity target) {
    // Delegates with the decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PxsSwapActivity_ViewBinding(final PxsSwapActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is of another
    // class. A layout that drops any of these ids therefore fails here, when the screen binds,
    // rather than later.
    target.ivChainCoin = Utils.findRequiredViewAsType(source, R.id.iv_chain_coin, "field 'ivChainCoin'", ImageView.class);
    target.tvSwapName = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_swap_name, "field 'tvSwapName'", AppCompatTextView.class);
    target.tvSwapRate = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_swap_rate, "field 'tvSwapRate'", AppCompatTextView.class);
    target.chainSendVIew = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.view_chain_send, "field 'chainSendVIew'", FunctionxChainSendVIew.class);
    target.tvChainAddress = Utils.findRequiredViewAsType(source, R.id.tv_chain_address, "field 'tvChainAddress'", AppCompatTextView.class);
    target.tvChainTitle = Utils.findRequiredViewAsType(source, R.id.tv_chain_title, "field 'tvChainTitle'", AppCompatTextView.class);
    target.tvChainFee = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_chain_fee, "field 'tvChainFee'", AppCompatTextView.class);
    target.layoutSwapNum = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.layout_swap_num, "field 'layoutSwapNum'", LinearLayout.class);
    target.tvSwapFrom = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_swap_from, "field 'tvSwapFrom'", FuncitonXAlignTextView.class);
    target.tvSwapTo = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_swap_to, "field 'tvSwapTo'", FuncitonXAlignTextView.class);
    target.tvSwapTitle = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_swap_title, "field 'tvSwapTitle'", AppCompatTextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, com.ralvovel.functionx.R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // rapid taps on the address row open the selector once.
    View view = Utils.findRequiredView(source, R.id.rl_select_address_layout, "method 'clickView'");
    view7f0904f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PxsSwapActivity target = this.target;
    // The first unbind nulls target, so calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChainCoin = null;
    target.tvSwapName = null;
    target.tvSwapRate = null;
    target.chainSendVIew = null;
    target.tvChainAddress = null;
    target.tvChainTitle = null;
    target.tvChainFee = null;
    target.layoutSwapNum = null;
    target.tvSwapFrom = null;
    target.tvSwapTo = null;
    target.tvSwapTitle = null;
    target.tvAmount = null;

    // Detaching the listener stops the row holding a reference back to the activity after its
    // bindings are cleared.
    view7f0904f4.setOnClickListener(null);
    view7f0904f4 = null;
  }
}
