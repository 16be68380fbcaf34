/*
 * Draws a scanner overlay: a nearly opaque light cover with a rounded square window cut out of it,
 * a white border around the window, and a centred subtitle below. The window's bounds are stored
 * in rectF on each draw, and getRectF returns them.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class ViewfinderView extends View {

    private float mPadding;
    private float mRoundCorner;
    private float linePadding;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint paintSubTitle = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private int mCoverColor = Color.parseColor("#F4F4F4");

    private RectF rectF = new RectF();
    private PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
    private String subTitle;
    private String title;
    private float textWidth;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPadding = DensityUtils.dp2px(context, 30);
        mRoundCorner = DensityUtils.dp2px(context, 36);
        linePadding = DensityUtils.dp2px(context, 3);

        paint2.setColor(Color.WHITE);
        paint2.setStrokeWidth(20);
        paint2.setStyle(Paint.Style.STROKE);


        paintSubTitle.setColor(ContextCompat.getColor(context, R.color.color_50080A32));
        paintSubTitle.setTextSize(DensityUtils.sp2px(context, 15));

        Typeface tf= Typeface.createFromAsset(context.getAssets(),"fonts/CashMarket-RegularRounded.ttf");
        paintSubTitle.setTypeface(tf);
        subTitle = getResources().getString(R.string.scan_subtitle);
        title = getResources().getString(R.string.scan_title);
        textWidth = paintSubTitle.measureText(subTitle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The window is a square whose side is the width minus twice mPadding. It is centred
        // vertically, then raised by 52 px. With width 1080, height 1920 and mPadding 90, top is
        // 960 - 450 - 52 = 458 and bottom is 1358.
        float side = 52;
        float left = mPadding;
        float top = getHeight() / 2 - (getWidth() - left * 2) / 2 - side;
        float right = getWidth() - left;
        float bottom = getHeight() / 2 + (getWidth() - left * 2) / 2 - side;

        rectF.left = left;
        rectF.top = top;
        rectF.right = right;
        rectF.bottom = bottom;
        // The rounded rectangle must be drawn before the cover, because SRC_OUT keeps the cover
        // only where nothing was drawn. This turns the rectangle's area into a see-through window.
        canvas.drawRoundRect(left, top, getWidth() - left, bottom, mRoundCorner, mRoundCorner, paint);

        paint.setColor(mCoverColor);
        paint.setAlpha(240);

        paint.setXfermode(porterDuffXfermode);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        // Clearing the mode lets the next frame draw its rounded rectangle normally, since paint
        // is reused.
        paint.setXfermode(null);


        // The white 20 px stroke sits linePadding outside the window on each side.
        canvas.drawRoundRect(left - linePadding, top - linePadding, getWidth() - left + linePadding, bottom + linePadding, mRoundCorner, mRoundCorner, paint2);
        StaticLayout staticLayout = new StaticLayout(subTitle, paintSubTitle,
                canvas.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F,
                true);
        // This local doubles mPadding and hides the field. With bottom 1358 and mPadding 90, the
        // text starts at 1358 + 180 - 50 = 1488.
        float linePadding = mPadding * 2;
        canvas.translate(0, bottom + linePadding - 50);
        staticLayout.draw(canvas);
    }

    public RectF getRectF() {
        return rectF;
    }
}
