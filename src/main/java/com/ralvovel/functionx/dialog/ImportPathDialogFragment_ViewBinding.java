/*
 * Connects an inflated ImportPathDialogFragment layout to the fragment. The constructor fills
 * eight view fields and wires eight clickable views so that each tap is forwarded to
 * target.clickView. Each clickable view is kept in a field so unbind can detach its listener.
 * unbind clears the target's fields and these references, and it may run only once per binding.
 * Construction happens on the UI thread after inflation, through ButterKnife.bind in onCreateView.
 */
package com.ralvovel.functionx.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvovel.functionx.R;

public class ImportPathDialogFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled; unbind sets it to null, which also serves as the
     * already-cleared flag.
     */
    private ImportPathDialogFragment target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View viewLayoutDefault;
    private View viewLayoutP2sh;
    private View viewLayoutBech32;
    private View viewConfirm;
    private View viewLayoutEth;
    private View viewLayoutLedgerLive;
    private View viewToolbarBack;
    private View viewLayoutLedgerChrome;

    /**
     * source is the root inflated in onCreateView; every lookup is required, so a missing id or a
     * view of another class throws instead of leaving a null field.
     */
    @UiThread
    public ImportPathDialogFragment_ViewBinding(ImportPathDialogFragment target, View source) {
        this.target = target;

        // Reused holder for each clickable view in turn.
        View view;
        // The quoted string names the member in the error message if the lookup fails.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.ivIconP2sh = Utils.findRequiredViewAsType(source, R.id.iv_icon_p2sh, "field 'ivIconP2sh'", ImageView.class);
        target.ivIconBech32 = Utils.findRequiredViewAsType(source, R.id.iv_icon_bech32, "field 'ivIconBech32'", ImageView.class);
        target.ivEthIcon = Utils.findRequiredViewAsType(source, R.id.iv_eth_icon, "field 'ivEthIcon'", ImageView.class);
        target.ivLedgerLiveIcon = Utils.findRequiredViewAsType(source, R.id.iv_ledger_live_icon, "field 'ivLedgerLiveIcon'", ImageView.class);
        target.ivLedgerChromeIcon = Utils.findRequiredViewAsType(source, R.id.iv_ledger_chrome_icon, "field 'ivLedgerChromeIcon'", ImageView.class);
        // nsv_scroll is looked up in com.ralvovel.functionxBeta.R, matching the @BindView on the
        // field.
        target.nsvScroll = Utils.findRequiredViewAsType(source, com.ralvovel.functionxBeta.R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        target.tvImportPath = Utils.findRequiredViewAsType(source, R.id.tv_import_path, "field 'tvImportPath'", AppCompatTextView.class);
        // findRequiredView checks only that the view exists, since clickView accepts any View.
        view =
                Utils.findRequiredView(source, R.id.rl_layout_default, "method 'clickView'");
        viewLayoutDefault = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // next main-thread pass, so a fast double tap on confirm calls clickView only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, whose id clickView switches on.
                target.clickView(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.rl_layout_p2sh, "method 'clickView'");
        viewLayoutP2sh = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.rl_layout_bech32, "method 'clickView'");
        viewLayoutBech32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.img_toolbar_back, "method 'clickView'");
        viewToolbarBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // btn_confirm comes from com.ralvovel.functionxBeta.R here and in clickView's switch, so
        // both must stay in step or the tap falls to the default branch.
        view =
                Utils.findRequiredView(source, com.ralvovel.functionxBeta.R.id.btn_confirm, "method 'clickView'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.rl_layout_eth, "method 'clickView'");
        viewLayoutEth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.rl_layout_ledger_live, "method 'clickView'");
        viewLayoutLedgerLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        view =
                Utils.findRequiredView(source, R.id.rl_layout_ledger_chrome, "method 'clickView'");
        viewLayoutLedgerChrome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    /**
     * Must be called at most once; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        ImportPathDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a failure part-way still leaves the binding
        // marked as cleared.
        this.target = null;

        // After this the fragment's bound fields are null, so initData or clickView would throw if
        // run again without a new bind.
        target.ivIcon = null;
        target.ivIconP2sh = null;
        target.ivIconBech32 = null;
        target.ivEthIcon = null;
        target.ivLedgerLiveIcon = null;
        target.ivLedgerChromeIcon = null;
        target.nsvScroll = null;
        target.tvImportPath = null;

        // Listeners are removed before the references are dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        viewLayoutDefault.setOnClickListener(null);
        viewLayoutDefault = null;
        viewLayoutP2sh.setOnClickListener(null);
        viewLayoutP2sh = null;
        viewLayoutBech32.setOnClickListener(null);
        viewLayoutBech32 = null;
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewLayoutEth.setOnClickListener(null);
        viewLayoutEth = null;
        viewLayoutLedgerLive.setOnClickListener(null);
        viewLayoutLedgerLive = null;
        viewLayoutLedgerChrome.setOnClickListener(null);
        viewLayoutLedgerChrome = null;
    }
}
