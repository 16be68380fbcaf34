/*
 * Draws a vertical column of index labels near one edge of the view and turns touches on that
 * column into selections reported to a listener. setIndexItems sets the labels and requests a
 * layout. The labels are either taken as given or built from a count as numbers with "•" markers
 * between sparse numbers. onMeasure then derives row height, column width, the first baseline and
 * the touch rectangle from the paint's font metrics. onTouchEvent maps each touch y to a row,
 * stores it in mCurrentIndex and invalidates; onDraw uses that row to push nearby labels inward in
 * a wave and circle the selected one, or, while idle, darkens the label matching the position
 * given to setReverseIndex.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * An index sidebar shown on the right or left side.
 */
public class WaveSideBar extends View {

    /**
     * Values match the integer read for the alignment attribute in the constructor and are the
     * ones setTextAlign accepts.
     */
    public static final int TEXT_ALIGN_CENTER = 0;
    public static final int TEXT_ALIGN_LEFT = 1;
    public static final int TEXT_ALIGN_RIGHT = 2;

    /**
     * Values match the integer read for the position attribute; setPosition rejects anything else.
     */
    public static final int POSITION_RIGHT = 0;
    public static final int POSITION_LEFT = 1;

    private static final String[] DEFAULT_INDEX_ITEMS = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Converted to pixels with dp2px and sp2px in the constructor when the attribute is absent.
     */
    private static final int DEFAULT_MAX_OFFSET = 80;         //dp
    private static final int DEFAULT_TEXT_SIZE = 14;          //sp

    private String[] mIndexItems;
    private int mTextAlignment;
    private int mTextColor;

    private float mTextSize;
    private float mMaxOffset;
    private float mIndexItemHeight;
    private float mBarHeight, mBarWidth;
    private float mFirstItemBaseLineY;
    private float mRadius;
    /**
     * Row under the finger while a touch is active, or -1 when idle; onDraw and getItemScale both
     * treat -1 as idle.
     */
    private int mCurrentIndex = -1;
    /**
     * Zero-based position set through setReverseIndex; onDraw highlights the label for this value
     * plus one, so -1 matches no label.
     */
    private int mReverseIndex = -1;
    private int mSideBarPosition;
    /**
     * Touch y measured from the first baseline, written by getSelectedIndex and read by
     * getItemScale.
     */
    private float mCurrentY = -1;
    /**
     * An ACTION_DOWN must land in this rectangle for the gesture to be accepted; onMeasure
     * rebuilds it.
     */
    private RectF mStartTouchingArea = new RectF();
    private boolean mStartTouching = false;
    private boolean mLazyRespond = false;
    private DisplayMetrics mDisplayMetrics;
    private Paint mPaint;
    /**
     * Spacing between numbered labels built by setIndexItems(int), or -1 when every number from 1
     * up has its own label.
     */
    private int mMoldIndex = -1;
    private boolean isDrawDot = false;
    /**
     * Pending fade-out timer started after a lazy release; a new touch disposes it.
     */
    private Disposable mSideBarDisposable = null;

    public WaveSideBar(Context context) {
        this(context, null, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDisplayMetrics = context.getResources().getDisplayMetrics();

        // attribute indices within R.styleable.WaveSideBar
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WaveSideBar);
        mLazyRespond = typedArray.getBoolean(0, false);
        mTextColor = typedArray.getColor(
                4,
                Color.GRAY);
        mTextSize = typedArray.getDimension(
                5,
                sp2px(DEFAULT_TEXT_SIZE));
        mMaxOffset = typedArray.getDimension(
                1,
                dp2px(DEFAULT_MAX_OFFSET));
        mSideBarPosition = typedArray.getInt(2, POSITION_RIGHT);
        mTextAlignment = typedArray.getInt(3, TEXT_ALIGN_CENTER);
        typedArray.recycle();
        // Letters A to Z are shown until setIndexItems replaces them.
        mIndexItems = DEFAULT_INDEX_ITEMS;
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(mTextColor);
        mPaint.setTextSize(mTextSize);
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        mPaint.setTypeface(tf);
        // An alignment value outside the three constants leaves the Paint default alignment.
        switch (mTextAlignment) {
            case TEXT_ALIGN_CENTER:
                mPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_ALIGN_LEFT:
                mPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case TEXT_ALIGN_RIGHT:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view keeps the size super measured; the values below only place the content inside
        // it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /* height of side bar */
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);

        /*  get height of an item in the side bar */
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // Row height is the full font extent plus 2 dp of spacing; e.g. top -15 px and bottom 4 px
        // give 19 px plus 2 dp.
        mIndexItemHeight = fontMetrics.bottom - fontMetrics.top + dp2px(2);

        mBarHeight = mIndexItems.length * mIndexItemHeight;

        /*  get the width of the sidebar according to the widest item  */
        for (String index : mIndexItems) {
            // mBarWidth starts from its previous value, so the column keeps the widest label seen
            // across measures.
            mBarWidth = Math.max(mBarWidth, mPaint.measureText(index));
        }

        // The touch area spans the bar's column on the chosen side. The first baseline is placed
        // 40 dp from the top, and the area starts one row above it so the first glyph is covered.
        float areaLeft = mSideBarPosition == POSITION_LEFT ? 0 : width - mBarWidth - getPaddingRight();
        // On the left the area runs from 0 to paddingLeft plus the column width; on the right from
        // the column's left edge to the view's right edge.
        float areaRight =  mSideBarPosition == POSITION_LEFT ? areaLeft + getPaddingLeft() + mBarWidth : width;
        float areaTop = DensityUtils.dp2px(getContext(), 40f);
        float areaBottom = areaTop + mBarHeight + 0;

        mStartTouchingArea.set(areaLeft, areaTop - mIndexItemHeight, areaRight, areaBottom);

        // Every row's baseline in onDraw and every row lookup in getSelectedIndex is measured from
        // this value.
        mFirstItemBaseLineY = areaTop;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int length = mIndexItems.length;
        for (int i = 0; i < length; i++) {
            // Rows are stacked downward at a fixed row height from the first baseline.
            float baseLineY = mFirstItemBaseLineY + mIndexItemHeight * i;
            // Scale 0 leaves a label in its column; scale 1 moves it mMaxOffset pixels toward the
            // middle of the view.
            float scale = getItemScale(i);
            float baseLineX = 0;
            // Each alignment anchors x at the column's left edge, centre or right edge, then adds
            // the wave offset in the inward direction.
            if (mSideBarPosition == POSITION_LEFT) {
                switch (mTextAlignment) {
                    case TEXT_ALIGN_CENTER:
                        baseLineX = getPaddingLeft() + mBarWidth / 2 + mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_LEFT:
                        baseLineX = getPaddingLeft() + mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_RIGHT:
                        baseLineX = getPaddingLeft() + mBarWidth + mMaxOffset * scale;
                        break;
                }
            } else {
                switch (mTextAlignment) {
                    case TEXT_ALIGN_CENTER:
                        baseLineX = getWidth() - getPaddingRight() - mBarWidth / 2 - mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_LEFT:
                        baseLineX = getWidth() - getPaddingRight() - mBarWidth - mMaxOffset * scale;
                        break;
                    case TEXT_ALIGN_RIGHT:
                        baseLineX = getWidth() - getPaddingRight() - mMaxOffset * scale;
                        break;
                }
            }
            // While touching, the selected row gets a dark filled circle with white text on top,
            // and its position is reported to the listener.
            if (mCurrentIndex == i) {
                if (mCurrentIndex != -1) {
                    Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
                    // Half of the absolute sum of font top and bottom; e.g. top -15 and bottom 4
                    // give 5.5, so the circle has radius 11, centred 5.5 px above the baseline.
                    mRadius = -fontMetrics.bottom - fontMetrics.top;
                    mRadius = Math.abs(mRadius);
                    mRadius = mRadius/2;
                    float maxRadius = mRadius*2;
                    mPaint.setColor(Color.parseColor("#080A32"));
                    canvas.drawCircle(baseLineX, baseLineY - mRadius, maxRadius, mPaint);
                    mPaint.setColor(Color.WHITE);
                    // A dot row reports the integer mean of the labels on either side, e.g. "5"
                    // and "10" give "7", so both neighbours must be numbers.
                    if (mIndexItems[i].equals("•")){
                        if (onSelectIndexItemListener != null) {
                            onSelectIndexItemListener.onSelectBaseLineY(baseLineY - mRadius,String.valueOf((Integer.parseInt(mIndexItems[i - 1]) + Integer.parseInt(mIndexItems[i + 1])) / 2));
                        }
                    }else {
                        if (onSelectIndexItemListener != null) {
                            // Called on every redraw while the row stays selected, with the y of
                            // the circle's centre.
                            onSelectIndexItemListener.onSelectBaseLineY(baseLineY - mRadius,mIndexItems[i]);
                        }
                    }
                }
            } else {
                // Unselected rows use the same dark colour with reduced alpha.
                mPaint.setColor(Color.parseColor("#33080A32"));
            }
            canvas.drawText(mIndexItems[i], baseLineX, baseLineY, mPaint);
            // Idle highlight: the matching label is drawn a second time, opaque, over its faded
            // copy.
            if (mCurrentIndex == -1) {
                // With one label per number, position n simply matches the label "n".
                if (mMoldIndex == -1){
                    if (String.valueOf(mReverseIndex+1).equals(mIndexItems[i])){
                        mPaint.setColor(Color.parseColor("#080A32"));
                        canvas.drawText(mIndexItems[i], baseLineX, baseLineY, mPaint);
                    }
                }else {
                    // Highlights the label for position mReverseIndex + 1 (call it n). Values 1,
                    // exact multiples of mMoldIndex and the last number have their own label. Any
                    // other n lights the dot just before the next multiple, or before the last
                    // number when that comes first. Example: mMoldIndex 5, mReverseIndex
                    // 6, so n = 7, hasDot = 2, index = -3, maxNumIndex = 10, and the "•" above
                    // "10" is redrawn dark.
                    int hasDot = (mReverseIndex+1)/mMoldIndex+1;
                    int index = mReverseIndex+1-mMoldIndex*hasDot;
                    int lastNum = lastNumericItem();
                    // Since index minus mReverseIndex is 1 minus mMoldIndex times hasDot, this is
                    // the next multiple of mMoldIndex above n, capped at the last number.
                    int maxNumIndex = Math.min(Math.abs(index-mReverseIndex)+1, lastNum);
                    if (String.valueOf(mReverseIndex+1).equals(mIndexItems[i]) && mReverseIndex ==0){
                        mPaint.setColor(Color.parseColor("#080A32"));
                        canvas.drawText(mIndexItems[i], baseLineX, baseLineY, mPaint);
                    }else if ((mReverseIndex+1)%mMoldIndex == 0 || mReverseIndex+1 == lastNum){
                        if (String.valueOf(mReverseIndex+1).equals(mIndexItems[i])){
                            mPaint.setColor(Color.parseColor("#080A32"));
                            canvas.drawText(mIndexItems[i], baseLineX, baseLineY, mPaint);
                        }
                    }else if (mReverseIndex != 0) {
                        if (String.valueOf(maxNumIndex).equals(mIndexItems[i])&& mReverseIndex != 0){
                            mPaint.setColor(Color.parseColor("#080A32"));
                            // Draws the row just above the matching number, which in generated
                            // lists is the dot before it.
                            canvas.drawText(mIndexItems[i-1], baseLineX, mFirstItemBaseLineY + mIndexItemHeight * (i-1), mPaint);
                        }
                    }
                }
            }
        }
        // Restores the configured text size on the shared paint.
        mPaint.setTextSize(mTextSize);
    }

    /**
     * Stores the idle highlight position and redraws; onDraw ignores it while a touch is active.
     */
    public void setReverseIndex(int reverseIndex) {
        this.mReverseIndex = reverseIndex;
        invalidate();
    }

    /**
     * Scans from the end and returns the first label that parses as an int, skipping "•" and "↓";
     * returns -1 when none parses.
     */
    private int lastNumericItem() {
        for (int j = mIndexItems.length - 1; j >= 0; j--) {
            try {
                return Integer.parseInt(mIndexItems[j]);
            } catch (NumberFormatException e) {
                // not a number, keep looking
            }
        }
        return -1;
    }

    /**
     * Returns 0 when idle. Otherwise, with d the distance in rows from the touch to the row
     * centre, the scale is 1 - d²/16: d 0 gives 1, d 2 gives 0.75, and d of 4 or more gives 0.
     */
    private float getItemScale(int itemIndex) {
        float scale = 0;
        if (mCurrentIndex != -1) {
            /* distance in items from the touch point, scale falls off quadratically */
            float distance = Math.abs(mCurrentY - (itemIndex * mIndexItemHeight + mIndexItemHeight / 2)) / mIndexItemHeight;
            scale = 1 - distance * distance / 16;
            scale = Math.max(scale, 0);
        }

        return scale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexItems.length == 0) { // none item don't respond to touch event
            return super.onTouchEvent(event);
        }
        float touchY = event.getY();
        float touchX = event.getX();

        // The row is recomputed from every event's y before dispatch, so UP and CANCEL report the
        // row under the release point.
        mCurrentIndex = getSelectedIndex(touchY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelSideBarState();
                // Returning false here refuses the rest of the gesture, so later events only
                // arrive for touches that started inside the column.
                if (mStartTouchingArea.contains(touchX, touchY)) {
                    mStartTouching = true;
                    if (!mLazyRespond) {
                        if (onSelectIndexItemListener != null) {
                            onSelectIndexItemListener.onSelectIndexItem(mIndexItems[mCurrentIndex]);
                        }
                    }
                    invalidate();
                    return true;
                } else {
                    // Clearing the row keeps onDraw in idle mode for a refused gesture.
                    mCurrentIndex = -1;
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                cancelSideBarState();
                // Moves only report after an accepted DOWN and only in eager mode; the redraw
                // happens either way.
                if (mStartTouching && !mLazyRespond) {
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(mIndexItems[mCurrentIndex]);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // In lazy mode the item is reported only on release, and the bar then fades out.
                // The listener gets onCancel in both modes.
                if (mLazyRespond) {
                    if (onSelectIndexItemListener != null) {
                        onSelectIndexItemListener.onSelectIndexItem(mIndexItems[mCurrentIndex]);
                        onSelectIndexItemListener.onCancel();
                        // The fade timer starts only when a listener is set.
                        sideBarState();
                    }
                } else if (onSelectIndexItemListener != null) {
                    onSelectIndexItemListener.onCancel();
                }
                // Back to idle, so the next draw shows the external highlight again.
                mCurrentIndex = -1;
                mStartTouching = false;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Disposes a pending fade so it cannot hide the bar during a new touch, then makes the bar
     * fully opaque.
     */
    private void cancelSideBarState(){
        if (mSideBarDisposable != null&& !mSideBarDisposable.isDisposed()){
            mSideBarDisposable.dispose();
        }
        setAlpha(1f);
    }

    /**
     * Waits 300 ms, then runs setAlpha(0) through the view's post queue on the UI thread; errors
     * are only printed.
     */
    private void sideBarState(){
        mSideBarDisposable = Observable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.from(this::post))
            .subscribe(aLong -> setAlpha(0f), e -> e.printStackTrace());
    }

    /**
     * Maps y relative to the first baseline to a row as floor(y / row height), clamped to 0 above
     * and to the last row below; e.g. row height 20 px and y 45 px give row 2, and y -5 gives 0.
     */
    private int getSelectedIndex(float touchY) {
        float y = touchY - mFirstItemBaseLineY;
        mCurrentY = y;
        if (y <= 0) {
            return 0;
        }
        int index = (int) (y / mIndexItemHeight);
        return index >= mIndexItems.length ? mIndexItems.length - 1 : index;
    }

    private float dp2px(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics);
    }

    private float sp2px(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mDisplayMetrics);
    }

    /**
     * set items of the side bar
     */
    public void setIndexItems(int length) {
        // Up to 20 gives labels "1" through length, and 0 gives none; below 100 the step is length
        // / 10 + 1; from 100 up the step is 10. E.g. 45 gives step 5 and labels 1, •, 5, •, 10 …
        // •, 40, •, 45.
        List<String> indexList  =new ArrayList<>();
        int intervalNum = 20;
        if (length <= intervalNum) {
            mMoldIndex = -1;
            for (int i = 0; i < length; i++) {
                indexList.add(""+(i+1));
            }
        } else if (intervalNum*5 > length){
            mMoldIndex = length / (intervalNum/2) + 1;
            for (int i = 0; i < length; i++) {
                // Every multiple of the step below length gets a dot, then its number; length
                // itself is added after the loop.
                if (i == 0) {
                    indexList.add("1");
                } else if (i % mMoldIndex == 0) {
                    indexList.add("•");
                    indexList.add("" + i);
                }
            }
            // Reads the last label added; the list always starts with "1" here, so it is never
            // empty.
            String maxItem = indexList.stream().skip(indexList.size() - 1).findFirst().orElse("0");
            int maxIndex = Integer.parseInt(maxItem);
            if (maxIndex < length) {
                // A dot is added only when numbers are skipped before length; e.g. last label 40
                // with length 41 gets no dot.
                if (length-maxIndex>1){
                    indexList.add("•");
                }
                indexList.add("" + length);
            }
        } else {
            // 100 or more; e.g. 100 gives 1, •, 10 … •, 90, •, 100, then "↓".
            mMoldIndex = 10;
            for (int i = 0; i < length; i++) {
                if (i == 0) {
                    indexList.add("1");
                } else if (i % mMoldIndex == 0) {
                    indexList.add("•");
                    indexList.add("" + i);
                }
            }
            String maxItem = indexList.stream().skip(indexList.size() - 1).findFirst().orElse("0");
            int maxIndex = Integer.parseInt(maxItem);
            if (maxIndex < length) {
                if (length-maxIndex>1){
                    indexList.add("•");
                }
                indexList.add("" + length);
                indexList.add("↓");
            }
        }
        String[] indexStrs = new String[indexList.size()];
        mIndexItems = indexList.toArray(indexStrs);
        // Remeasure so row height, column width and touch area follow the new labels.
        requestLayout();
    }
    /**
     * set items of the side bar
     */
    public void setIndexItems(String... indexItems) {
        // The bar keeps its own copy, so later writes to the caller's array do not change the
        // labels.
        mIndexItems = Arrays.copyOf(indexItems, indexItems.length);
        /**
         *  when length or content of indexItems changed,
         *  onMeasure() will be called, so i recall the method
         *  to recalculate the size of the side bar.
         */
        requestLayout();
    }

    public int getItemsSize() {
        return mIndexItems.length;
    }

    public void setTextColor(int textColor) {
        this.mTextColor = textColor;
        mPaint.setColor(textColor);
        invalidate();
    }

    /**
     * set position of side bar,right or left
     *
     * @param position POSITION_LEFT or POSITION_RIGHT
     */
    public void setPosition(int position) {
        // Validates before changing any state; the relayout moves the touch area to the new side.
        if (position != POSITION_RIGHT && position != POSITION_LEFT) {
            throw new IllegalArgumentException("the position must be POSITION_RIGHT or POSITION_LEFT");
        }
        mSideBarPosition = position;
        requestLayout();
    }

    public void setMaxOffset(int maxOffset) {
        // Taken as pixels, unlike the dp default; only drawing uses it, so a redraw is enough.
        mMaxOffset = maxOffset;
        invalidate();
    }

    /**
     * whether to just respond to the result of the touch event
     *
     * @param lazyRespond true or false
     */
    public void setLazyRespond(boolean lazyRespond) {
        // Read on each touch event, so a change applies from the next event.
        this.mLazyRespond = lazyRespond;
    }

    /**
     * set align of text
     *
     * @param align TEXT_ALIGN_CENTER,TEXT_ALIGN_RIGHT,TEXT_ALIGN_LEFT
     */
    public void setTextAlign(int align) {
        // The same value returns early; an unknown value throws before any state changes.
        if (mTextAlignment == align) {
            return;
        }
        switch (align) {
            case TEXT_ALIGN_CENTER:
                mPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case TEXT_ALIGN_LEFT:
                mPaint.setTextAlign(Paint.Align.LEFT);
                break;
            case TEXT_ALIGN_RIGHT:
                mPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                throw new IllegalArgumentException("the alignment must be TEXT_ALIGN_CENTER, TEXT_ALIGN_LEFT or TEXT_ALIGN_RIGHT");
        }
        mTextAlignment = align;
        invalidate();
    }

    public void setTextSize(float textSize) {
        if (mTextSize == textSize) {
            return;
        }
        this.mTextSize = textSize;
        mPaint.setTextSize(textSize);
        // Font metrics set the row height, so the bar must be remeasured.
        requestLayout();
        invalidate();
    }

    /**
     * Null turns off all callbacks; every call site checks for it.
     */
    private OnSelectIndexItemListener onSelectIndexItemListener;

    /**
     * on selected a index item
     */
    public void setOnSelectIndexItemListener(OnSelectIndexItemListener onSelectIndexItemListener){
        this.onSelectIndexItemListener = onSelectIndexItemListener;
    }

    /**
     * onSelectIndexItem comes from onTouchEvent, on down and move in eager mode or on release in
     * lazy mode; onSelectBaseLineY comes from onDraw on each redraw while a row is selected;
     * onCancel comes on release or cancel in both modes.
     */
    public interface OnSelectIndexItemListener {
        /**
         * 获取选择的值
         */
        void onSelectIndexItem(String text);

        /**
         * 获取放大气泡的位置
         * @param baseLineY
         */
        void onSelectBaseLineY(float baseLineY,String text);

        /**
         * 获取停止触摸
         */
        void onCancel();

    }

}
