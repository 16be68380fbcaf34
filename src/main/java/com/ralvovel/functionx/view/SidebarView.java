/*
 * Draws an A to Z index column near the right edge and reports which letter a finger drags over.
 * onMeasure splits the height less mPadding into 26 rows and fixes the column's x.
 * dispatchTouchEvent turns the touch y into a row index with the same geometry and stores it in
 * mChoose. onDraw then draws the other letters in mTextColor and the chosen one in
 * mTextColorChoose over a filled circle. The listener hears each move to a new valid letter and a
 * cancel when the gesture ends.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ralvovel.functionx.R;

import java.util.Arrays;
import java.util.List;

public class SidebarView extends View {

    //字体大小
    private float mTextSize;
    private float mLargeTextSize;
    private float mBallRadius;
    private float mPosX, mPosY;

    //    字体
    private int mTextColor;
    private int mTextColorChoose;
    //    大写字符高度
    private int mItemHeight;
    //    控件宽高
    private int mWidth, mHeight;
    //    内边距
    private int mPadding;
    //    触摸位置
    private int mCenterY;

    private List<String> mLetters = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z");
    private Paint mLettersPaint = new Paint();
    private Paint mTextPaint = new Paint();
    private Paint mRadiusPaint = new Paint();
    /**
     * Index of the highlighted letter, -1 when none; set only by move events and cleared when the
     * gesture ends.
     */
    private int mChoose = -1;
    private OnTouchLetterChangeListener listener;
    private int oldChoose;
    private int newChoose;
    private int mWaveColor;
    //    矩形边长
    private int mRectangleSideLength;
    private float mBallCentreY;
    private float mBallCentreX;
    //    半径内边距
    private int mRadiusPadding;
    private float mRadius;

    public SidebarView(Context context) {
        super(context);
        initView(context, null);
    }

    public SidebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SidebarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }


    public void initView(Context context, AttributeSet attributeSet) {
        mTextColor = Color.parseColor("#080A32");
        mTextColorChoose = Color.WHITE;
        // Pixel defaults, truncated to whole pixels; XML values replace some of them when attrs
        // are given.
        mTextSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mLargeTextSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, context.getResources().getDisplayMetrics()));
        mPadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()));
        mRectangleSideLength = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics()));
        mRadiusPadding = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        if (attributeSet != null) {
            // Values are read by raw index into R.styleable.SideBarView, so they follow that
            // array's order; mBallRadius is set only here and stays 0 without attrs.
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.SideBarView);
            mTextColor = typedArray.getColor(5, mTextColor);
            mTextColorChoose = typedArray.getColor(2, mTextColorChoose);
            mTextSize = typedArray.getFloat(6, mTextSize);
            mLargeTextSize = typedArray.getFloat(3, mLargeTextSize);
            mRadiusPadding = typedArray.getInt(4, mRadiusPadding);
            mBallRadius = typedArray.getInt(1, (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics())));
            typedArray.recycle();
        }
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColorChoose);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextSize(mLargeTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mRadiusPaint.setAntiAlias(true);
        // Fills the highlight circle with the normal text color, under the letter drawn in
        // mTextColorChoose.
        mRadiusPaint.setColor(mTextColor);
        mRadiusPaint.setStyle(Paint.Style.FILL);
        mRadiusPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = getMeasuredWidth();
        // Example: height 1060 and mPadding 60 give rows of 1000/26 = 38 px by integer division,
        // the leftover pixels staying below Z.
        mItemHeight = (mHeight - mPadding) / mLetters.size();
        // The letter column is centred 1.6 text sizes in from the right edge.
        mPosX = mWidth - (mTextSize * 1.6f);
        mBallCentreX = mWidth / 2;
        mBallCentreY = mHeight / 2;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        event.getX();
        oldChoose = mChoose;
        // The index uses mItemHeight and mPadding, as drawing does, with each row centred on its
        // letter's circle. Touches beyond the ends give indices outside 0 to 25.
        newChoose = Math.round((y - mPadding) / mItemHeight);
        // Example: y 174 with mPadding 60 and mItemHeight 38 gives round(3.0) = 3, letter D. A
        // down event only records y; the first move selects a letter.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mCenterY = (int) y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the index removes the highlight on the next draw.
                mChoose = -1;
                if (listener != null) {
                    listener.onCancelLetter();
                }
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                mCenterY = (int) y;
                // Only a change of row reaches the listener; an index outside 0 to 25 keeps the
                // previous letter selected.
                if (oldChoose != newChoose) {
                    if (newChoose >= 0 && newChoose < mLetters.size()) {
                        mChoose = newChoose;
                        if (listener != null) {
                            listener.onLetterChange(mLetters.get(mChoose));
                        }
                    }
                }
                invalidate();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: drawLetters stores the chosen letter's baseline in mPosY, which
        // drawChooseText reads.
        drawLetters(canvas);
        drawChooseText(canvas);
    }

    private void drawLetters(Canvas canvas) {
        for (int i = 0; i < mLetters.size(); i++) {
            // reset clears all paint state, so every setting is reapplied on each pass.
            mLettersPaint.reset();
            mLettersPaint.setColor(mTextColor);
            mLettersPaint.setAntiAlias(true);
            mLettersPaint.setTextSize(mTextSize);
            mLettersPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics font = mLettersPaint.getFontMetrics();
            // Text height as -top - bottom: top -20 and bottom 5 give 15.
            float r = Math.abs(-font.bottom - font.top);
            // Baseline of row i; with the numbers above, row 3 gives 7.5 + 114 + 60 = 181.5.
            float posY = (r / 2) + (i * mItemHeight) + mPadding;
            // The chosen letter is skipped here and drawn over its circle by drawChooseText.
            if (i == mChoose) {
                mPosY = posY;
            } else {
                canvas.drawText(mLetters.get(i), mPosX, posY, mLettersPaint);
            }
        }
    }

    private void drawChooseText(Canvas canvas) {
        if (mChoose != -1) {
            mLettersPaint.reset();
            mLettersPaint.setColor(mTextColorChoose);
            mLettersPaint.setTextSize(mTextSize);
            mLettersPaint.setAntiAlias(true);
            mLettersPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics font = mLettersPaint.getFontMetrics();
            mRadius = Math.abs(-font.bottom - font.top);
            mRadius = mRadius / 2;
            // The circle is centred half the text height above the baseline, around the letter,
            // with its radius mRadiusPadding px larger than that half.
            canvas.drawCircle(mPosX, mPosY - (mRadius), mRadius + mRadiusPadding, mRadiusPaint);
            canvas.drawText(mLetters.get(mChoose), mPosX, mPosY, mLettersPaint);
        }
    }
    /*绘制球的路径*/
    private void drawBallPath(Canvas canvas) {
        if (mChoose != -1) {
            RectF rect = new RectF(mBallCentreX - mRectangleSideLength, mBallCentreY - mRectangleSideLength,
                    mBallCentreX + mRectangleSideLength, mBallCentreY + mRectangleSideLength);
            canvas.drawRoundRect(rect, mBallRadius, mBallRadius, mRadiusPaint);
        } else {
            RectF rect = new RectF(0, 0, mWidth, 0);
            canvas.drawRoundRect(rect, mBallRadius, mBallRadius, mRadiusPaint);
        }
    }

    public void setOnTouchLetterChangeListener(OnTouchLetterChangeListener listener) {
        this.listener = listener;
    }

    /**
     * onLetterChange receives the letter each time a drag enters a new valid row; onCancelLetter
     * runs on lift or cancel, even when no letter was chosen.
     */
    public interface OnTouchLetterChangeListener {
        void onLetterChange(String letter);
        void onCancelLetter();
    }
}
