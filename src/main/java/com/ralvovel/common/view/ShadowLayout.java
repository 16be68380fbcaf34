package com.ralvovel.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Card-like frame: its colour (setBackGroundColor, none by default) and children are clipped to a
 * rectangle whose four corners have their own radius (setmCornerRadius), and a soft shadow is
 * drawn around that rounded outline unless turned off.
 */
public class ShadowLayout extends FrameLayout {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float[] radii = new float[8];
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showShadow = true;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        backgroundPaint.setColor(Color.TRANSPARENT);
        applyShadow();
        // The default outline comes from the background, which this view has none of: without
        // an outline of its own the elevation casts no shadow.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                Path path = new Path();
                path.addRoundRect(0, 0, view.getWidth(), view.getHeight(), radii, Path.Direction.CW);
                outline.setConvexPath(path);
            }
        });
    }

    /**
     * Corner radii in pixels: top left, top right, bottom left, bottom right.
     */
    public void setmCornerRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
        invalidateOutline();
    }

    /**
     * Colour of the card, filled inside its rounded outline.
     */
    public void setBackGroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        applyShadow();
    }

    private void applyShadow() {
        setElevation(showShadow ? 4 * getResources().getDisplayMetrics().density : 0);
        // setOutlineSpotShadowColor came with Android 9: earlier versions keep their default shadow colour.
        if (showShadow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setOutlineSpotShadowColor(Color.argb(40, 0, 0, 0));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        canvas.drawRect(rect, backgroundPaint);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
