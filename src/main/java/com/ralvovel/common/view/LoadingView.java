/*
 * Draws a loading spinner: a stroked ring with a small filled dot that circles inside it. The
 * dot's angle comes from a ValueAnimator that loops from 0 to 1 each second. That animator is
 * created when the view is made visible and cancelled when it is hidden or detached. onDraw turns
 * the angle into dot coordinates using the size recorded in onSizeChanged.
 */
package com.ralvovel.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.opensource.R;

public class LoadingView extends View {

    private int mWidth;
    private int mHeight;
    private float mSmallCircleRadius;
    private int mSmallCircleColor;
    private int mCircleRingRadius;
    private int mCircleRingColor;
    /**
     * Gap between the view edge and the ring. initPaint replaces the initial 5 with 2dp converted
     * to pixels.
     */
    private int mMargin = 5;
    /**
     * Pixel gap kept between the dot's edge and the ring.
     */
    private int mPadding = 3;
    private float mCircleRingWidth;
    private Paint mSmallCirclePaint;
    private Paint mCircleRingPaint;
    private ValueAnimator mAnimation;

    public LoadingView(Context context) {
        super(context);
        initPaint();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initPaint because the paints copy the color and width only
        // when they are created.
        setAttrs(attrs);
        initPaint();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(attrs);
        initPaint();
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setAttrs(attrs);
        initPaint();
    }

    public void setAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LoadingView);
            // The fallback values passed to getDimension are raw pixels, not dp.
            mSmallCircleRadius = mTypedArray.getDimension(R.styleable.LoadingView_smallCircleRadius, 8);//小圆半径
            mSmallCircleColor = mTypedArray.getColor(R.styleable.LoadingView_smallCircleColor, -16428324);//小圆颜色
            mCircleRingColor = mTypedArray.getColor(R.styleable.LoadingView_circleRingColor, -16250318);//圆环颜色
            mCircleRingWidth = mTypedArray.getDimension(R.styleable.LoadingView_circleRingWidth, 4);
        }
    }

    public void initPaint() {

        mCircleRingPaint = new Paint();
        mCircleRingPaint.setColor(mCircleRingColor);
        mCircleRingPaint.setStrokeWidth(mCircleRingWidth);
        mCircleRingPaint.setAntiAlias(true);
        mCircleRingPaint.setStyle(Paint.Style.STROKE);

        mSmallCirclePaint = new Paint();
        mSmallCirclePaint.setColor(mSmallCircleColor);
        mSmallCirclePaint.setAntiAlias(true);
        mSmallCirclePaint.setStyle(Paint.Style.FILL);
        mMargin = DensityUtils.dp2px(getContext(), 2);
    }

    private float angle = 0;

    @Override
    public void setVisibility(int visibility) {
        // Each VISIBLE call cancels any earlier animator and starts a new one. It runs 0 to 1
        // linearly over 1000 ms and repeats forever, so angle goes from 0 to 360 each second. Any
        // other visibility cancels the animator, and angle keeps its last value.
        if (visibility == VISIBLE) {
            if (mAnimation != null) {
                mAnimation.cancel();
            }
            mAnimation = ValueAnimator.ofFloat(0, 1);
            mAnimation.setDuration(1000);//执行时间
            mAnimation.setInterpolator(new LinearInterpolator());//匀速更新
            mAnimation.setRepeatCount(ValueAnimator.INFINITE);//设置循环次数,无限循环
            mAnimation.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                angle = 360 * value;
                invalidate();
            });
            mAnimation.start();
        } else {
            if (mAnimation != null) {
                mAnimation.cancel();
                clearAnimation();
            }
        }
        super.setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the animator after a detach cancelled it, but only if the view is still meant
        // to be visible.
        if (mAnimation != null && getVisibility() == VISIBLE && !mAnimation.isStarted()) {
            mAnimation.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimation != null) {
            mAnimation.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the width sets the radius. For example, width 100 with a 6 px margin gives 44, and
        // with dot radius 8 and padding 3 the dot orbits 33 px from the center.
        mCircleRingRadius = mWidth / 2 - mMargin;
        canvas.drawCircle(mWidth / 2, mHeight / 2, mCircleRingRadius, mCircleRingPaint);
        float distance = mCircleRingRadius - mSmallCircleRadius - mPadding;
        //通过sin与cos将角度转换成小圆相对圆心的坐标值
        int animateX = (int) (Math.round((Math.sin(Math.toRadians(angle)) * distance)));
        int animateY = (int) (Math.round((Math.cos(Math.toRadians(angle)) * distance)));
        // The y offset is subtracted, so angle 0 puts the dot at the top and increasing angles
        // move it clockwise. At 90 degrees the dot sits 33 px to the right of the center.
        canvas.drawCircle(animateX + mWidth / 2, mHeight / 2 - animateY, mSmallCircleRadius, mSmallCirclePaint);//画小圆

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The size is stored for onDraw, which has no other access to these values.
        mWidth = w;
        mHeight = h;
    }
}
