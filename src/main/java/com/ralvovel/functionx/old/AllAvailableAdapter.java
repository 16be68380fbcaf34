/*
 * Binds each LocalCoinModel to a row of item_all_available with its icon, chain view, title and
 * symbol, and either an add icon or an added label. The text given to setSearchText drives
 * setText1 and setText2, which color the first case-insensitive match inside the title and the
 * symbol. The name's width limit is derived from the screen width on the first bind and cached for
 * all later rows.
 */
package com.ralvovel.functionx.old;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.LocalCoinModel;
import com.ralvovel.common.glide.GlideUtils;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.util.List;

public class AllAvailableAdapter extends BaseQuickAdapter<LocalCoinModel, BaseViewHolder> {

    public AllAvailableAdapter(List<LocalCoinModel> data) {
        super(R.layout.item_all_available, data);
    }
    private String searchText = "";

    /**
     * Zero means not yet computed. After the first bind it holds the screen width minus 180dp in
     * pixels, and it is not recomputed while it is non-zero.
     */
    private int width;

    @Override
    protected void convert(BaseViewHolder helper, final LocalCoinModel item) {
        if (width == 0) {
            width = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dip2px(getContext(), 180);
        }

        ImageView ivCoin = helper.getView(R.id.img_icon);
        AppCompatTextView tvName = helper.getView(R.id.tv_name);
        TextView tvSymbol = helper.getView(R.id.tv_symbol);
        ImageView ivAdd = helper.getView(R.id.iv_add);
        ShadowLayout ivSl = helper.getView(R.id.sl_coin);
        TextView tvAdded = helper.getView(R.id.tv_added);
        RelativeLayout layoutCoin = helper.getView(R.id.layout_coin);
        FunctionxCoinChainView chainView = helper.getView(com.ralvovel.functionxBeta.R.id.view_chain);
        chainView.setChainType(item.getChainType(), item.getSymbol(), item.getContract());
        GlideUtils.dispCirclelayImageView(getContext(), item.getImg(), ivCoin);

        // highlight the search text in title and symbol
        setText1(tvName, item.getTitle());
        setText2(tvSymbol, item.getShowSymbol());

        // An added item shows the added label instead of the add icon, and its row, name and
        // symbol are faded to 0.2 alpha. Both branches set every property because a recycled
        // holder keeps the values of the row it last showed.
        if (!item.isAdd()) {
            ivAdd.setVisibility(View.VISIBLE);
            tvAdded.setVisibility(View.GONE);
            layoutCoin.setAlpha(1f);
            tvName.setAlpha(1f);
            tvSymbol.setAlpha(1f);
        } else {
            ivAdd.setVisibility(View.GONE);
            tvAdded.setVisibility(View.VISIBLE);
            layoutCoin.setAlpha(0.2f);
            tvName.setAlpha(0.2f);
            tvSymbol.setAlpha(0.2f);
        }
        // Only the row whose adapter position equals the data size gets 16dp on the last two
        // corner values. With 5 items that is position 5, and positions 0 to 4 get square corners.
        if (getData().size() == helper.getAdapterPosition()) {
            ivSl.setmCornerRadius(0, 0, DensityUtils.dip2px(getContext(), 16), DensityUtils.dip2px(getContext(), 16));
        } else {
            ivSl.setmCornerRadius(0, 0, 0, 0);
        }

        // The name is capped at the screen width minus 260dp. For example, on a 1080px screen
        // where 180dp and 80dp convert to 540px and 240px, width is 540 and the limit is 300px.
        tvName.setMaxWidth(width - DensityUtils.dip2px(getContext(), 80));
        tvName.setSelected(true);
    }

    /**
     * This only stores the text. Rows already bound keep their old coloring until the adapter
     * binds them again, for example after notifyDataSetChanged.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Splits the title into three colored spans around the first case-insensitive match. For the
     * title "Bitcoin" and the search "coin", indexOf gives 3, so [0,3) "Bit" gets the base color,
     * [3,7) "coin" gets the highlight, and [7,7) is empty. The title must not be null while a
     * search text is set, because toLowerCase is called on it.
     */
    private void setText1(TextView textView, String title) {
        if (!TextUtils.isEmpty(searchText) && title.toLowerCase().contains(searchText.toLowerCase())) {
            int index = title.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString spannable = new SpannableString(title);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32)),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB)),
                    index,
                    searchText.length() + index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_080A32)),
                    searchText.length() + index,
                    title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else {
            textView.setText(title);
        }
    }

    /**
     * Uses the same three-span split as setText1 and differs only in the color of the text outside
     * the match.
     */
    private void setText2(TextView textView, String title) {
        if (!TextUtils.isEmpty(searchText) && title.toLowerCase().contains(searchText.toLowerCase())) {
            int index = title.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString spannable = new SpannableString(title);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_50080A32)),
                    0,
                    index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_1A7CEB)),
                    index,
                    searchText.length() + index,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_50080A32)),
                    searchText.length() + index,
                    title.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        } else {
            textView.setText(title);
        }
    }
}
