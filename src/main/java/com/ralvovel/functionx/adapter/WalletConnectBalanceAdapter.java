/*
 * Binds one row per WalletConnect token: a circular coin icon, plus a balance line made of the
 * amount and the token symbol. When the balance is null or empty, the row shows the null_state
 * string in place of the amount.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.WalletConnectBalanceModel;
import com.ralvovel.functionx.utils.BalanceUtils;

import java.util.List;

public class WalletConnectBalanceAdapter extends BaseQuickAdapter<WalletConnectBalanceModel, BaseViewHolder> {

    public WalletConnectBalanceAdapter(List<WalletConnectBalanceModel> data) {
        super(R.layout.item_walletconnect_balance, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletConnectBalanceModel item) {
        ImageView img_coin_icon=helper.getView(R.id.img_coin_icon);
        AppCompatTextView tv_balance=helper.getView(R.id.tv_balance);
        GlideUtils.dispCirclelayImageView(getContext(),item.getImg(),img_coin_icon);
        // TextUtils.isEmpty covers both null and "", so neither reaches the formatter.
        if (TextUtils.isEmpty(item.getBalance())) {
            tv_balance.setText(getContext().getString(R.string.null_state)+" "+item.getSymbol());
        }else {
            // The token's decimal count is passed together with the raw balance, so BalanceUtils
            // can scale it for display.
            tv_balance.setText(BalanceUtils.formatPreviewDigitalBalance(item.getDecimal(), item.getBalance())+" "+item.getSymbol());
        }
    }
}
