/*
 * Draws a small validator status badge whose text, colours and press feedback depend on an int
 * state: 1 means active and any other value means inactive. setState does all the styling and
 * installs the touch and click listeners. setTextAndBg restores the resting colours and is shared
 * by setState and the touch handler. The Context kept by initView serves the resource, asset and
 * dimension lookups.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.common.utils.ToastUtil;
import com.ralvovel.functionx.R;

public class ValidatorTextView extends AppCompatTextView {
    /**
     * The Handler is created during construction, so it posts to that thread's looper, and the
     * delayed restore after a release runs there.
     */
    private Handler handler = new Handler();
    private Context context;

    public ValidatorTextView(Context context) {
        super(context);
        initView(context);
    }

    public ValidatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ValidatorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
    }

    private void setTextAndBg(int state) {
        setBackgroundResource(R.drawable.shape_rectangle_radius11_24000000);
        if (state == 1) {
            setTextColor(ContextCompat.getColor(context, R.color.color_0552DC));
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.color_FA6237));
        }
    }

    public void setState(int state) {
        // Padding is converted from dp, with 2dp on top and 3dp at the bottom; the font is loaded
        // from assets again on every call.
        int horizontal = DensityUtils.dp2px(context, 8);
        int vertical0 = DensityUtils.dp2px(context, 3);
        int vertical1 = DensityUtils.dp2px(context, 2);
        setPadding(horizontal, vertical1, horizontal, vertical0);
        setGravity(Gravity.CENTER);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/CashMarket-MediumRounded.ttf");
        setTypeface(typeface);
        if (state == 1) {
            setText(R.string.fx_delegator_active);
        } else {
            setText(R.string.fx_delegator_inactive);
        }
        setTextAndBg(state);
        setTextSize(12);
        // Calling setState again replaces both listeners, so presses and clicks use the latest
        // state. Returning false leaves the event to normal handling, which is why the click
        // listener below still fires.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setTextColor(Color.WHITE);
                        if (state == 1) {
                            setBackgroundResource(R.drawable.shape_rectangle_radius11_0552dc);
                        } else {
                            setBackgroundResource(R.drawable.shape_rectangle_radius11_fa6237);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        setTextAndBg(state);
                        break;
                    case MotionEvent.ACTION_UP:
                        // After release the pressed look stays for 1000 ms before setTextAndBg
                        // resets it, while a cancelled gesture resets it at once.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setTextAndBg(state);
                            }
                        }, 1000L);
                        break;
                }
                return false;
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 1) {
                    ToastUtil.toastMessage(context.getString(R.string.fx_delegator_validator_is_active));
                } else {
                    ToastUtil.toastMessage(context.getString(R.string.fx_delegator_validator_is_inactive));
                }
            }
        });
    }
}
