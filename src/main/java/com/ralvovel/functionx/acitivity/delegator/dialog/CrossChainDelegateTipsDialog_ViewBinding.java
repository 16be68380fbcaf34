/*
 * Connects CrossChainDelegateTipsDialog to its inflated layout. The constructor looks up six text
 * views by id and assigns them to the dialog's fields. It also routes clicks on the confirm button
 * and the close icon to clickView through debouncing listeners. unbind reverses all of this,
 * nulling the dialog's view fields and detaching both listeners, and it may be called only once.
 */
package com.ralvovel.functionx.acitivity.delegator.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class CrossChainDelegateTipsDialog_ViewBinding implements Unbinder {
  private CrossChainDelegateTipsDialog target;

  /**
   * Kept only so unbind can remove the listener; the dialog itself has no field for this button.
   */
  private View btnCrossChainOkView;

  private View ivCloseView;

  @UiThread
  public CrossChainDelegateTipsDialog_ViewBinding(final CrossChainDelegateTipsDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an AppCompatTextView,
    // naming the field in its message.
    target.tv_delegate_balance_tips_1 = Utils.findRequiredViewAsType(source, R.id.tv_delegate_balance_tips_1, "field 'tv_delegate_balance_tips_1'", AppCompatTextView.class);
    target.tv_delegate_balance_tips_2 = Utils.findRequiredViewAsType(source, R.id.tv_delegate_balance_tips_2, "field 'tv_delegate_balance_tips_2'", AppCompatTextView.class);
    target.tvEthfxBalance = Utils.findRequiredViewAsType(source, R.id.tv_ethfx_balance, "field 'tvEthfxBalance'", AppCompatTextView.class);
    target.tvChain = Utils.findRequiredViewAsType(source, R.id.tv_chain, "field 'tvChain'", AppCompatTextView.class);
    target.tvChainFrom = Utils.findRequiredViewAsType(source, R.id.tv_chain_from, "field 'tvChainFrom'", AppCompatTextView.class);
    target.tvDecs = Utils.findRequiredViewAsType(source, R.id.tv_decs, "field 'tvDecs'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_cross_chain_ok, "method 'clickView'");
    btnCrossChainOkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on confirm does
    // not reach clickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickView'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrossChainDelegateTipsDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_delegate_balance_tips_1 = null;
    target.tv_delegate_balance_tips_2 = null;
    target.tvEthfxBalance = null;
    target.tvChain = null;
    target.tvChainFrom = null;
    target.tvDecs = null;

    // Clearing the listeners drops the anonymous classes' references back to the dialog.
    btnCrossChainOkView.setOnClickListener(null);
    btnCrossChainOkView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
