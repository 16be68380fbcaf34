/*
 * Lists recently used addresses, showing either the address or its name, the chain, how long ago
 * it was last used and an optional remark. The first and last rows are styled to round the top and
 * bottom of one shared card. The position checks treat adapter position 1 as the first item, so
 * the rows are offset by one slot in the adapter.
 */
package com.ralvovel.functionx.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.RecentAddress;
import com.ralvovel.account.database.Remark;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.view.ShadowLayout;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.utils.DateUtils;
import com.ralvovel.functionx.view.style.FunctionxCoinChainView;

import java.util.List;

public class RecentsAdapter extends BaseQuickAdapter<RecentAddress, BaseViewHolder> {

    public RecentsAdapter(List<RecentAddress> addressList) {
        super(R.layout.item_recents, addressList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecentAddress recentAddress) {
        ShadowLayout shadowLayout = baseViewHolder.getView(R.id.view_shadow);
        AppCompatTextView tv_address = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_address);
        // A named entry is shown as "@" plus the name in place of the raw address.
        if (TextUtils.isEmpty(recentAddress.getName())) {
            tv_address.setText(recentAddress.getAddress());
        } else {
            tv_address.setText("@" + recentAddress.getName());
        }

        FunctionxCoinChainView coinChainView = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.view_chain);
        // The chain view is given both the address and the destination chain type.
        coinChainView.setChainType(recentAddress.getAddress(), recentAddress.getToChainType());

        AppCompatTextView tv_time = baseViewHolder.getView(R.id.tv_time);
        tv_time.setText(DateUtils.timeFromNow(getContext(), true, recentAddress.getLastUseTime()));

        AppCompatTextView tv_remark = baseViewHolder.getView(com.ralvovel.functionxBeta.R.id.tv_remark);
        Remark remark = WalletDaoManager.getInstance().getRemarkFromCache(recentAddress.getAddress());
        // Hides the remark when there is none in the cache or when its text is empty.
        if (remark == null || TextUtils.isEmpty(remark.getRemark())) {
            tv_remark.setVisibility(View.GONE);
        } else {
            tv_remark.setText(remark.getRemark());
            tv_remark.setVisibility(View.VISIBLE);
        }

        // With three items at adapter positions 1 to 3, position 1 sets isStart and position 3
        // sets isEnd, since 3 == size. A single item at position 1 sets both and gets all four
        // corners rounded.
        boolean isStart = baseViewHolder.getAdapterPosition() - 1 == 0;
        boolean isEnd = baseViewHolder.getAdapterPosition() == getData().size();
        int radius = DensityUtils.dp2px(getContext(), 16);
        int padding = DensityUtils.dp2px(getContext(), 8);
        // The first row gets 16dp top corners and top padding, the last gets bottom corners, and
        // each row other than the first has 8dp bottom padding, which spaces rows inside the card.
        if (isStart && isEnd) {
            shadowLayout.setmCornerRadius(radius, radius, radius, radius);
            shadowLayout.setPadding(0, padding, 0, padding);
        } else if (isStart) {
            shadowLayout.setmCornerRadius(radius, radius, 0, 0);
            shadowLayout.setPadding(0, padding, 0, 0);
        } else if (isEnd) {
            shadowLayout.setmCornerRadius(0, 0, radius, radius);
            shadowLayout.setPadding(0, 0, 0, padding);
        } else {
            shadowLayout.setmCornerRadius(0, 0, 0, 0);
            shadowLayout.setPadding(0, 0, 0, padding);
        }
    }
}
