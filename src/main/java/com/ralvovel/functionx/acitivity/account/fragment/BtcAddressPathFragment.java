/*
 * Lets the user pick a Bitcoin address kind and an Ethereum derivation path by tapping rows, with
 * a check icon marking the choice in each group. ButterKnife binds the views and routes each
 * listed click to clickView. clickView switches on the view id, toggles the icons and hands the
 * choice straight to BitcoinUtil or EtherscanUtils, so the setting takes effect at the moment of
 * the tap. initData wires the scroll listener that fades the title in.
 */
package com.ralvovel.functionx.acitivity.account.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.BitCoinType;
import com.ralvovel.account.BitcoinUtil;
import com.ralvovel.account.EtherscanUtils;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class BtcAddressPathFragment extends BaseFragment {

    /**
     * The first three icons belong to the Bitcoin rows and the next three to the Ethereum rows; a
     * tap in a group leaves exactly one of that group's icons visible.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_icon_p2sh)
    ImageView ivIconP2sh;
    @BindView(R.id.iv_icon_bech32)
    ImageView ivIconBech32;

    @BindView(R.id.iv_eth_icon)
    ImageView ivEthIcon;
    @BindView(R.id.iv_ledger_live_icon)
    ImageView ivLedgerLiveIcon;
    @BindView(R.id.iv_ledger_chrome_icon)
    ImageView ivLedgerChromeIcon;

    /**
     * Its id comes from com.ralvovel.functionxBeta.R rather than com.ralvovel.functionx.R, the
     * source of the other ids here.
     */
    @BindView(com.ralvovel.functionxBeta.R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_import_path)
    AppCompatTextView tvImportPath;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_btc_address_path;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    /**
     * The switch compares view.getId() against the row ids; an id with no matching case falls
     * through and does nothing.
     */
    @OnClick({R.id.rl_layout_bech32,
            R.id.rl_layout_default,
            R.id.rl_layout_p2sh,
            R.id.img_toolbar_back,
            com.ralvovel.functionxBeta.R.id.btn_confirm,
            R.id.rl_layout_eth,
            R.id.rl_layout_ledger_live,
            R.id.rl_layout_ledger_chrome})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_layout_bech32:
                // All three visibility calls are made together, so the previous check is hidden
                // whichever row held it.
                ivIcon.setVisibility(View.INVISIBLE);
                ivIconP2sh.setVisibility(View.INVISIBLE);
                ivIconBech32.setVisibility(View.VISIBLE);
                BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2SH.getType());

                break;
            case R.id.rl_layout_default:
                ivIcon.setVisibility(View.VISIBLE);
                ivIconP2sh.setVisibility(View.INVISIBLE);
                ivIconBech32.setVisibility(View.INVISIBLE);
                BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2PKH.getType());
                break;
            case R.id.rl_layout_p2sh:
                ivIcon.setVisibility(View.INVISIBLE);
                ivIconP2sh.setVisibility(View.VISIBLE);
                ivIconBech32.setVisibility(View.INVISIBLE);
                BitcoinUtil.changeBitcoinCoinType(BitCoinType.P2WPKH.getType());

                break;
            case R.id.rl_layout_eth:
                ivEthIcon.setVisibility(View.VISIBLE);
                ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
                ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
                // The path strings carry two %s slots. In the purpose/coin/account/change/index
                // layout, with H marking hardened levels, this one puts the second slot at the
                // index.
                EtherscanUtils.changeEtherscanPath("44H/%sH/0H/0/%s");
                break;
            case R.id.rl_layout_ledger_chrome:
                ivEthIcon.setVisibility(View.INVISIBLE);
                ivLedgerLiveIcon.setVisibility(View.INVISIBLE);
                ivLedgerChromeIcon.setVisibility(View.VISIBLE);
                // Only four levels here: an unhardened 0 follows the coin, and the second slot
                // comes last.
                EtherscanUtils.changeEtherscanPath("44H/%sH/0/%s");
                break;
            case R.id.rl_layout_ledger_live:
                ivEthIcon.setVisibility(View.INVISIBLE);
                ivLedgerLiveIcon.setVisibility(View.VISIBLE);
                ivLedgerChromeIcon.setVisibility(View.INVISIBLE);
                // Here the second slot is the hardened account level, and change and index are
                // both fixed at 0.
                EtherscanUtils.changeEtherscanPath("44H/%sH/%sH/0/0");
                break;
        }
    }

    @Override
    public void initData() {
        // Fade the title in over the first 72dp of scrolling
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Recomputed on each scroll event. If dip2px gives 216 px, scrollY 108 yields alpha
            // 0.5, and anything past 216 goes to 1.
            int mHeight = DensityUtils.dip2px(mContext, 72);
            // Zero and below hide the title fully; the title's alpha is not touched until the
            // first scroll event.
            if (scrollY <= 0) {
                tvImportPath.setAlpha(0);
            } else if (scrollY <= mHeight) {
                float scale = (float) scrollY / mHeight;
                // Multiplying by 1.0F leaves the ratio unchanged, so alpha is the plain linear
                // fraction of the 72dp span.
                float alpha = (1.0F * scale);
                tvImportPath.setAlpha(alpha);
            } else {
                tvImportPath.setAlpha(1f);
            }
        });

    }
}
