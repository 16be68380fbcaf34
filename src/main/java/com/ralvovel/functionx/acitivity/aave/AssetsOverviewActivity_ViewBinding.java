/*
 * Connects AssetsOverviewActivity's view fields to the views in its layout, wires the deposit
 * button, and later clears these links again. A binding is built with either the activity alone,
 * which uses its window's decor view as the root, or an explicit root view. Every lookup is
 * required, so a missing id or a view of the wrong type throws at construction. unbind sets each
 * field to null and detaches the click listener, and it can succeed only once.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class AssetsOverviewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. null means the bindings have already been cleared.
   */
  private AssetsOverviewActivity target;

  /**
   * Kept only so unbind can remove the click listener from the deposit button.
   */
  private View btnDepositView;

  public AssetsOverviewActivity_ViewBinding(AssetsOverviewActivity target) {
    // The decor view is used as the root, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AssetsOverviewActivity_ViewBinding(final AssetsOverviewActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the button is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_deposit, "field 'btnDeposit' and method 'onViewClicked'");
    target.btnDeposit = Utils.castView(view, R.id.btn_deposit, "field 'btnDeposit'", AppCompatButton.class);
    btnDepositView = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so onViewClicked does not open the picker twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvCoinName = Utils.findRequiredViewAsType(source, R.id.tv_coin_name, "field 'tvCoinName'", AppCompatTextView.class);
    target.tvChainName = Utils.findRequiredViewAsType(source, R.id.tv_chain_name, "field 'tvChainName'", AppCompatTextView.class);
    target.tvDepositApy = Utils.findRequiredViewAsType(source, R.id.tv_deposit_apy, "field 'tvDepositApy'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", AppCompatTextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", AppCompatTextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvLiquidityPrice = Utils.findRequiredViewAsType(source, R.id.tv_liquidity_price, "field 'tvLiquidityPrice'", AppCompatTextView.class);
    target.tvAssetPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_asset_price_title, "field 'tvAssetPriceTitle'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.rlLayoutDepositInfo = Utils.findRequiredViewAsType(source, R.id.rl_layout_deposit_info, "field 'rlLayoutDepositInfo'", RelativeLayout.class);
    target.ivAddIcon = Utils.findRequiredViewAsType(source, R.id.iv_add_icon, "field 'ivAddIcon'", ImageView.class);
    target.tvAddTips = Utils.findRequiredViewAsType(source, R.id.tv_add_tips, "field 'tvAddTips'", AppCompatTextView.class);
    target.tvAddSubTips = Utils.findRequiredViewAsType(source, R.id.tv_add_sub_tips, "field 'tvAddSubTips'", AppCompatTextView.class);
    target.llNotCurrencyLayoutInfo = Utils.findRequiredViewAsType(source, R.id.ll_not_currency_layout_info, "field 'llNotCurrencyLayoutInfo'", LinearLayout.class);
    target.rvDepositsInfo = Utils.findRequiredViewAsType(source, R.id.rv_deposits_info, "field 'rvDepositsInfo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssetsOverviewActivity target = this.target;
    // A second unbind call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDeposit = null;
    target.ivIcon = null;
    target.tvCoinName = null;
    target.tvChainName = null;
    target.tvDepositApy = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvDescribe = null;
    target.tvNumber = null;
    target.tvLiquidityPrice = null;
    target.tvAssetPriceTitle = null;
    target.tvPrice = null;
    target.rlLayoutDepositInfo = null;
    target.ivAddIcon = null;
    target.tvAddTips = null;
    target.tvAddSubTips = null;
    target.llNotCurrencyLayoutInfo = null;
    target.rvDepositsInfo = null;

    // Clearing the listener stops the button from holding the anonymous listener, and through it
    // the activity, after unbinding.
    btnDepositView.setOnClickListener(null);
    btnDepositView = null;
  }
}
