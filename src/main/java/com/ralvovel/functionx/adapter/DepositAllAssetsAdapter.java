/*
 * Lists deposit assets with a currency label, a round coin icon and a liquidity rate. The part of
 * the label that matches a search term is highlighted, and only the last row gets rounded bottom
 * corners. The search term is set from outside and only affects rows bound after it is set.
 */
package com.ralvovel.functionx.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.EarnDefiModel;

import java.util.List;

public class DepositAllAssetsAdapter extends BaseQuickAdapter<EarnDefiModel, BaseViewHolder> {

    /**
     * Search term for highlighting. Null or empty turns highlighting off, and matching ignores
     * case.
     */
    private String searchText;

    public DepositAllAssetsAdapter(List<EarnDefiModel> depositAssetsList) {
        super(R.layout.item_deposit_asserts_list, depositAssetsList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, EarnDefiModel earnDefiModel) {
        ShadowLayout slCoin = baseViewHolder.getView(R.id.sl_coin);
        AppCompatTextView tvCurrency = baseViewHolder.getView(R.id.tv_currency);
        AppCompatImageView ivCoin = baseViewHolder.getView(R.id.iv_coin);
        AppCompatTextView tvIncrease = baseViewHolder.getView(R.id.tv_increase);
        // The unit loses its first character before display, e.g. "xABC" shows as "ABC". An empty
        // or null unit fails here.
        setText(tvCurrency, earnDefiModel.getUnit().substring(1));
        GlideUtils.dispCirclelayImageView(getContext(), earnDefiModel.getTagCoinModel().getImg(), ivCoin);
        // A null or empty rate shows the null_state placeholder text instead.
        if (TextUtils.isEmpty(earnDefiModel.getLiquidityRate())) {
            tvIncrease.setText(R.string.null_state);
        } else {
            tvIncrease.setText(earnDefiModel.getLiquidityRate());
        }
        int itemPosition = getItemPosition(earnDefiModel);
        boolean isEnd = false;

        // The item's own list index decides whether it is last: with 5 items, only index 4 matches
        // size == index + 1.
        if (getData().size() == itemPosition + 1) {
            isEnd = true;
        }
        if (isEnd){
            // Only the two bottom corners get a 24dp radius, converted to pixels. Every other row
            // resets to zero so that a recycled former last row loses its rounding.
            slCoin.setmCornerRadius(0,0,(int)DensityUtils.dip2px(getContext(), 24),(int)DensityUtils.dip2px(getContext(), 24));
        }else {
            slCoin.setmCornerRadius(0,0,0,0);
        }
    }

    private void setText(TextView textView, String text) {
        Log.e("devlog", "setSearchText: " + searchText);
        // Only the first match is highlighted. Example: text "USDT" with search "sd" gives index
        // 1, so characters 0–1 stay dark, 1–3 turn blue and 3–4 stay dark.
        if (!TextUtils.isEmpty(searchText) && text.toLowerCase().contains(searchText.toLowerCase())) {
            int index = text.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32));
            spannableString.setSpan(span, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB));
            spannableString.setSpan(span2, index, index + searchText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span3 = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32));
            spannableString.setSpan(span3, index + searchText.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            textView.setText(text);
        }
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
