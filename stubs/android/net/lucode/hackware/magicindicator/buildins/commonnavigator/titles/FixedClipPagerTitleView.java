// Stand-in for the app's FixedClipPagerTitleView on top of MagicIndicator (library not served
// here): a clip title with a chain icon in front of its text; the icon is the dark one while the
// tab is not selected and the light one while it is (-1: no icon).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class FixedClipPagerTitleView extends ClipPagerTitleView {
    private final Drawable mNormalIcon;
    private final Drawable mSelectedIcon;
    private final int mIconSize;
    private boolean mSelected;

    public FixedClipPagerTitleView(Context context, int normalImg, int selectedImg, int iconSizeDp) {
        super(context);
        mNormalIcon = normalImg > 0 ? ContextCompat.getDrawable(context, normalImg) : null;
        mSelectedIcon = selectedImg > 0 ? ContextCompat.getDrawable(context, selectedImg) : null;
        mIconSize = (int) (iconSizeDp * context.getResources().getDisplayMetrics().density);
    }

    private Drawable icon() {
        return mSelected ? mSelectedIcon : mNormalIcon;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (icon() != null) {
            int width = getMeasuredWidth() + mIconSize;
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), Math.max(getMeasuredHeight(), resolveSize(mIconSize, heightMeasureSpec)));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable icon = icon();
        if (icon == null) {
            super.onDraw(canvas);
            return;
        }
        int top = (getHeight() - mIconSize) / 2;
        icon.setBounds(getPaddingLeft(), top, getPaddingLeft() + mIconSize, top + mIconSize);
        icon.draw(canvas);
        canvas.save();
        canvas.translate(mIconSize / 2f, 0);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelected = false;
        invalidate();
    }
}
