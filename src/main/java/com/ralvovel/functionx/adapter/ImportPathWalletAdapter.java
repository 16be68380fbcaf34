/*
 * Lists wallet names, each paired by position with a fixed icon. The selected row is drawn as a
 * white card with dark text, and every other row as a translucent card with white text.
 */
package com.ralvovel.functionx.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

import java.util.ArrayList;
import java.util.List;

public class ImportPathWalletAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Index of the highlighted row; it starts at the first row.
     */
    int selectItem = 0;
    /**
     * The icon at index i belongs to row i. The data may therefore hold at most six names, or
     * get() fails on the seventh row.
     */
    ArrayList<Integer> walletIconList;

    public ImportPathWalletAdapter(@Nullable List<String> data) {
        super(R.layout.item_import_path_wallet, data);

        walletIconList = new ArrayList<>();
        walletIconList.add(R.drawable.icon_default);
        walletIconList.add(R.drawable.fxwallet);
        walletIconList.add(R.drawable.trezor);
        walletIconList.add(R.drawable.ledger);
        walletIconList.add(R.drawable.coinbase);
        walletIconList.add(R.drawable.imtoken);
    }

    public void setSelectItem(int position) {
        selectItem = position;
        // A full refresh repaints both the previously selected row and the newly selected one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String walletName) {
        baseViewHolder.setText(R.id.tv_wallet_name, walletName);
        // Layout position picks the icon, so the icon follows the row's place in the list, not the
        // name.
        baseViewHolder.setBackgroundResource(R.id.iv_icon, walletIconList.get(baseViewHolder.getLayoutPosition()));

        if (selectItem == baseViewHolder.getLayoutPosition()) {
            baseViewHolder.setBackgroundResource(com.ralvovel.functionxBeta.R.id.cl_layout_bg, R.drawable.shape_rectangle_radius16_ffffff_2);
            baseViewHolder.setTextColor(R.id.tv_wallet_name, ContextCompat.getColor(getContext(), R.color.color_080A32));
        } else {
            baseViewHolder.setBackgroundResource(com.ralvovel.functionxBeta.R.id.cl_layout_bg, R.drawable.shape_rectangle_radius16_08ffffff);
            baseViewHolder.setTextColor(R.id.tv_wallet_name, ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
        }
    }
}
