/*
 * Shows a two-column grid of six wallet names; picking one writes a derivation path template to
 * EtherscanUtils and marks the item in the adapter. The option, back and confirm controls publish
 * an ImportPathEvent on the default EventBus with type setting, close or next, leaving the
 * response to whoever subscribes. initData depends on the bound views, since it fills rvPathIcon
 * and attaches the scroll and item listeners.
 */
package com.ralvovel.functionx.acitivity.account.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvovel.account.EtherscanUtils;
import com.ralvovel.common.base.BaseFragment;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.adapter.ImportPathWalletAdapter;
import com.ralvovel.functionx.eventbus.ImportPathEvent;
import com.ralvovel.functionx.utils.SpacesItemDecoration;
import com.ralvovel.functionxBeta.R;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ImportWaletPathFragment extends BaseFragment {
    @BindView(com.ralvovel.functionx.R.id.rv_path_icon)
    RecyclerView rvPathIcon;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(com.ralvovel.functionx.R.id.tv_import_path)
    AppCompatTextView tvImportPath;
    /**
     * Holds the last template sent to EtherscanUtils; this initial value is sent only once an item
     * is tapped.
     */
    String importPath="44H/%sH/0H/0/%s";

    @Override
    protected int getLayoutId() {
        return com.ralvovel.functionx.R.layout.fragment_import_wallet_path;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }
    @OnClick({com.ralvovel.functionx.R.id.tv_option,com.ralvovel.functionx.R.id.img_toolbar_back,R.id.btn_confirm,com.ralvovel.functionx.R.id.ll_layout_button})
    public void clickView(View view) {
        switch (view.getId()) {
            // Each case builds a fresh event and sets only its type string, and subscribers tell
            // the actions apart by that string.
            case com.ralvovel.functionx.R.id.tv_option:
               ImportPathEvent importPathEvent=new ImportPathEvent();
                importPathEvent.setType("setting");
                // Delivery depends on subscribers registered on the default bus; with none
                // registered, the post reaches no handler.
                EventBus.getDefault().post(importPathEvent);
                break;
            case com.ralvovel.functionx.R.id.img_toolbar_back:
                ImportPathEvent importPathEvent1=new ImportPathEvent();
                importPathEvent1.setType("close");
                EventBus.getDefault().post(importPathEvent1);
                break;
            case R.id.btn_confirm:
                ImportPathEvent importPathEvent2=new ImportPathEvent();
                importPathEvent2.setType("next");
                EventBus.getDefault().post(importPathEvent2);
                break;
        }
    }
    @Override
    protected void initData() {
        // List order fixes each wallet's position, which the item click handler compares against,
        // so reordering these entries changes which wallet gets the other path.
        ArrayList<String> walletList = new ArrayList<>();
        walletList.add("Other");
        walletList.add("f(x)Wallet");
        walletList.add("Trezor");
        walletList.add("Ledger");
        walletList.add("Coinbase Wallet");
        walletList.add("imToken");

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        ImportPathWalletAdapter importPathWalletAdapter = new ImportPathWalletAdapter(walletList);
        // The decoration gets span count 2, matching the layout manager's two columns, and an 8dp
        // gap converted to pixels.
        rvPathIcon.addItemDecoration(new SpacesItemDecoration(2, DensityUtils.dp2px(mContext, 8), 1800));
        rvPathIcon.setLayoutManager(layoutManager);
        rvPathIcon.setAdapter(importPathWalletAdapter);

        // Fade the title in over the first 72dp of scrolling
        nsvScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // If dip2px returns 144 px, scrollY 36 sets alpha 0.25, and 144 or more reaches full
            // opacity.
            int mHeight = DensityUtils.dip2px(mContext, 72);
            if (scrollY <= 0) {
                tvImportPath.setAlpha(0);
            } else if (scrollY <= mHeight) {
                float scale = (float) scrollY / mHeight;
                float alpha = (1.0F * scale);
                tvImportPath.setAlpha(alpha);
            } else {
                tvImportPath.setAlpha(1f);
            }
        });
        // Tapping Trezor at position 2, or Other at 0, takes the else branch and sends the
        // five-level template.
        importPathWalletAdapter.setOnItemClickListener((adapter, view, position) ->{
            // Position 3 is "Ledger", which uses a path without the change level
            if(position==3){
                importPath= "44H/%sH/0H/%s";
            }else {
                importPath=  "44H/%sH/0H/0/%s";
            }
            // The template is sent on every tap, even when the same item is tapped again.
            EtherscanUtils.changeEtherscanPath(importPath);
            // The adapter learns the picked position only after the template has been sent.
            importPathWalletAdapter.setSelectItem(position);
        });
    }
}
