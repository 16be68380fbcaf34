/*
 * Binds validator rows into a list: each row shows its layout position, the validator name with
 * any search match highlighted, an icon loaded by validator address, and a rewards figure. The
 * rewards figure appears only when the coin passed to setCoin is FX_COIN; any other coin,
 * including none, shows a placeholder. Rows whose model says they cannot be clicked are dimmed.
 * setCoin and setSearchText only store values, so they show up the next time rows are bound.
 */
package com.ralvovel.functionx.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.ValidatorListModel;

import java.util.List;

public class ValidatorListAdapter extends BaseQuickAdapter<ValidatorListModel, BaseViewHolder> {
    /**
     * Stays null until setCoin runs, and a null coin takes the placeholder branch of the rewards
     * text.
     */
    private Coin coin;

    public ValidatorListAdapter(List<ValidatorListModel> data) {
        super(R.layout.item_all_validator, data);
    }
    public void setCoin(Coin coin){
        this.coin=coin;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, ValidatorListModel model) {
        baseViewHolder.setText(R.id.item_position, String.valueOf(baseViewHolder.getLayoutPosition()));
        AppCompatTextView tvName = baseViewHolder.getView(R.id.item_validator_name);
        AppCompatTextView tvRewards = baseViewHolder.getView(R.id.item_rewards);
        AppCompatTextView tvApyTitle = baseViewHolder.getView(R.id.tv_apy_title);
        // For example, rewards "12.5" on FX_COIN shows "12.5%".
        if (coin==Coin.FX_COIN) {
            tvRewards.setText(model.getRewards() + "%");
        }else {
            tvRewards.setText("～%");
        }
        ImageView imageView = baseViewHolder.getView(R.id.item_icon);
        ShadowLayout shadowLayout = baseViewHolder.getView(R.id.sl_coin);
        setText(tvName, model.getValidatorName());
        GlideUtils.loadValidatorICon(getContext(), model.getValidatorAddress(), imageView);
        // Both branches set alpha on every view because rows are recycled; without the reset to 1,
        // a dimmed row's look would carry over to the next model bound to it.
        if (model.isNotClick()) {
            tvName.setAlpha(0.3f);
            imageView.setAlpha(0.3f);
            tvRewards.setAlpha(0.3f);
            tvApyTitle.setAlpha(0.3f);
        } else {
            tvName.setAlpha(1f);
            imageView.setAlpha(1f);
            tvRewards.setAlpha(1f);
            tvApyTitle.setAlpha(1f);
        }
        // Only the row whose adapter position equals the data size gets rounded bottom corners of
        // 16dp; with 3 items that is position 3. The else branch clears corners that a recycled
        // row may still carry.
        if (getData().size()==baseViewHolder.getAdapterPosition()) {
            shadowLayout.setmCornerRadius(0, 0, DensityUtils.dip2px(getContext(),16), DensityUtils.dip2px(getContext(),16));
        }else {
            shadowLayout.setmCornerRadius(0, 0, 0, 0);
        }
    }

    /**
     * An empty value turns highlighting off, so names are shown plainly.
     */
    private String searchText="";

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Matches case-insensitively and colours only the first occurrence: the text before and after
     * the match is dark and the match is blue. For name "Alpha Node" and search "node", the match
     * starts at 6, so 0–6 is dark, 6–10 blue and 10–10 an empty dark span. name must be non-null.
     */
    private void setText(TextView textView, String name) {
        if (TextUtils.isEmpty(searchText) ||  !name.toLowerCase().contains(searchText.toLowerCase()) ) {
            textView.setText(name);
        }else {
            int startIndexOf=name.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString spannableString = new SpannableString(name);
            // If the match begins at index 0, this span is empty and only the blue and trailing
            // spans take effect.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32)), 0, startIndexOf,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB)),startIndexOf,searchText.length()+startIndexOf,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32)),searchText.length()+startIndexOf, name.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        }
    }
}
