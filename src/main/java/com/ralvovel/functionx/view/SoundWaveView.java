/*
 * Draws a small row of rounded vertical bars whose edges come from SoundLineModel objects, one per
 * bar. initModel builds the models in fixed columns with a min/max movement range and starts each
 * model's animator with a two-value pair. onDraw only copies each model's current edges into a
 * rectangle and paints it. startWave runs an RxJava ticker that requests a redraw every 10 ms, and
 * stopWave disposes that ticker and cancels the models' animators.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.functionx.model.SoundLineModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public class SoundWaveView extends View {

    private LinkedList<SoundLineModel> mSoundLineFList;
    /**
     * Pairs handed to SoundLineModel.startAnimator, matched to bars by index; a bar past the end
     * of this list reuses the first pair.
     */
    private LinkedList<float[]> mValuesFList;
    private Paint mPaint;
    private RectF mRectF;

    /**
     * Pixel sizes set from dp values in initParam; mLineNumber fixes the bar count at four,
     * matching the four value pairs.
     */
    private int mLineWidth, mMaxLineMove, mMinLineMove, mLineNumber = 4, mMargin, mLineCircular;

    private Disposable mSoundWaveDisposable;

    public SoundWaveView(Context context) {
        super(context);
        initParam(context);
    }

    public SoundWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParam(context);
    }

    public SoundWaveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initParam(context);
    }

    private void initParam(Context context) {
        mSoundLineFList = new LinkedList<>();
        mValuesFList = new LinkedList<>();
        mValuesFList.add(new float[]{0.0f, 1.0f});
        mValuesFList.add(new float[]{1.0f, 0.4f});
        mValuesFList.add(new float[]{0.5f, 1.0f});
        mValuesFList.add(new float[]{1.0f, 0.3f});

        mRectF = new RectF();
        mPaint = new Paint();
        mPaint.setColor(0x80080A32);
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mMaxLineMove = DensityUtils.dp2px(context, 12);
        mMinLineMove = DensityUtils.dp2px(context, 4);
        mMargin = DensityUtils.dip2px(context, 2);
        mLineWidth = DensityUtils.dip2px(context, 2);
        // A corner radius of half the bar width rounds both ends fully, so a 2dp bar gets a 1dp
        // radius.
        mLineCircular = mLineWidth / 2;
        initModel();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Size ignores the parent's specs: four bars of 2dp plus 2dp margin give 16dp wide, and
        // 12dp maximum move plus 2dp margin gives 14dp tall, which is exactly the last bar's right
        // edge and every bar's bottom.
        int width = mLineNumber * (mLineWidth + mMargin);
        int height = (mMaxLineMove + mMargin);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // mRectF is reused for every bar and frame, so drawing allocates nothing; each model's
        // current edges are read fresh on each pass.
        for (int index = 0; index < mSoundLineFList.size(); index++) {
            SoundLineModel soundLineModel = mSoundLineFList.get(index);
            mRectF.top = soundLineModel.getTop();
            mRectF.left = soundLineModel.getLeft();
            mRectF.right = soundLineModel.getRight();
            mRectF.bottom = soundLineModel.getBottom();
            canvas.drawRoundRect(mRectF, mLineCircular, mLineCircular, mPaint);
        }
    }

    private void initModel() {
        mSoundLineFList.clear();
        for (int index = 0; index < mLineNumber; index++) {
            int top = mMargin;
            int bottom = mMaxLineMove + mMargin;
            // Bars sit in fixed columns, e.g. bar 2 has left = 2 + 4 * 2 = 10dp and right 12dp
            // with 2dp width and margin.
            int left = mMargin + (mLineWidth + mMargin) * index;
            int right = left + mLineWidth;
            SoundLineModel soundLineModel = new SoundLineModel(top, left, bottom, right);

            soundLineModel.setBorder(mMaxLineMove, mMinLineMove);
            // Keeps the index inside mValuesFList if mLineNumber grows past the number of pairs.
            if (index >= mValuesFList.size()) {
                soundLineModel.startAnimator(mValuesFList.get(0));
            } else {
                soundLineModel.startAnimator(mValuesFList.get(index));
            }
            mSoundLineFList.add(soundLineModel);
        }
    }

    /**
     * Each call stops any earlier ticker and bar animators, restarts the animators and subscribes a new ticker.
     */
    public void startWave() {
        stopWave();
        initModel();
        // interval emits on RxJava's computation scheduler, so the redraw is requested with
        // postInvalidate, which can be called off the UI thread, unlike invalidate.
        Observable.interval(0, 10, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so stopWave can dispose the ticker; startWave always calls stopWave
                        // before a new subscription replaces it.
                        mSoundWaveDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        postInvalidate();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The bar animators are cancelled here and started again by the next startWave.
     */
    public void stopWave() {
        // The disposable is null before the first startWave, so stopping an unstarted view only
        // cancels the models' animators.
        if (mSoundWaveDisposable != null && !mSoundWaveDisposable.isDisposed()) {
            mSoundWaveDisposable.dispose();
        }
        for (SoundLineModel soundLineModel : mSoundLineFList) {
            soundLineModel.cancel();
        }
    }
}
