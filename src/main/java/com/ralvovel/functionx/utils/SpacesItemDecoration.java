/*
 * Adds spacing around RecyclerView items, with the layout chosen by a numeric type passed to the
 * constructor. getItemOffsets switches on that type and sets only some sides of outRect for each
 * item, often treating the first or last adapter position differently. A type not listed adds no
 * offsets.
 */
package com.ralvovel.functionx.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.FunctionxApp;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpacing;
    private int mRowNumber;
    private int mType;

    /**
     * spacing is applied in pixels as passed, while the fixed extras below are converted from dp.
     */
    public SpacesItemDecoration(int rowNumber, int spacing, int type) {
        this.mRowNumber = rowNumber;
        this.mSpacing = spacing;
        mType = type;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        switch (mType) {
            case 775:
                // Only the first item gets top space, which is the spacing plus 4dp; every item
                // gets bottom spacing.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = mSpacing + DensityUtils.dip2px(FunctionxApp.getContext(), 4.0F);
                }
                outRect.bottom = mSpacing;
                break;
            case 776:
                int index = parent.getChildAdapterPosition(view);
                if (index == 0) {
                    outRect.top = mSpacing;
                }
                outRect.bottom = mSpacing;
                break;
            case 777:
                outRect.bottom = mSpacing;
                // Half the spacing on each side puts neighbours a full spacing apart; 20px gives
                // 10 + 10.
                outRect.left = mSpacing / 2;
                outRect.right = mSpacing / 2;
                break;
            case 785:
                int createNoticeIndex = parent.getChildAdapterPosition(view);
                if (createNoticeIndex == 0) {
                    outRect.top = DensityUtils.dip2px(FunctionxApp.getContext(), 8.0F);
                }
                outRect.bottom = mSpacing;
                outRect.left = mSpacing;
                outRect.right = mSpacing;
                break;
            case 784:
                // The last position, count - 1, gets full bottom spacing and the others get half,
                // so with spacing 16 and 5 items, position 4 gets 16 and positions 0-3 get 8. The
                // count > 0 guard stops an empty state from matching position -1.
                int count = state.getItemCount();
                int createIndex = parent.getChildAdapterPosition(view);
                if (createIndex == 0) {
                    outRect.top = mSpacing;
                }
                if (count > 0 && createIndex == count - 1) {
                    outRect.bottom = mSpacing;
                } else {
                    outRect.bottom = mSpacing / 2;
                }
                outRect.left = mSpacing;
                outRect.right = mSpacing;
                break;
            case 786:
                // Only the top offset is set: positions 0 and 1 and the last position get none,
                // and every other item gets the spacing.
                int itemCount = state.getItemCount();
                int changeIndex = parent.getChildAdapterPosition(view);
                if (changeIndex == 0 || changeIndex == 1) {
                    outRect.top = 0;
                } else {
                    if (itemCount > 0 && changeIndex == itemCount - 1) {
                        outRect.top = 0;
                    } else {
                        outRect.top = mSpacing;
                    }
                }
                break;
            case 1800:
                int trasferIndex = parent.getChildAdapterPosition(view);
                // The first two positions get no top space; every item gets bottom, left and right
                // spacing.
                if (trasferIndex == 0 || trasferIndex == 1) {
                    outRect.top = 0;
                } else {
                    outRect.top = mSpacing;
                }
                outRect.bottom = mSpacing;
                outRect.left = mSpacing;
                outRect.right = mSpacing;
                break;
            case 1801:
                int cryptoPosition = parent.getChildAdapterPosition(view);
                outRect.top = DensityUtils.dip2px(FunctionxApp.getContext(), 4.0F);
                // Each item gets 4dp on top. Odd positions 1, 3, ... get 2dp on the left and the
                // spacing on the right, and even positions 0, 2, ... get the reverse, so items in
                // a pair are 4dp apart.
                if ((cryptoPosition + 1) % 2 == 0) {
                    outRect.left = DensityUtils.dip2px(FunctionxApp.getContext(), 2.0F);
                    outRect.right = mSpacing;
                } else {
                    outRect.right = DensityUtils.dip2px(FunctionxApp.getContext(), 2.0F);
                    outRect.left = mSpacing;
                }
                break;
        }
    }
}
