/*
 * Draws a square animated badge of four horizontal stripes, with a ring added in the finished
 * states. onMeasure fixes the side length and derives the stripe height and ring radius from it.
 * onDraw paints white stripes, overlays colours chosen by the current TYPE, then reposts itself
 * every 100 ms. LOADING steps through one row of sportColors per frame; the other types draw fixed
 * colours plus the ring.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.ralvovel.common.utils.DensityUtils;

public class BlockCircularView extends View {

    /**
     * arcPaint strokes the ring, linePaint fills the white base stripes and linePaint2 fills the
     * coloured overlay.
     */
    private Paint arcPaint, linePaint, linePaint2;
    private int mRadius;
    private int arcOutWidth;
    private TYPE type = TYPE.LOADING;
    private int width;
    private int carveHeight;
    private Context context;
    int[] whiteColors = {-1, -1, -1, -1};// white
    /**
     * Holds 25 frames, one per redraw, each giving colours for stripes 0 (top) to 3 (bottom). The
     * RGB stays the same while the alpha byte rises, so a band fades in on the bottom stripe and
     * climbs one stripe at a time to the top. Row 0 is all white.
     */
    int[][] sportColors = {{-1, -1, -1, -1}, {-1, -1, -1, 0x330552DC}, {-1, -1, -1, 0x590552DC},
            {-1, -1, -1, 0x800552DC}, {-1, -1, -1, 0xA60552DC}, {-1, -1, -1, 0xCC0552DC}, {-1, -1, -1, 0xFF0552DC},
            {-1, -1, 0x330552DC, 0xFF0552DC}, {-1, -1, 0x590552DC, 0xCC0552DC}, {-1, -1, 0x800552DC, 0xA60552DC},
            {-1, -1, 0xA60552DC, 0x800552DC}, {-1, -1, 0xCC0552DC, 0x590552DC}, {-1, -1, 0xFF0552DC, -1},
            {-1, 0x330552DC, 0xFF0552DC, -1}, {-1, 0x590552DC, 0xCC0552DC, -1}, {-1, 0x800552DC, 0xA60552DC, -1},
            {-1, 0xA60552DC, 0x800552DC, -1}, {-1, 0xCC0552DC, 0x590552DC, -1}, {-1, 0xFF0552DC, -1, -1},
            {0x330552DC, 0xFF0552DC, -1, -1}, {0x590552DC, 0xCC0552DC, -1, -1}, {0x800552DC, 0xA60552DC, -1, -1},
            {0xA60552DC, 0x800552DC, -1, -1}, {0xCC0552DC, 0x590552DC, -1, -1}, {0xFF0552DC, -1, -1, -1}};
    /**
     * Alternates between half and full alpha of one colour per stripe; stopUnknownAlpha alternates
     * two opaque colours the same way.
     */
    int[] stopErrorColor = {0x80FA6237, 0xFFFA6237, 0x80FA6237, 0xFFFA6237};
    int[] stopUnknownAlpha = {0xFF52536D, 0xFF838496, 0xFF52536D, 0xFF838496};
    /**
     * Points to the next sportColors row. onDraw wraps it to 0, and setType does not reset it.
     */
    int currentIndex = 0;

    public enum TYPE {
        LOADING, FAIL, FAIL_UNKNOWN, SUCCESS
    }

    public BlockCircularView(Context context) {
        super(context);
        initView(context);
    }

    public BlockCircularView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BlockCircularView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        this.arcOutWidth = DensityUtils.dip2px(context, 5);
        Log.e("TAG", "onDraw1: " + mRadius);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setColor(0xFFFFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(DensityUtils.dip2px(context, 5));
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(DensityUtils.dip2px(context, 1));
        linePaint2 = new Paint();
        linePaint2.setAntiAlias(true);
        linePaint2.setColor(0xFFFFFFFF);
        linePaint2.setStrokeWidth(DensityUtils.dip2px(context, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < 4; i++) {
            linePaint.setColor(whiteColors[i]);
            // Stripe i spans y from 2i·carveHeight to (2i+1)·carveHeight, leaving a gap one stripe
            // high between stripes. For example, width 140 gives carveHeight 20 and stripes at
            // 0–20, 40–60, 80–100 and 120–140.
            canvas.drawRect(0, carveHeight * 2 * i, width, carveHeight * (2 * i + 1), linePaint);
        }
        if (type == TYPE.LOADING) {
            if (currentIndex == sportColors.length) {
                currentIndex = 0;
            }
            for (int i = 0; i < 4; i++) {
                linePaint2.setColor(sportColors[currentIndex][i]);
                canvas.drawRect(0, carveHeight * 2 * i, width, carveHeight * (2 * i + 1), linePaint2);
            }
            currentIndex++;
        } else if (type == TYPE.FAIL) {
            for (int i = 0; i < 4; i++) {
                linePaint2.setColor(stopErrorColor[i]);
                canvas.drawRect(0, carveHeight * 2 * i, width, carveHeight * (2 * i + 1), linePaint2);
            }
            canvas.drawCircle(width/ 2, width/ 2, mRadius, arcPaint);
        } else if (type == TYPE.FAIL_UNKNOWN) {
            Log.e("TAG", "onDraw: 11111");
            for (int i = 0; i < 4; i++) {
                linePaint2.setColor(stopUnknownAlpha[i]);
                canvas.drawRect(0, carveHeight * 2 * i, width, carveHeight * (2 * i + 1), linePaint2);
            }
            canvas.drawCircle(width / 2, width / 2, mRadius, arcPaint);
        } else if (type == TYPE.SUCCESS) {
            for (int i = 0; i < 4; i++) {
                linePaint2.setColor(0xFF0552DC);
                canvas.drawRect(0, carveHeight * 2 * i, width, carveHeight * (2 * i + 1), linePaint2);
            }
            canvas.drawCircle(width / 2, width / 2, mRadius, arcPaint);
        }
        // The redraw is reposted for every type, so the view keeps redrawing; 25 frames at 100 ms
        // make a LOADING cycle of about 2.5 s.
        postInvalidateDelayed(100);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minw = getSuggestedMinimumWidth();
        int width = measureWidth(minw, widthMeasureSpec);
        int height = width;
        setMeasuredDimension(width, height);
        this.width = width;
        // The stroke is centred on the path, so subtracting half its width keeps the outer edge on
        // the view edge. For example, width 140 with a 10 px stroke gives radius 65 and an outer
        // edge at 70.
        this.mRadius = width / 2 - arcOutWidth / 2;
        // Seven units hold four stripes and three gaps. Integer division can leave the bottom few
        // pixels blank: width 150 gives 21, so the stripes end at 147.
        this.carveHeight = width / 7;
    }

    private int measureWidth(int defaultWidth, int measureSpec) {
        int result = defaultWidth;
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        // AT_MOST ignores the offered size and uses a fixed 60 dp. EXACTLY takes the spec size,
        // and UNSPECIFIED takes the larger of the spec size and the suggested minimum.
        switch (specMode) {
            case View.MeasureSpec.UNSPECIFIED:
                result = Math.max(defaultWidth, specSize);
                break;
            case View.MeasureSpec.AT_MOST:
                result = DensityUtils.dip2px(context, 60);
                break;
            case View.MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }


    /**
     * The change shows on the next self-posted redraw, within 100 ms. Switching back to LOADING
     * resumes at the frame where it stopped.
     */
    public void setType(TYPE type) {
        this.type = type;
    }
}
