/*
 * Draws a square circular loading gauge: a white ring, two rings of tick marks, a gradient arc
 * whose length is progress out of mMax, and a glowing dot at the arc's end. onDraw itself drives
 * the animation. In STATE.PROGRESS each frame moves progress a random step toward the target set
 * by progress(int), then calls postInvalidate to schedule the next frame, until the target is
 * reached. endLoading switches to STATE.SUCCESS, where the steps are larger, the target is mMax
 * and onProgressEnd fires on arrival. reset parks the view in STATE.WAIT, and the constructor
 * calls startLoading, so a new view starts in PROGRESS at 0.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.ralvovel.common.utils.DensityUtils;

import java.util.Random;

public class ScaleView extends View {
    private static final String TAG = "ScaleView";
    private Paint textPaint;//等待链接文字
    /** 圆弧轨道**/
    private Paint arcDefultPaint,arcMovePaint;
    private Paint indicatorPaint;
    /** 绘制在内刻度画笔**/
    private Paint scalePaint;
    /** 绘制在外刻度画笔**/
    private Paint outScalePaint;
    private RectF mRectFProgressArc;
    private float mCenterX, mCenterY;

    /**
     * Angles are in degrees in Android's convention, 0 at three o'clock and growing clockwise, so
     * -90 starts the arc at twelve o'clock; the full 360 sweep stands for mMax.
     */
    private int mStartAngle = -90,mSweepAngle = 360;
    /**
     * progress is the value drawn now and moves toward stopProgress each frame; mMin is checked
     * only by setProgress.
     */
    private int mMin = 0,mMax = 1000,progress = 0;
    /**
     * The constructor replaces this default, because init calls startLoading.
     */
    private STATE state = STATE.WAIT;
    private Context context;
    /**绘制圆半径**/
    private int mRadius;
    /**绘制圆圈内边距**/
    private int circularPadding;
    /**总体内边距**/
    private int mPadding;
    /**
     * Diameter of the end dot, also used as inset when sizing the arc rectangle.
     */
    private int mSparkleWidth;
    private int defaultScaleWidth;
    /**
     * Set when the SUCCESS animation reaches its target, so the final redraw and onProgressEnd
     * happen once per endLoading.
     */
    boolean isResult;
    private OnProgressStateListener onProgressStateListener;
    private OnProgressListener onProgressListener;
    private Random random;

    /**
     * Target the draw loop moves progress toward; progress(int) caps it at mMax.
     */
    private int stopProgress;
    public enum STATE{
        WAIT,PROGRESS,SUCCESS,
    }
    public ScaleView(Context context) {
        this(context,null);
    }

    public ScaleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        //禁用硬件加速
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.context = context;
        mSparkleWidth = DensityUtils.dip2px(context,10);
        circularPadding = DensityUtils.dip2px(context,20);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        mRectFProgressArc = new RectF();
        arcDefultPaint = new Paint();
        arcDefultPaint.setAntiAlias(true);
        arcDefultPaint.setStyle(Paint.Style.STROKE);
        arcDefultPaint.setColor(Color.WHITE);
        arcDefultPaint.setStrokeWidth(DensityUtils.dip2px(context,2));

        arcMovePaint = new Paint();
        arcMovePaint.setAntiAlias(true);
        arcMovePaint.setStyle(Paint.Style.STROKE);
        arcMovePaint.setStrokeWidth(DensityUtils.dip2px(context,5));
        arcMovePaint.setShadowLayer(40, 5, 5, 0x8000FFFE);

        indicatorPaint = new Paint();
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);

        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setStyle(Paint.Style.FILL);
        scalePaint.setColor(0xFF999999);

        outScalePaint = new Paint();
        outScalePaint.setAntiAlias(true);
        outScalePaint.setStyle(Paint.Style.STROKE);
        outScalePaint.setColor(Color.WHITE);
        outScalePaint.setStrokeWidth(DensityUtils.dip2px(context,1));

        random = new Random();

        // Starts the draw loop at construction, in PROGRESS with target 0, until progress(int) or
        // endLoading raises the target.
        startLoading();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The largest of the four paddings is applied to every side so the circle stays centred in
        // a square.
        mPadding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom()));
        setPadding(mPadding, mPadding, mPadding, mPadding);
        // The screen width is the wanted size; resolveSize cuts it to what the parent allows.
        defaultScaleWidth = getResources().getDisplayMetrics().widthPixels;

        int width = resolveSize(defaultScaleWidth, widthMeasureSpec);

        mRadius = (width - mPadding * 2) / 2;
        // Height is forced to equal the width, so the gauge is always square.
        setMeasuredDimension(width, width);
        mCenterX = mCenterY = getMeasuredWidth() / 2.0f;
        // Example: width 1080, padding 0, mSparkleWidth 30 and circularPadding 60 give a rectangle
        // from 75 to 1005, radius 465, which equals mRadius - mSparkleWidth/2 - circularPadding,
        // the radius onDraw uses for the end dot, so the dot lies on the arc.
        mRectFProgressArc.set(mPadding + mSparkleWidth / 2.0f+ circularPadding, mPadding + mSparkleWidth / 2.0f+ circularPadding,
                getMeasuredWidth() - circularPadding - mPadding - mSparkleWidth / 2.0f,
                getMeasuredWidth() - circularPadding - mPadding - mSparkleWidth / 2.0f);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRectFProgressArc, mStartAngle, mSweepAngle, false, arcDefultPaint);
        drawScale(canvas,scalePaint,60, DensityUtils.dip2px(context,3), DensityUtils.dip2px(context,0));
        drawScale(canvas,outScalePaint,12, DensityUtils.dip2px(context,1), DensityUtils.dip2px(context,-10));
        // The shader is rebuilt every frame because the gradient's end stop depends on progress.
        arcMovePaint.setStrokeWidth(DensityUtils.dip2px(context,5));
        arcMovePaint.setShader(generateSweepGradient());
        canvas.drawArc(mRectFProgressArc, mStartAngle, calculateRelativeAngleWithValue(progress), false, arcMovePaint);
        //绘制在末端并带有颜色渐变的圆形
        float[] point = getCoordinatePoint(mRadius  - mSparkleWidth / 2.0f - circularPadding, mStartAngle + calculateRelativeAngleWithValue(progress));

        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setShader(generateRadialGradient(point[0], point[1]));
        canvas.drawCircle(point[0], point[1], mSparkleWidth / 2.0f, indicatorPaint);

        // In WAIT the current progress is drawn once and no further frame is posted.
        if (state != STATE.WAIT) {
            if (state == STATE.PROGRESS){
                if (progress < stopProgress) {
                    // Steps are 0 to 9, clamped to the target; a step of 0 still reschedules, and
                    // once progress equals stopProgress no frame is posted until progress(int)
                    // raises the target.
                    progress = progress + random.nextInt(10);
                    if (progress > stopProgress) {
                        progress = stopProgress;
                    }
                    postInvalidate();
                    if (onProgressListener != null) {
                        onProgressListener.onProgress(progress);
                    }
                }
            }else if (state == STATE.SUCCESS){
                // Steps of 0 to 99 toward stopProgress, which endLoading sets to mMax.
                int currentProgress = progress + random.nextInt(100);
                if (currentProgress >= stopProgress) {
                    progress = stopProgress;
                    // After isResult is set, reaching the target posts no frame, which ends the
                    // loop.
                    if (!isResult){
                        postInvalidate();
                        if (onProgressListener != null) {
                            onProgressListener.onProgress(progress);
                        }
                        if (onProgressStateListener != null) {
                            onProgressStateListener.onProgressEnd();
                        }
                        isResult = true;
                    }
                }else {
                    progress = currentProgress;
                    postInvalidate();
                    if (onProgressListener != null) {
                        onProgressListener.onProgress(progress);
                    }
                }
            }
        }
    }

    /**
     * 经过画笔不同起始角度及颜色设置，实现渐变效果
     */
    private SweepGradient generateSweepGradient() {
        int[] colors = new int[] {
                0xFF0652DC,
                0xFF00FFFE
        };
        // Stops run from 0 to the swept fraction of the circle: progress 250 gives 90 degrees and
        // stops {0, 0.25}, so the color shifts from dark blue to cyan along the drawn arc and
        // stays cyan past it.
        float[] positions = new float[] {
                0,
                calculateRelativeAngleWithValue(progress) / 360,
        };
        SweepGradient mSweepGradient = new SweepGradient(mCenterX, mCenterY, colors, positions);

        Matrix matrix = new Matrix();
        // A SweepGradient starts at three o'clock; rotating it by the start angle moves its 0 stop
        // to one degree before the arc start.
        matrix.setRotate(mStartAngle - 1, mCenterX, mCenterY);
        mSweepGradient.setLocalMatrix(matrix);
        return mSweepGradient;
    }

    /**
     * 绘制末端带有颜色渐变的圆形
     */
    private RadialGradient generateRadialGradient(float x, float y) {
        int [] colors = new int[]{
                0xFF00FEFF,
                0xFF00FFFE,
        };
        // The inner 40% of the dot's radius is solid, then the color shifts toward the edge.
        return new RadialGradient(x, y, mSparkleWidth / 2.0f, colors, new float[]{
                0.4f,
                1.0f,
        }, Shader.TileMode.CLAMP);
    }

    /**
     * 绘制刻度
     */
    private void drawScale(Canvas canvas,Paint paint,int num,int length,int padding){
        // Integer division gives 360/60 = 6 and 360/12 = 30 degrees per tick; a count that does
        // not divide the sweep loses the remainder.
        float degree = mSweepAngle / num;
        canvas.save();
        for (int i = 0; i < num; i++) {
            // Tick i turns blue once the progress angle reaches (i+1)*degree: progress 500 gives
            // 180 degrees, so inner ticks 0 to 29 are blue. Ticks count from twelve o'clock and
            // ignore mStartAngle.
            if (calculateRelativeAngleWithValue(progress) < degree * (i+1)){
                paint.setColor(Color.WHITE);
            }else {
                paint.setColor(0xFF0652DC);
            }
            // Rotating before drawing puts tick i at (i+1)*degree clockwise from twelve o'clock,
            // the last at the top; the save and restore undo the accumulated rotation.
            canvas.rotate(degree, mCenterX, mCenterY);
            // A vertical segment above the centre starting padding px inside the circularPadding
            // inset; onDraw passes a negative padding so the outer ring sits nearer the view edge.
            canvas.drawLine(mCenterX, mPadding+padding + length +circularPadding, mCenterX, mPadding+padding+circularPadding, paint);
        }
        canvas.restore();
    }

    /**
     * 根据半径和当前角度获取绘制小圆形的坐标
     */
    private float[] getCoordinatePoint(float radius, float currentAngle) {
        // Every branch yields (cx + r·cos a, cy + r·sin a) with y growing downward, matching
        // drawArc's clockwise angles; the 90, 180 and 270 cases skip the trigonometry. Negative
        // angles take the first branch: -90 gives (cx, cy - r), the top.
        float[] point = new float[2];
        double arcAngle = Math.toRadians(currentAngle);
        if (currentAngle < 90) {
            point[0] = (float) (mCenterX + Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY + Math.sin(arcAngle) * radius);
        } else if (currentAngle == 90) {
            point[0] = mCenterX;
            point[1] = mCenterY + radius;
        } else if (currentAngle > 90 && currentAngle < 180) {
            arcAngle = Math.PI * (180 - currentAngle) / 180.0;
            point[0] = (float) (mCenterX - Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY + Math.sin(arcAngle) * radius);
        } else if (currentAngle == 180) {
            point[0] = mCenterX - radius;
            point[1] = mCenterY;
        } else if (currentAngle > 180 && currentAngle < 270) {
            arcAngle = Math.PI * (currentAngle - 180) / 180.0;
            point[0] = (float) (mCenterX - Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY - Math.sin(arcAngle) * radius);
        } else if (currentAngle == 270){
            point[0] = mCenterX;
            point[1] = mCenterY - radius;
        } else {
            arcAngle = Math.PI * (360 - currentAngle) / 180.0;
            point[0] = (float) (mCenterX + Math.cos(arcAngle) * radius);
            point[1] = (float) (mCenterY - Math.sin(arcAngle) * radius);
        }
        return point;
    }

    /**
     * Maps a value to degrees of sweep: 250 of 1000 gives 90.
     */
    private float calculateRelativeAngleWithValue(float value) {
        return mSweepAngle * value * 1.0f / mMax;
    }


    /**
     * Restarts at 0 with target 0 and clears isResult so a later endLoading reports again.
     */
    public void startLoading(){
        state = STATE.PROGRESS;
        isResult = false;
        stopProgress = 0;
        progress = 0;
        postInvalidate();
    }
    /**
     * Values above mMax become mMax; a target below the current progress leaves progress
     * unchanged, since the loop only counts up.
     */
    public void progress(int progress){
        stopProgress = progress;
        if (progress > mMax){
            stopProgress = mMax;
        }
        postInvalidate();
    }

    /**
     * onProgressEnd fires from onDraw once progress reaches mMax.
     */
    public void endLoading(){
        isResult = false;
        stopProgress = mMax;
        state = STATE.SUCCESS;
        postInvalidate();
    }
    /**
     * The next draw shows an empty gauge and posts no further frame.
     */
    public void reset(){
        progress = 0;
        state = STATE.WAIT;
        postInvalidate();
    }

    @Deprecated
    public void setProgress(int progress) {
        if (this.progress == progress){
            return;
        }
        if (progress < mMin || progress > mMax) {
            return;
        }
        this.progress = progress;
        postInvalidate();
    }

    public void setOnProgressStateListener(OnProgressStateListener onProgressStateListener){
        this.onProgressStateListener = onProgressStateListener;
    }

    public void setOnProgressListener(OnProgressListener onProgressListener){
        this.onProgressListener = onProgressListener;
    }

    /**
     * No redraw is requested; the new angle moves the arc, dot and gradient at the next draw, but
     * not the ticks.
     */
    public void setStartAngle(int mStartAngle) {
        this.mStartAngle = mStartAngle;
    }



    /**
     * Called from onDraw when progress reaches mMax after endLoading.
     */
    public interface OnProgressStateListener{
        void onProgressEnd();
    }
    /**
     * Called from onDraw on every frame that changes progress, and with the final value.
     */
    public interface OnProgressListener{
        void onProgress(int progress);
    }
}
