/*
 * Lists currencies that can be chosen, shown as the unit name followed by its symbol in
 * parentheses, with one row marked as selected. The selected row gets a tick, a darker colour and
 * the medium font over the unit, and other rows get the regular font. getLetterPosition maps an
 * index letter to the first row with that tag, for jumping through the list.
 */
package com.ralvovel.functionx.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.model.LegalUnitModel;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.util.List;

public class SelectCoinAdapter extends BaseQuickAdapter<LegalUnitModel.LegalUnit, BaseViewHolder> {

    /**
     * Index of the selected row. It starts at 0, so the first row looks selected until
     * setSelectPosition is called.
     */
    private int mPosition;

    public SelectCoinAdapter(List<LegalUnitModel.LegalUnit> data) {
        super(R.layout.item_list_select_style, data);

    }

    /**
     * Only stores the index. Rows change their look the next time they are bound, so the caller
     * has to refresh the list.
     */
    public void setSelectPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, LegalUnitModel.LegalUnit legalUnitModel) {

        // Compared against mPosition to decide whether this row gets the selected style.
        final int position = baseViewHolder.getAbsoluteAdapterPosition();
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mPosition == position) {
            baseViewHolder.setVisible(R.id.iv_select_icon, true);
            baseViewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.color_080A32));
            final CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getContext().getAssets(), "fonts/CashMarket-MediumRounded.ttf"));
            final int length = legalUnitModel.getUnit().length();
            builder.append(legalUnitModel.getUnit());
            // The span covers only the unit, for example 0 to 3 for "USD". Because it is exclusive
            // at both ends, text appended later does not take on the span's font.
            builder.setSpan(typefaceSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            baseViewHolder.setVisible(R.id.iv_select_icon, false);
            baseViewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.color_60080A32));
            final CalligraphyTypefaceSpan typefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils.load(getContext().getAssets(), "fonts/CashMarket-RegularRounded.ttf"));
            final int length = legalUnitModel.getUnit().length();
            builder.append(legalUnitModel.getUnit());
            builder.setSpan(typefaceSpan, 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Append to the builder so the typeface span is kept
        builder.append("(" + legalUnitModel.getSymbol() + ")");
        baseViewHolder.setText(R.id.tv_name, builder);

    }
    /**
     * Returns the index of the first item whose suspension tag equals the letter, or -1 when no
     * item has that tag.
     */
    public int getLetterPosition(String letter) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getSuspensionTag().equals(letter)) {
                return i;
            }
        }
        return -1;
    }
}
