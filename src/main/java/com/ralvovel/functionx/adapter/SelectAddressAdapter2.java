/*
 * Shows a numbered list of addresses to pick from, each with an optional remark. Entries already
 * added are greyed out and carry an extra badge. It also takes part in the list library's
 * load-more module, so more pages can be appended to the same data.
 */
package com.ralvovel.functionx.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.AddressModel;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class SelectAddressAdapter2 extends BaseQuickAdapter<AddressModel,BaseViewHolder> implements LoadMoreModule {
    public SelectAddressAdapter2(List<AddressModel> data) {
        super(R.layout.item_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressModel item) {
        AppCompatTextView tvRemark = helper.getView(com.ralvovel.functionxBeta.R.id.tv_remark);
        ShadowLayout slAdded = helper.getView(R.id.sl_added);
        AppCompatTextView tvAddress = helper.getView(com.ralvovel.functionxBeta.R.id.tv_address);
        AppCompatTextView tvNum = helper.getView(R.id.tv_num);
        AutofitTextView tvDigitalBalance = helper.getView(R.id.tv_digital_balance);
        CardView cardView = helper.getView(R.id.cv_bg);
        // The remark is looked up by address. When one exists, the address text switches to a
        // dimmer colour so the remark stands out above it.
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(item.getAddress());

        if (remark == null) {
            tvRemark.setVisibility(View.GONE);
            tvAddress.setTextColor(Color.WHITE);
        } else {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(remark.getRemark());
            tvAddress.setTextColor(0x80FFFFFF);
        }
        tvAddress.setText(item.getAddress());
        // The balance view is hidden on every row, so the alpha set on it below has no visible
        // effect.
        tvDigitalBalance.setVisibility(View.GONE);
        // Rows are numbered from one, so adapter position 0 shows "1".
        tvNum.setText(helper.getAdapterPosition() + 1 + "");
        // Both branches set the badge, card colour and all alphas, so a recycled row never keeps
        // the added look of an earlier item.
        if (item.isAdded()) {
            slAdded.setVisibility(View.VISIBLE);
            cardView.setCardBackgroundColor(0xFF31324A);
            cardView.setAlpha(0.5f);
            tvRemark.setAlpha(0.2f);
            tvAddress.setAlpha(0.2f);
            tvDigitalBalance.setAlpha(0.2f);
            tvNum.setAlpha(0.2f);
        } else {
            cardView.setCardBackgroundColor(0x14FFFFFF);
            cardView.setAlpha(1f);
            tvRemark.setAlpha(1f);
            tvAddress.setAlpha(1f);
            tvDigitalBalance.setAlpha(1f);
            tvNum.setAlpha(1f);
            slAdded.setVisibility(View.GONE);
        }
    }
}
