/*
 * Shows a list of words, one per row in item_word_style; each row is given the mnemonic-check
 * background and its word. setSelectStyle stores a position for the adapter.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

import java.util.List;

public class PromptWordsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at -1 until setSelectStyle stores a position.
     */
    private int mPosition = -1;
    public PromptWordsAdapter(List<String> data) {
        super(R.layout.item_word_style, data);
    }
    public void setSelectStyle(int position){
        mPosition = position;
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.getAdapterPosition();
        baseViewHolder.itemView.setBackgroundResource(R.drawable.layout_check_mnemonic_style);
        baseViewHolder.setText(R.id.tv_word,s);
    }
}
