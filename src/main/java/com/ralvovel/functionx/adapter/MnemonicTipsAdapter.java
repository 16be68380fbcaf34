/*
 * Binds a list of strings into rows of the item_words_text layout, writing each string into its
 * tv_words_text view, and keeps no other state.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

import java.util.List;

public class MnemonicTipsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MnemonicTipsAdapter(List<String> data) {
        super(R.layout.item_words_text, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String text) {
        baseViewHolder.setText(R.id.tv_words_text, text);
    }
}
