/*
 * Shows a numbered list of plain address strings, where the number is the adapter position plus
 * one.
 */
package com.ralvovel.functionx.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

import java.util.List;

public class SelectQrAddressAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectQrAddressAdapter(List<String> data) {
        super(R.layout.item_select_qr_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        AppCompatTextView tvAddress = helper.getView(com.ralvovel.functionxBeta.R.id.tv_address);
        AppCompatTextView tvNum = helper.getView(R.id.tv_num);
        tvAddress.setText(item);
        tvNum.setText(helper.getAdapterPosition()+1+"");
    }
}
