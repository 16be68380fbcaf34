/*
 * Reserves a title band above each item that starts a new tag and paints the tag's text in it.
 * getItemOffsets and onDraw both ask hasTitle about the item's layout position, so the band and
 * its text appear together. Positions index mData directly, so it must hold the items in the order
 * they are shown.
 */
package com.ralvovel.functionx.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvovel.functionx.listener.ISuspensionInterface;

import java.util.List;

/**
 * Draws a letter title above the first item of each tag of a sorted list (the list the adapter
 * shows, the same instance), for items that ask for a suspension title.
 */
public class TitleItemDecorationUtils extends RecyclerView.ItemDecoration {

    private final List<? extends ISuspensionInterface> mData;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * The band is 30 dp high and the text is inset 16 dp; both are converted to pixels once.
     */
    private final int mTitleHeight;
    private final int mPaddingStart;

    public TitleItemDecorationUtils(Context context, List<? extends ISuspensionInterface> data) {
        mData = data;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mPaddingStart = (int) (16 * density);
        // The text size uses scaledDensity so it follows the user's font scale.
        mPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        mPaint.setColor(Color.parseColor("#808080"));
    }

    private boolean hasTitle(int position) {
        // Positions outside the list get no title.
        if (position < 0 || position >= mData.size() || !mData.get(position).isShowSuspension()) {
            return false;
        }
        String tag = mData.get(position).getSuspensionTag();
        // The first item always starts a group, and a null tag counts as a new group every time.
        return position == 0 || tag == null || !tag.equals(mData.get(position - 1).getSuspensionTag());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            if (hasTitle(position)) {
                String tag = String.valueOf(mData.get(position).getSuspensionTag());
                mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
                // Centres the text in the band above the child: a 90 px band and a 30 px text
                // height put the baseline 30 px above the child's top.
                float y = child.getTop() - (mTitleHeight - mBounds.height()) / 2f;
                c.drawText(tag, child.getLeft() + mPaddingStart, y, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        outRect.set(0, hasTitle(position) ? mTitleHeight : 0, 0, 0);
    }
}
