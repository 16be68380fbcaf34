/*
 * Extends the JzvdStd video player with a layout that adds a remaining-time label and a mute
 * button, and clips the whole player to a rounded rectangle. The mute choice is stored in
 * preferences under one key. It is applied whenever media is prepared and flipped by the button.
 * When playback starts, the label and the button fade out after a delay. Showing the bottom
 * controls cancels those fades and restores both views.
 */
package com.ralvovel.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.opensource.R;

public class JzvdStdRound extends JzvdStd {

    /**
     * When greater than 0 this single radius is used for all corners, and the four per-corner
     * values below are ignored.
     */
    private int radius;
    private int leftTopRadius;
    private int rightTopRadius;
    private int rightBottomRadius;
    private int leftBottomRadius;
    private AppCompatTextView tvVolume, vidioCountTime;
    private ImageButton vidioVolume;

    /**
     * No attributes are read here, so every radius stays 0 and the clip is a plain rectangle until
     * a setter is called.
     */
    public JzvdStdRound(Context context) {
        super(context);
        initView();
    }

    public JzvdStdRound(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView();
    }

    /**
     * Values are read as pixel sizes and default to 0. The TypedArray is recycled once all five
     * are read.
     */
    void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JzvdStdRound);
        radius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_radius, 0);
        leftTopRadius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_left_top_radius1, 0);
        rightTopRadius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_right_top_radius1, 0);
        rightBottomRadius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_right_bottom_radius1, 0);
        leftBottomRadius = typedArray.getDimensionPixelSize(R.styleable.JzvdStdRound_left_bottom_radius1, 0);
        typedArray.recycle();
    }

    /**
     * The lookups rely on the layout from getLayoutId already being inflated by the super
     * constructor. If an id is missing, findViewById returns null and setOnClickListener throws a
     * NullPointerException.
     */
    private void initView() {
        vidioCountTime = findViewById(R.id.vidioCountTime);
        vidioVolume = findViewById(R.id.vidioVolume);
        tvVolume = findViewById(R.id.tvVolume);
        vidioVolume.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                changeVolume();
            }
        });
    }

    /**
     * The stored sound state is applied here, after the super call, because setVolume goes through
     * mediaInterface, which is set up for this media by then.
     */
    @Override
    public void onPrepared() {
        super.onPrepared();
        checkVolume();
    }

    private void checkVolume() {
        boolean isStartVolume = getIsStartVolumeData();

        setVolume(isStartVolume);
    }

    /**
     * Flips the stored flag and applies the new value. For example, a stored false (muted) is
     * saved as true, and the player switches to volume 1,1 with the sound icon.
     */
    private void changeVolume() {
        boolean isStartVolume = getIsStartVolumeData();
        setStartVolumeData(!isStartVolume);

        setVolume(!isStartVolume);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_std_new;
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setLeftTopRadius(int leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
        invalidate();
    }

    public void setRightTopRadius(int rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
        invalidate();
    }

    public void setRightBottomRadius(int rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
        invalidate();
    }

    public void setLeftBottomRadius(int leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // A new path is built on every draw from the current measured size, so changes from the
        // setters show up after invalidate.
        Path mPath = new Path();
        if (radius > 0) {
            RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            mPath.addRoundRect(rectF, radius, radius, Path.Direction.CW);
        } else {
            RectF rectF = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
            // Each corner takes an x,y pair, clockwise from the top left. For example,
            // leftTopRadius 20 with the others 0 rounds only the top-left corner.
            float[] rids = {leftTopRadius, leftTopRadius,
                    rightTopRadius, rightTopRadius,
                    rightBottomRadius, rightBottomRadius,
                    leftBottomRadius, leftBottomRadius};
            mPath.addRoundRect(rectF, rids, Path.Direction.CW);
            PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
            canvas.setDrawFilter(filter);
        }
        // The clip is set before super.dispatchDraw so every child drawn by the super call stays
        // inside the rounded shape.
        canvas.clipPath(mPath);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        // Shows the time left rather than the time elapsed. For example, duration 60000 and
        // position 15000 gives 45000 ms to format.
        vidioCountTime.setText(JZUtils.stringForTime(duration - position));
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        // Once playback ends, the label falls back to the total duration text.
        vidioCountTime.setText(totalTimeTextView.getText());
    }

    @Override
    public void resetProgressAndTime() {
        super.resetProgressAndTime();
        vidioCountTime.setText(totalTimeTextView.getText());
    }

    @Override
    public void updateStartImage() {
        // The start button is hidden in every state except auto-complete. In that state it shows
        // the replay image together with the replay text.
        if (state == STATE_PLAYING) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        } else if (state == STATE_AUTO_COMPLETE) {
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.jz_click_replay_selector);
            replayTextView.setVisibility(View.VISIBLE);
        } else {
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        }
    }

    /**
     * These are kept as fields so setAllControlsVisiblity can cancel a fade that is still running.
     */
    ViewPropertyAnimatorCompat animator, animator2, animator3;

    /**
     * Each view is made visible, waits 3000 ms, then fades to alpha 0 over 1000 ms. When the fade
     * ends, alpha is reset to 1 and the view is hidden, so the next show starts fully opaque. has
     * selects whether the volume text fades too.
     */
    private void startAnim(boolean has) {
        vidioCountTime.setVisibility(View.VISIBLE);
        animator = ViewCompat.animate(vidioCountTime)
                .alpha(0).setStartDelay(3000).setDuration(1000);
        animator.setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull View view) {

            }

            @Override
            public void onAnimationEnd(@NonNull View view) {
                vidioCountTime.setAlpha(1f);
                vidioCountTime.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull View view) {

            }
        }).start();
        if (has){
            tvVolume.setVisibility(View.VISIBLE);
            animator2 = ViewCompat.animate(tvVolume)
                    .alpha(0).setStartDelay(3000).setDuration(1000);
            animator2.setListener(new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(@NonNull View view) {

                }

                @Override
                public void onAnimationEnd(@NonNull View view) {
                    tvVolume.setAlpha(1f);
                    tvVolume.setVisibility(View.INVISIBLE);
                    // Once the volume text has gone, the button gets its own circular background.
                    vidioVolume.setBackgroundResource(R.drawable.shape_circular_24_50080a32);
                }

                @Override
                public void onAnimationCancel(@NonNull View view) {

                }
            }).start();
        }
        vidioVolume.setVisibility(View.VISIBLE);
        animator3 = ViewCompat.animate(vidioVolume)
                .alpha(0).setStartDelay(3000).setDuration(1000);
        animator3.setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull View view) {

            }

            @Override
            public void onAnimationEnd(@NonNull View view) {
                vidioVolume.setAlpha(1f);
                vidioVolume.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(@NonNull View view) {

            }
        }).start();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Passing true means the volume text is shown and faded only when playback enters the
        // playing state.
        startAnim(true);
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The fade is restarted only while the volume button is still showing, which avoids
        // re-showing views that have already faded out.
        if (vidioVolume.getVisibility() == View.VISIBLE){
            startAnim(false);
        }
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int posterImg, int bottomPro, int retryLayout) {
        // When the bottom controls become visible, the running fades are cancelled and alpha is
        // restored. Both views then follow bottomCon. The two progress bars are hidden whatever
        // the arguments say.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, posterImg, bottomPro, retryLayout);
        if (animator != null) {
            if (bottomCon == VISIBLE) {
                animator.cancel();
                vidioCountTime.setAlpha(1);
                vidioCountTime.setVisibility(View.VISIBLE);
            }
        }
        if (animator3 != null) {
            if (bottomCon == VISIBLE) {
                animator3.cancel();
                vidioVolume.setAlpha(1);
                vidioVolume.setVisibility(View.VISIBLE);
            }
        }
        vidioCountTime.setVisibility(bottomCon);
        vidioVolume.setVisibility(bottomCon);
        bottomProgressBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * true sets full volume on both channels with the sound icon. false sets 0,0 with the mute
     * icon.
     */
    private void setVolume(boolean has) {
        if (has) {
            vidioVolume.setImageResource(R.drawable.icon_video_sound);
            mediaInterface.setVolume(1, 1);
        } else {
            vidioVolume.setImageResource(R.drawable.icon_video_mute);
            mediaInterface.setVolume(0, 0);
        }
    }

    private boolean getIsStartVolumeData() {
        // Every instance reads and writes the same key, so toggling one player sets the starting
        // sound state of players prepared later.
        return PreferencesUtil.getBooleanData(jzvdContext, "key_video_volume");
    }

    private void setStartVolumeData(boolean value) {
        PreferencesUtil.saveBooleanData(jzvdContext, "key_video_volume", value);
    }
}
