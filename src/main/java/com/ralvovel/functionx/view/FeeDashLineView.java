/*
 * Draws a horizontal scale of 33 evenly spaced short vertical ticks, centred on the view's height,
 * with filled upward triangles in place of the ticks at positions 1, 16 and 31. onDraw recomputes
 * the tick step from the current width on every pass, moves the canvas one step per position and
 * restores it afterwards. creatTriangle reads the centerY that onDraw has just set. Measurement
 * takes the spec size for EXACTLY and AT_MOST specs and Integer.MAX_VALUE otherwise.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class FeeDashLineView extends View {

    /**
     * mPaint strokes the 1dp ticks; each trianglePaint fills one of the three triangle markers.
     */
    private Paint mPaint, trianglePaint1, trianglePaint2, trianglePaint3;
    private Context context;
    private float triangleWidth;
    private float triangleHeight;
    private float lineHeight;
    /**
     * Set to 7dp here, but onDraw overwrites it with the tick step before its first read.
     */
    private float padding;
    /**
     * Written at the start of onDraw, so creatTriangle only sees a current centre when called from
     * there.
     */
    private int centerY;

    public FeeDashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, R.color.color_50FFFFFF));
        //设置线宽
        mPaint.setStrokeWidth(DensityUtils.dip2px(context,1));

        trianglePaint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint1.setColor(0xffECB592);
        trianglePaint1.setStyle(Paint.Style.FILL);

        trianglePaint2 =  new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint2.setColor(0xffC8D2B3);
        trianglePaint2.setStyle(Paint.Style.FILL);


        trianglePaint3 =  new Paint(Paint.ANTI_ALIAS_FLAG);
        trianglePaint3.setColor(0xffA6F0D4);
        trianglePaint3.setStyle(Paint.Style.FILL);
        this.triangleWidth = DensityUtils.dip2px(context,7);
        this.triangleHeight = DensityUtils.dip2px(context,6);
        this.padding = DensityUtils.dip2px(context,7);
        this.lineHeight = DensityUtils.dip2px(context,3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centerY = getHeight()/2;
        // The save/restore pair undoes the 33 translations made in the loop, so later drawing
        // starts from the original origin.
        canvas.save();
        float delta = 33f;
        // Turns padding into the step between marks. Each draw: (width - 7dp) / 32, so a 327px
        // view at 3x density gives (327 - 21) / 32 = 9.5625px. Every draw starts again from the
        // 7dp padding.
        padding = (getWidth() - DensityUtils.dip2px(context,7))/(delta -1);
        // The first mark sits half a step in, 9.5625 / 2 ≈ 4.78px in the example above, and the
        // last lands 32 steps further, at width - 7dp + step / 2.
        float startPaddingX = padding / 2f;
        //水平线
        for(int i = 0; i < delta; i++) {
            if (i == 1){
                creatTriangle(canvas,trianglePaint1 ,startPaddingX);
            }else {
                // (int)(33 / 2f) is (int)16.5, so the middle marker is at index 16.
                if (i == (int)(delta/2f)) {
                    creatTriangle(canvas,trianglePaint2 ,startPaddingX);
                }else if (i == delta -2f){
                    creatTriangle(canvas,trianglePaint3 ,startPaddingX);
                }else{
                    canvas.drawLine(startPaddingX,centerY - lineHeight/2,startPaddingX,centerY+lineHeight/2,mPaint);
                }
            }
            // Moving the origin instead of x keeps startPaddingX fixed while each mark lands one
            // step right of the last.
            canvas.translate(padding,0);
        }
        canvas.restore();
    }

    /**
     * 绘制三角形
     */
    private void creatTriangle(Canvas canvas, Paint paint,float startPaddingX) {
        float startX,startY,stopX,stopY,afterX,afterY;
        // The apex points up, half the height above centerY, and the base lies half the height
        // below, spanning half the width each side: 21px wide and 18px tall at 3x density.
        startX = startPaddingX;
        startY = centerY - triangleHeight/2;
        afterX = startPaddingX - triangleWidth/2;
        afterY = centerY + triangleHeight/2;
        stopX  = startPaddingX + triangleWidth/2;
        stopY  = centerY + triangleHeight/2;
        Path path = new Path();
        path.moveTo(startX, startY);// 此点为多边形的起点
        path.lineTo(afterX, afterY);
        path.lineTo(stopX, stopY);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(setMeasureWidth(widthMeasureSpec),setMeasureHeight(heightMeasureSpec));

    }

    private int setMeasureHeight(int heightMeasureSpec) {
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        int result = 0;
        // UNSPECIFIED and unknown modes yield Integer.MAX_VALUE; for AT_MOST the min against
        // MAX_VALUE always reduces to specSize.
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Integer.MAX_VALUE;
                break;
            case MeasureSpec.AT_MOST:
                result = Integer.MAX_VALUE;
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = Integer.MAX_VALUE;
                break;
        }
        return result;
    }

    /**
     * Same mode handling as setMeasureHeight, applied to the width spec.
     */
    private int setMeasureWidth(int widthMeasureSpec) {
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Integer.MAX_VALUE;
                break;
            case MeasureSpec.AT_MOST:
                result = Integer.MAX_VALUE;
                result = Math.min(result, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            default:
                result = Integer.MAX_VALUE;
                break;
        }
        return result;
    }
}
