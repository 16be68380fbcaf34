/*
 * Lists recent addresses by name and, when a search text is set, colors the first case-insensitive
 * match inside each name differently from the rest of the name.
 */
package com.ralvovel.functionx.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.functionx.R;

import java.util.List;

public class NameSendAddressAdaper extends BaseQuickAdapter<RecentAddress, BaseViewHolder> {

    public NameSendAddressAdaper(List<RecentAddress> data) {
        super(R.layout.item_name_pop_window, data);
    }
    /**
     * An empty value turns highlighting off, and a new value from setSearchText takes effect only
     * when rows are next bound.
     */
    private String searchText="";

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecentAddress recent) {
        AppCompatTextView tvName = baseViewHolder.getView(R.id.tv_name);
        setText(tvName,recent.getName());
    }

    public void setSearchText(String searchText){
        this.searchText = searchText;
    }

    private void setText(AppCompatTextView textView,String text){
        if (!TextUtils.isEmpty(searchText) && text.toLowerCase().contains(searchText.toLowerCase())){
            // Only the first match is marked, because the start comes from indexOf on the
            // lowercased name.
            int startIndex = text.toLowerCase().indexOf(searchText.toLowerCase());
            SpannableString ss= new SpannableString(text);
            // For the name "Alice" and the search "li", startIndex is 1, so spans 0–1 and 3–5 get
            // the outer color and span 1–3 gets the match color.
            ss.setSpan(new ForegroundColorSpan(0xFF838498),0,startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(0xFF080A32),startIndex,(startIndex+searchText.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(0xFF838498),(startIndex+searchText.length()),text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(ss);
        }else {
            textView.setText(text);
        }
    }
}
