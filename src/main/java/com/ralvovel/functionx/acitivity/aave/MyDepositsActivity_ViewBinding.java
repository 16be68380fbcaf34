/*
 * Assigns MyDepositsActivity's view fields from a source view and sends clicks on the transaction
 * history text and the deposit button to onViewClicked. Both listeners are
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two clickable views are kept in
 * fields so that unbind can detach their listeners as well as clearing the activity's fields.
 */
package com.ralvovel.functionx.acitivity.aave;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class MyDepositsActivity_ViewBinding implements Unbinder {
  private MyDepositsActivity target;

  private View view7f0900cf;

  private View view7f09080f;

  public MyDepositsActivity_ViewBinding(MyDepositsActivity target) {
    // When only the activity is given, its window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyDepositsActivity_ViewBinding(MyDepositsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_aggregated_balance = Utils.findRequiredViewAsType(source, R.id.tv_aggregated_balance_title, "field 'tv_aggregated_balance'", AppCompatTextView.class);
    target.tvAggregatedBalance = Utils.findRequiredViewAsType(source, R.id.tv_aggregated_balance, "field 'tvAggregatedBalance'", AppCompatTextView.class);
    target.vCentreLien = Utils.findRequiredView(source, R.id.v_centre_lien, "field 'vCentreLien'");
    // The history view is looked up once as a plain View, then cast for the field and reused as
    // the click target.
    view = Utils.findRequiredView(source, R.id.tv_transaction_history, "field 'tvTransactionHistory' and method 'onViewClicked'");
    target.tvTransactionHistory = Utils.castView(view, R.id.tv_transaction_history, "field 'tvTransactionHistory'", TextView.class);
    view7f09080f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAllBalanceInfo = Utils.findRequiredViewAsType(source, R.id.layout_all_balance_info, "field 'layoutAllBalanceInfo'", ConstraintLayout.class);
    target.rvAllDeposits = Utils.findRequiredViewAsType(source, R.id.rv_all_deposits, "field 'rvAllDeposits'", RecyclerView.class);
    // The deposit button has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.btn_deposit, "method 'onViewClicked'");
    view7f0900cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyDepositsActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_aggregated_balance = null;
    target.tvAggregatedBalance = null;
    target.vCentreLien = null;
    target.tvTransactionHistory = null;
    target.layoutAllBalanceInfo = null;
    target.rvAllDeposits = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    view7f09080f.setOnClickListener(null);
    view7f09080f = null;
    view7f0900cf.setOnClickListener(null);
    view7f0900cf = null;
  }
}
