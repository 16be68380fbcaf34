/*
 * Shows addresses for one token, each with the token balance, the address and a separate ETH
 * balance. Rows are joined into one card whose last row has rounded bottom corners. The adapter
 * starts with an empty list, so data must be supplied later.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.SingleAddressModel;
import com.ralvovel.functionx.utils.BalanceUtils;

import java.util.ArrayList;

public class SelectErc20AddressAdapter extends BaseQuickAdapter<SingleAddressModel, BaseViewHolder> {
    public SelectErc20AddressAdapter() {
        super(R.layout.item_select_erc, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SingleAddressModel singleAddressModel) {
        ShadowLayout shadowLayout = baseViewHolder.getView(R.id.layout_shadow);
        LinearLayout layoutCoin = baseViewHolder.getView(R.id.layout_coin);
        AppCompatTextView tv_digital_balance = baseViewHolder.getView(R.id.tv_digital_balance);
        // Formats the raw balance using the coin's decimals and adds the coin's symbol. Unlike the
        // ETH amount below, it has no separate branch for an empty value.
        tv_digital_balance.setText(BalanceUtils.formatPreviewDigitalBalance(singleAddressModel.getCoinModel().getDecimals(),singleAddressModel.getAddressModel().getDigitalBalance())
                +" "+singleAddressModel.getCoinModel().getSymbol());
        AppCompatTextView tv_address = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_address);
        tv_address.setText(singleAddressModel.getAddressModel().getAddress());
        AppCompatTextView tv_eth_digital_balance = baseViewHolder.getView(R.id.tv_eth_digital_balance);
        // An empty ETH amount shows the null_state text with the ETH symbol. Otherwise the amount
        // is formatted using ETH's decimals.
        if(TextUtils.isEmpty(singleAddressModel.getEthAmount())){
            tv_eth_digital_balance.setText(getContext().getString(R.string.null_state)+" "+ Coin.ETHEREUM.getSymbol());
        }else{
            tv_eth_digital_balance.setText(BalanceUtils.formatPreviewDigitalBalance(Coin.ETHEREUM.getDecimals(),singleAddressModel.getEthAmount())+
                    " "+Coin.ETHEREUM.getSymbol());
        }
        boolean isEnd = false;
        boolean isStart = false;
        // The position comes from looking the item up in the data list. Index 0 marks the first
        // row and index size - 1 marks the last.
        int position = getItemPosition(singleAddressModel);
        if (getData().size() == position + 1) {
            isEnd = true;
        }
        if ( position == 0) {
            isStart= true;
        }
        // Creating the params anew on each bind resets margins that a recycled row may still carry
        // from an earlier position.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(layoutCoin.getLayoutParams());
        // isEnd is checked first, so in a one-item list the single row gets rounded bottom corners
        // and an 8dp bottom margin but no top margin. A first row that is not last gets square
        // corners and an 8dp top margin.
        if(isEnd){
            shadowLayout.setmCornerRadius(0,0,DensityUtils.dip2px(getContext(),16),DensityUtils.dip2px(getContext(),16));
            lp.setMargins(0, 0, 0, DensityUtils.dip2px(getContext(), 8));
        }else if(isStart){
            shadowLayout.setmCornerRadius(0,0,DensityUtils.dip2px(getContext(),0),DensityUtils.dip2px(getContext(),0));
            lp.setMargins(0, DensityUtils.dip2px(getContext(), 8), 0, 0);
        }else{
            shadowLayout.setmCornerRadius(0,0,0,0);
            lp.setMargins(0, 0, 0, 0);
        }
        layoutCoin.setLayoutParams(lp);
    }
}
