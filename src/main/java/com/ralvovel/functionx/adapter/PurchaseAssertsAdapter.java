/*
 * Shows tokens that can be bought, one row each with the symbol and a round logo loaded through
 * GlideUtils. Taps on each row's buy button are reported as child clicks, not item clicks.
 */
package com.ralvovel.functionx.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.RampTokenModel;

import java.util.List;

public class PurchaseAssertsAdapter extends BaseQuickAdapter<RampTokenModel, BaseViewHolder> {

    public PurchaseAssertsAdapter(List<RampTokenModel> data) {
        super(R.layout.item_purchase_asserts_list, data);
        // Registering btn_buy lets a child-click listener on this adapter receive taps on that
        // button.
        addChildClickViewIds(R.id.btn_buy);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RampTokenModel rampTokenModel) {
        ShadowLayout slCoin = baseViewHolder.getView(R.id.sl_coin);
        // Sets the shadow layout's background to transparent on each bind, so the row shows no
        // filled card behind the coin.
        slCoin.setBackGroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        AppCompatTextView tvCurrency = baseViewHolder.getView(R.id.tv_currency);
        AppCompatImageView ivCoin = baseViewHolder.getView(R.id.iv_coin);
        tvCurrency.setText(rampTokenModel.getSymbol());
        GlideUtils.dispCirclelayImageView(getContext(), rampTokenModel.getLogoUrl(), ivCoin);

    }
}
