/*
 * Lists language names and shows a cursor icon on the row whose position matches the stored
 * selection.
 */
package com.ralvovel.functionx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.common.utils.Logs;
import com.ralvovel.functionx.R;

import java.util.List;

public class LanguageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * -1 marks that no row is selected, so no cursor shows.
     */
    private int mPosition = -1;

    public LanguageAdapter(List<String> list) {
        super(R.layout.item_language_style,list);
    }

    public void setSelectStyle(int position){
        // Only stores the position; the caller must refresh the list for the cursor to move.
        this.mPosition = position;
    }

    public int getSelectStyle(){
        return mPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_language_name,item);

        int adapterPosition = helper.getAdapterPosition();
        Logs.e("adapterPosition" + adapterPosition);
        // Each bind sets the cursor's visibility explicitly, so a recycled row never keeps a stale
        // cursor.
        if (mPosition == adapterPosition){
            helper.setVisible(R.id.iv_cursor,true);
        }else {
            helper.setVisible(R.id.iv_cursor,false);
        }

    }
}
