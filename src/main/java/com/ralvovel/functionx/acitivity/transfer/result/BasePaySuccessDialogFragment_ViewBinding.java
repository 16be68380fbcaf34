/*
 * Binds 26 views of BasePaySuccessDialogFragment's layout into its fields and routes clicks on
 * four views to its clickView(View). There is only the constructor that takes a root view, so the
 * caller supplies the view whose subtree is searched. Each required lookup throws, naming the
 * field, if the id is missing or the view has the wrong class. The four clickable views are kept
 * in private fields so unbind can detach their listeners. unbind nulls all 26 fields and throws if
 * it is called a second time.
 */
package com.ralvovel.functionx.acitivity.transfer.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.common.view.LoadingView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.FuncitonXAlignTextView;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

/**
 * target stays set from construction until unbind; the four view fields exist only so their
 * listeners can be cleared later.
 */
public class BasePaySuccessDialogFragment_ViewBinding implements Unbinder {
  private BasePaySuccessDialogFragment target;

  private View rlLayoutHelpView;

  private View btnHomeView;

  private View tvLinkView;

  private View btnDoneView;

  /**
   * Lookups search only the subtree of source, so every id used below must be inside the view
   * passed here.
   */
  public BasePaySuccessDialogFragment_ViewBinding(BasePaySuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvDigitalBalance = Utils.findRequiredViewAsType(source, R.id.tv_digital_balance, "field 'tvDigitalBalance'", FuncitonXAlignTextView.class);
    target.tvSendTo = Utils.findRequiredViewAsType(source, R.id.tv_send_to, "field 'tvSendTo'", AppCompatTextView.class);
    target.layoutFee = Utils.findRequiredViewAsType(source, R.id.layout_fee, "field 'layoutFee'", LinearLayout.class);
    target.tvDigitalFee = Utils.findRequiredViewAsType(source, R.id.tv_digital_fee, "field 'tvDigitalFee'", FuncitonXAlignTextView.class);
    target.tvFeeLegal = Utils.findRequiredViewAsType(source, R.id.tv_fee_legal, "field 'tvFeeLegal'", AppCompatTextView.class);
    target.layoutState = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'layoutState'", RelativeLayout.class);
    // This id comes from a different R class than most lookups here, but it must still be found
    // under the same source view.
    target.layoutAmount = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.layout_amount, "field 'layoutAmount'", RelativeLayout.class);
    target.tvSendTitle = Utils.findRequiredViewAsType(source, R.id.tv_send_title, "field 'tvSendTitle'", AppCompatTextView.class);
    target.viewCoinChain = Utils.findRequiredViewAsType(source, R.id.view_coin_chain, "field 'viewCoinChain'", FunctionxCoinChainView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.tvTitleStatus = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tvTitleStatus'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // In this binding the view at layout_head is cast to RelativeLayout; a view of another class
    // makes the constructor throw.
    target.linearLayout = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.layout_head, "field 'linearLayout'", RelativeLayout.class);
    target.bigLoading = Utils.findRequiredViewAsType(source, R.id.big_loading, "field 'bigLoading'", LoadingView.class);
    target.smallLoading = Utils.findRequiredViewAsType(source, R.id.small_loading, "field 'smallLoading'", LoadingView.class);
    target.bigCheck = Utils.findRequiredViewAsType(source, R.id.big_check, "field 'bigCheck'", ImageView.class);
    target.smallCheck = Utils.findRequiredViewAsType(source, R.id.small_check, "field 'smallCheck'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", AppCompatTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", AppCompatTextView.class);
    target.tvBroadcastTxTitle = Utils.findRequiredViewAsType(source, R.id.tv_broadcast_tx_title, "field 'tvBroadcastTxTitle'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    // The help row is both assigned to a field and given a click listener, so one lookup serves
    // both and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_layout_help, "field 'rlLayoutHelp' and method 'clickView'");
    target.rlLayoutHelp = Utils.castView(view, R.id.rl_layout_help, "field 'rlLayoutHelp'", RelativeLayout.class);
    rlLayoutHelpView = view;
    // All four listeners call the same clickView, which has to branch on the clicked view's id.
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
    target.imgNft = Utils.findRequiredViewAsType(source, R.id.imgNft, "field 'imgNft'", ImageView.class);
    target.cvNft = Utils.findRequiredViewAsType(source, R.id.cvNft, "field 'cvNft'", CardView.class);
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", AppCompatTextView.class);
    // The link and done views get listeners but no field on the fragment, so tvLinkView and
    // btnDoneView are their only stored references.
    view = Utils.findRequiredView(source, R.id.tv_link, "method 'clickView'");
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'clickView'");
    btnDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BasePaySuccessDialogFragment target = this.target;
    // Reading this.target into a local first lets the fields be nulled after the binding has
    // already marked itself cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDigitalBalance = null;
    target.tvSendTo = null;
    target.layoutFee = null;
    target.tvDigitalFee = null;
    target.tvFeeLegal = null;
    target.layoutState = null;
    target.layoutAmount = null;
    target.tvSendTitle = null;
    target.viewCoinChain = null;
    target.appBarLayout = null;
    target.tvTitleStatus = null;
    target.toolbar = null;
    target.linearLayout = null;
    target.bigLoading = null;
    target.smallLoading = null;
    target.bigCheck = null;
    target.smallCheck = null;
    target.tvType = null;
    target.tvTips = null;
    target.tvBroadcastTxTitle = null;
    target.tvTitle = null;
    target.rlLayoutHelp = null;
    target.btnHome = null;
    target.imgNft = null;
    target.cvNft = null;
    target.tvAmountTitle = null;

    // The anonymous listeners capture target, so they are detached to keep the views from holding
    // the fragment once unbound.
    rlLayoutHelpView.setOnClickListener(null);
    rlLayoutHelpView = null;
    btnHomeView.setOnClickListener(null);
    btnHomeView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
