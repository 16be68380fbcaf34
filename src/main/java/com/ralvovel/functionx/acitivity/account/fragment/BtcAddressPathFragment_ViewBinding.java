/*
 * Connects a BtcAddressPathFragment to its inflated layout. The constructor copies eight views
 * into the fragment's fields and attaches a debouncing click listener to eight more, each
 * forwarding to the fragment's clickView. The clickable views are kept in this object's own fields
 * because unbind needs them to detach listeners. unbind must run once, after the constructor; it
 * drops every reference so the fragment stops holding the view tree, and a second call throws.
 */
package com.ralvovel.functionx.acitivity.account.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class BtcAddressPathFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a repeated unbind is detected.
   */
  private BtcAddressPathFragment target;

  /**
   * Held only so unbind can remove the listener set on this view; the same holds for the seven
   * fields below.
   */
  private View rlLayoutDefaultView;

  private View rlLayoutP2shView;

  private View rlLayoutBech32View;

  private View imgToolbarBackView;

  private View btnConfirmView;

  private View rlLayoutEthView;

  private View rlLayoutLedgerLiveView;

  private View rlLayoutLedgerChromeView;

  public BtcAddressPathFragment_ViewBinding(final BtcAddressPathFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, and its current value is saved into the matching
    // field before the listener is attached.
    View view;
    // Each lookup throws if the id is absent or the view has a different type, so the layout and
    // these fields must stay in step. nsv_scroll and btn_confirm take their ids from
    // com.ralvovel.functionxBeta.R, and the rest come from com.ralvovel.functionx.R.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivIconP2sh = Utils.findRequiredViewAsType(source, R.id.iv_icon_p2sh, "field 'ivIconP2sh'", ImageView.class);
    target.ivIconBech32 = Utils.findRequiredViewAsType(source, R.id.iv_icon_bech32, "field 'ivIconBech32'", ImageView.class);
    target.ivEthIcon = Utils.findRequiredViewAsType(source, R.id.iv_eth_icon, "field 'ivEthIcon'", ImageView.class);
    target.ivLedgerLiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_ledger_live_icon, "field 'ivLedgerLiveIcon'", ImageView.class);
    target.ivLedgerChromeIcon = Utils.findRequiredViewAsType(source, R.id.iv_ledger_chrome_icon, "field 'ivLedgerChromeIcon'", ImageView.class);
    target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.tvImportPath = Utils.findRequiredViewAsType(source, R.id.tv_import_path, "field 'tvImportPath'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_layout_default, "method 'clickView'");
    rlLayoutDefaultView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // accepted click's re-enable has run on the main thread. That flag is shared by all such
    // listeners, so rapid taps on two rows deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, whose id clickView switches on.
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_p2sh, "method 'clickView'");
    rlLayoutP2shView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_bech32, "method 'clickView'");
    rlLayoutBech32View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toolbar_back, "method 'clickView'");
    imgToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Resolved through the functionxBeta resources, the same constant the fragment's @OnClick
    // names.
    view = Utils.findRequiredView(source, com.ralvovel.functionxBeta.R.id.btn_confirm, "method 'clickView'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_eth, "method 'clickView'");
    rlLayoutEthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_ledger_live, "method 'clickView'");
    rlLayoutLedgerLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout_ledger_chrome, "method 'clickView'");
    rlLayoutLedgerChromeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be nulled before cleanup, which turns the null
    // check into the guard against a second call.
    BtcAddressPathFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code must not reach them until a
    // new binding runs.
    target.ivIcon = null;
    target.ivIconP2sh = null;
    target.ivIconBech32 = null;
    target.ivEthIcon = null;
    target.ivLedgerLiveIcon = null;
    target.ivLedgerChromeIcon = null;
    target.nsvScroll = null;
    target.tvImportPath = null;

    // Each listener is removed before its view is dropped, so a view that outlives the binding no
    // longer calls back into the fragment.
    rlLayoutDefaultView.setOnClickListener(null);
    rlLayoutDefaultView = null;
    rlLayoutP2shView.setOnClickListener(null);
    rlLayoutP2shView = null;
    rlLayoutBech32View.setOnClickListener(null);
    rlLayoutBech32View = null;
    imgToolbarBackView.setOnClickListener(null);
    imgToolbarBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlLayoutEthView.setOnClickListener(null);
    rlLayoutEthView = null;
    rlLayoutLedgerLiveView.setOnClickListener(null);
    rlLayoutLedgerLiveView = null;
    rlLayoutLedgerChromeView.setOnClickListener(null);
    rlLayoutLedgerChromeView = null;
  }
}
