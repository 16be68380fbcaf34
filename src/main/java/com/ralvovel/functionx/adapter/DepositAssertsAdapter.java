/*
 * Lists deposit assets using the symbol and icon of each item's tag coin and its liquidity rate,
 * drawn on a transparent card. It shares its row layout with the all-assets list, but has no
 * search highlight and no corner changes.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.CoinModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.EarnDefiModel;

import java.util.List;

public class DepositAssertsAdapter extends BaseQuickAdapter<EarnDefiModel, BaseViewHolder> {

    public DepositAssertsAdapter(List<EarnDefiModel> depositAssetsList) {
        super(R.layout.item_deposit_asserts_list, depositAssetsList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EarnDefiModel earnDefiModel) {
        ShadowLayout slCoin = baseViewHolder.getView(R.id.sl_coin);
        // The card background is set to transparent on every bind, so each row shows without the
        // card's own fill.
        slCoin.setBackGroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        AppCompatTextView tvCurrency = baseViewHolder.getView(R.id.tv_currency);
        AppCompatImageView ivCoin = baseViewHolder.getView(R.id.iv_coin);
        AppCompatTextView tvIncrease = baseViewHolder.getView(R.id.tv_increase);

        // The tag coin supplies both the symbol and the image; a null tag coin fails at getSymbol
        // below.
        CoinModel coinModel = earnDefiModel.getTagCoinModel();
        // A null or empty rate shows the null_state placeholder text.
        if (TextUtils.isEmpty(earnDefiModel.getLiquidityRate())) {
            tvIncrease.setText(R.string.null_state);
        } else {
            tvIncrease.setText(earnDefiModel.getLiquidityRate());
        }
        tvCurrency.setText(coinModel.getSymbol());
        GlideUtils.dispCirclelayImageView(getContext(), coinModel.getImg(), ivCoin);
    }
}
