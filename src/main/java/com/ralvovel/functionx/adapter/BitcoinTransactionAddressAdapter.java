/*
 * Binds each address-info entry to a list row, showing its amount after a caller-set prefix and
 * its address cut down to its last four characters.
 */
package com.ralvovel.functionx.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.model.AddressInfoModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.BalanceUtils;

import java.util.List;

public class BitcoinTransactionAddressAdapter extends BaseQuickAdapter<AddressInfoModel, BaseViewHolder> {
    /**
     * Prefix put before every amount. It is empty until setOperator is called, and a later change
     * only reaches rows bound after it, because nothing here refreshes the list.
     */
    private String mOperator = "";

    public BitcoinTransactionAddressAdapter(@Nullable List<AddressInfoModel> data) {
        super(R.layout.item_bitcoin_address_info, data);
    }

    public void setOperator(String operator) {
        this.mOperator = operator;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfoModel bitcoinAddressInfo) {
        helper.setText(R.id.tv_btc_amount, mOperator + BalanceUtils.formatPreviewDigitalBalance(0,bitcoinAddressInfo.getAmount()));
        helper.setText(R.id.tv_btc_address, interceptAddress(bitcoinAddressInfo.getAddress()));
    }

    //截取地址拼接后4位
    public String interceptAddress(String address){
        // Worked example: "abcdefgh" has length 8, so substring(4, 8) gives "...efgh". An address
        // of four or fewer characters is kept whole after the dots. A null address fails at
        // length().
        int length = address.length();
        if (length <= 4){
            address = "..." + address;
        }else {
            address = "..." + address.substring((length - 4),length);
        }
        return address;
    }
}
