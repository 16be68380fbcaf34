/*
 * Binds the views of a CryptoBackPaySuccessDialogFragment with ButterKnife. Each layout id is
 * looked up in the inflated source view and stored in the matching fragment field. The link text,
 * the my-deposits button and the home button are also wired to the fragment's single clickView
 * handler. The constructor runs once per inflated view. unbind clears every field and listener it
 * set, and calling unbind a second time throws.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

public class CryptoBackPaySuccessDialogFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private CryptoBackPaySuccessDialogFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after those fields are nulled.
   */
  private View tvLinkView;

  private View btnMyDepositsView;

  private View btnHomeView;

  public CryptoBackPaySuccessDialogFragment_ViewBinding(
      final CryptoBackPaySuccessDialogFragment target, View source) {
    this.target = target;

    // One local reused for each clickable view, because the raw View is needed both for the
    // listener and for the stored reference.
    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is absent or has
    // another type, so the layout must contain every id below.
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.tvDigitalBalance = Utils.findRequiredViewAsType(source, R.id.tv_digital_balance, "field 'tvDigitalBalance'", FuncitonXAlignTextView.class);
    target.layoutAmount = Utils.findRequiredViewAsType(source, R.id.layout_amount, "field 'layoutAmount'", RelativeLayout.class);
    target.tvApyTitle = Utils.findRequiredViewAsType(source, R.id.tv_apy_title, "field 'tvApyTitle'", TextView.class);
    target.tvApy = Utils.findRequiredViewAsType(source, R.id.tv_apy, "field 'tvApy'", AppCompatTextView.class);
    target.tvSendTitle = Utils.findRequiredViewAsType(source, R.id.tv_send_title, "field 'tvSendTitle'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", AppCompatTextView.class);
    target.tvTxStatusTitle = Utils.findRequiredViewAsType(source, R.id.tv_tx_status_title, "field 'tvTxStatusTitle'", TextView.class);
    target.tvTxStatus = Utils.findRequiredViewAsType(source, R.id.tv_tx_status, "field 'tvTxStatus'", AppCompatTextView.class);
    // Lookup and cast are split here, unlike the plain fields, so the uncast view can also get a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'clickView'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    // A debouncing listener drops a second click that arrives before the main thread runs again,
    // so a quick double tap reaches clickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same clickView, so the fragment must tell them apart
        // by the id of the view it receives.
        target.clickView(p0);
      }
    });
    target.layoutBaseShadow = Utils.findRequiredViewAsType(source, R.id.layout_base_shadow, "field 'layoutBaseShadow'", ShadowLayout.class);
    target.rlLayoutPay = Utils.findRequiredViewAsType(source, R.id.rl_layout_pay, "field 'rlLayoutPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_my_deposits, "field 'btnMyDeposits' and method 'clickView'");
    target.btnMyDeposits = Utils.castView(view, R.id.btn_my_deposits, "field 'btnMyDeposits'", AppCompatButton.class);
    btnMyDepositsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "field 'btnHome' and method 'clickView'");
    target.btnHome = Utils.castView(view, R.id.btn_home, "field 'btnHome'", AppCompatButton.class);
    btnHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.tvSuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_success_title, "field 'tvSuccessTitle'", AppCompatTextView.class);
    target.coinChainView = Utils.findRequiredViewAsType(source, R.id.view_coin_chain, "field 'coinChainView'", FunctionxCoinChainView.class);
  }

  @Override
  public void unbind() {
    CryptoBackPaySuccessDialogFragment target = this.target;
    // A second unbind fails here, before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmountTitle = null;
    target.tvDigitalBalance = null;
    target.layoutAmount = null;
    target.tvApyTitle = null;
    target.tvApy = null;
    target.tvSendTitle = null;
    target.tvSend = null;
    target.tvTxStatusTitle = null;
    target.tvTxStatus = null;
    target.tvLink = null;
    target.layoutBaseShadow = null;
    target.rlLayoutPay = null;
    target.btnMyDeposits = null;
    target.btnHome = null;
    target.tvSuccessTitle = null;
    target.coinChainView = null;

    // Removing the listeners matters because each anonymous listener captures the fragment, and
    // the views would otherwise keep it reachable.
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    btnMyDepositsView.setOnClickListener(null);
    btnMyDepositsView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
  }
}
