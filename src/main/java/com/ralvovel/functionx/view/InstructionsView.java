/*
 * Draws a horizontally scrolling line of text behind and through a filled circle, so the text
 * inside the circle uses one paint and the text outside uses another. Construction reads the
 * styled attributes, then builds the paints and measures the text. onMeasure derives the circle
 * and text geometry from the measured size and starts the animator. Each animator tick moves the
 * shared horizontal offset mTextX and invalidates, and onDraw uses that offset for both text
 * passes.
 */
package com.ralvovel.functionx.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

public class InstructionsView extends View {

    private ValueAnimator mAnimation;
    private Paint mBackgroundPaint;
    private Paint mCenterCirclePaint;
    private Paint mCircleRingPaint;
    private Paint mInCircleTextPaint;
    private Paint mOutCircleTextPaint;
    private float mHeight;
    private float mWidth;
    /**
     * Circle radius, computed in onMeasure as half the height minus mMargin; with a height of 200
     * and a margin of 8 the radius is 92.
     */
    private float mRadius;
    /**
     * Zero selects the circle-with-cutout drawing in onDraw, and any other value draws only the
     * outer text. This is also the value when no attributes are given.
     */
    private int mMarqueeStyle;
    /**
     * Measured in initView from the bounds of the full text; half of it is the distance one
     * animation cycle scrolls.
     */
    private float mTextWidth;
    private float mTextHeight;
    private float mTextSize = 60.0f;
    private int mBackgroundColor;
    private int mCenterCircleColor;
    private int mInCircleTextColor;
    private int mOutCircleTextColor;
    private int mCircleRingColor;

    private float mCircleRingWidth;

    private String text;
    private int repetCount = 1;
    private float mMargin;
    private float rectWidth;
    private float rectHeight;
    private float circleX;
    private float circleY;
    /**
     * Baseline y chosen so the measured text height sits roughly centred on circleY.
     */
    private float mTextY;
    /**
     * Always zero or negative: the update listener sets it to minus the animated value, so the
     * text slides left.
     */
    private float mTextX;

    public InstructionsView(Context context) {
        super(context);
        text = "010101010101010101010101010101010101010101010101010101010101010101010101010101";
        initView();
    }

    public InstructionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = "010101010101010101010101010101010101010101010101010101010101010101010101010101";
        // Attributes must be read before initView, because the paints copy their colours, text
        // size and stroke width at creation.
        setAttrs(attrs);
        initView();
    }

    public InstructionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        text = "010101010101010101010101010101010101010101010101010101010101010101010101010101";
        setAttrs(attrs);
        initView();
    }

    /**
     * Reads the styleable values by raw index with fallback defaults. When attrs is null the
     * colour fields stay 0, the margin and ring width stay 0, and the text size keeps its field
     * initialiser of 60.
     */
    private void setAttrs(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.InstructionsView);
            mBackgroundColor = mTypedArray.getColor(0,
                    -1);
            mCenterCircleColor = mTypedArray.getColor(
                    1, 0xFF0552DC);
            mCircleRingColor = mTypedArray.getColor(6,
                    0xFF0552DC);
            mInCircleTextColor = mTypedArray.getColor(
                    2, 0xFFFFFFFF);
            mOutCircleTextColor =
                    mTypedArray.getColor(5,
                            0x0A000000);
            mTextSize = mTypedArray.getDimension(8,
                    DensityUtils.sp2px(getContext(), 24f));
            mCircleRingWidth =
                    mTypedArray.getDimension(7,
                            DensityUtils.dp2px(getContext(), 5f));
            mMargin = mTypedArray.getDimension(3,
                    DensityUtils.dp2px(getContext(), 4f));
            mMarqueeStyle = mTypedArray.getInt(4, 0);

        }

    }

    private void initView() {
        mBackgroundPaint = new Paint();
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setColor(mBackgroundColor);
        mBackgroundPaint.setAntiAlias(true);
        Typeface tf =
                Typeface.createFromAsset(getContext().getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        mOutCircleTextPaint = new Paint();
        mOutCircleTextPaint.setStyle(Paint.Style.FILL);
        mOutCircleTextPaint.setAntiAlias(true);
        mOutCircleTextPaint.setColor(mOutCircleTextColor);
        mOutCircleTextPaint.setTextSize(mTextSize);
        Rect mTextRect = new Rect();
        // The bounds are measured before the typeface is set on this paint, so the width and
        // height come from the paint's default typeface.
        mOutCircleTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        mTextHeight = mTextRect.height();
        mTextWidth = mTextRect.width();
        mOutCircleTextPaint.setTypeface(tf);
        mInCircleTextPaint = new Paint();
        mInCircleTextPaint.setStyle(Paint.Style.FILL);
        mInCircleTextPaint.setAntiAlias(true);
        mInCircleTextPaint.setColor(mInCircleTextColor);
        mInCircleTextPaint.setTextSize(mTextSize);
        mInCircleTextPaint.setTypeface(tf);
        mCenterCirclePaint = new Paint();
        mCenterCirclePaint.setStyle(Paint.Style.FILL);
        mCenterCirclePaint.setAntiAlias(true);
        mCenterCirclePaint.setColor(mCenterCircleColor);
        mCircleRingPaint = new Paint();
        mCircleRingPaint.setStyle(Paint.Style.STROKE);
        mCircleRingPaint.setStrokeWidth(mCircleRingWidth);
        mCircleRingPaint.setAntiAlias(true);
        mCircleRingPaint.setColor(mCircleRingColor);
    }

    public void cancelAnimation() {

        // Only a running animator is paused, cancelled and released, so a non-running one is left
        // in place.
        if (mAnimation != null && mAnimation.isRunning()) {
            mAnimation.pause();
            mAnimation.cancel();
            mAnimation = null;
        }
    }

    public void startAnimation() {
        // onMeasure may run many times. This guard keeps an animator that is already running
        // instead of stacking new ones.
        if (mAnimation != null && mAnimation.isRunning()) {
            return;
        }
        // Animates from 0 to half the text width over 5 seconds and repeats forever with linear
        // timing. For a text width of 2000 the text moves left up to 1000 pixels and then jumps
        // back to 0.
        mAnimation = ValueAnimator.ofFloat(0, (mTextWidth / 2));
        mAnimation.setDuration(5000);
        mAnimation.setInterpolator(new LinearInterpolator());
        mAnimation.setRepeatCount(ValueAnimator.INFINITE);
        mAnimation.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            mTextX = -value;
            invalidate();
        });
        mAnimation.start();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec sizes are used directly as the view's size, and all drawing geometry is
        // recomputed from them on each measure pass.
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        rectWidth = mWidth;
        rectHeight = mHeight;
        circleX = mWidth / 2;
        circleY = mHeight / 2;
        mRadius = circleY - mMargin;
        mTextY = circleY + (mTextHeight / 2);
        startAnimation();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // First the circle and the inner text are drawn straight onto the canvas. Then an
        // offscreen layer holds the background and the outer text, and a CLEAR circle punches a
        // hole in that layer so the first pass shows through once the layer is composited.
        if (mMarqueeStyle == 0) {
            canvas.drawCircle(circleX, circleY, mRadius, mCenterCirclePaint);
            canvas.drawText(text, mTextX, mTextY, mInCircleTextPaint);
            // Outer layer: background and outer text, with the circle area cleared out
            int saveLayer = canvas.saveLayer(0, 0, rectWidth, rectHeight, null);
            canvas.drawRect(0, 0, rectWidth, rectHeight, mBackgroundPaint);
            canvas.drawText(text, mTextX, mTextY, mOutCircleTextPaint);
            PorterDuffXfermode mode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
            // The CLEAR xfermode is reset right after use because mBackgroundPaint also fills the
            // background on the next frame.
            mBackgroundPaint.setXfermode(mode);
            canvas.drawCircle(circleX, circleY, mRadius, mBackgroundPaint);
            mBackgroundPaint.setXfermode(null);
            canvas.restoreToCount(saveLayer);
            // The ring is stroked after the layer is restored so it sits on top of both text
            // passes.
            canvas.drawCircle(circleX, circleY, mRadius, mCircleRingPaint);
        } else {
            canvas.drawText(text, mTextX, mTextY, mOutCircleTextPaint);
        }
    }


}
