/*
 * Action bar for a two-step flow, a left step followed by a right step, or for a single next
 * button. An optional terms-of-service row gates every tap. setState chooses which control is
 * enabled and how it is coloured. The left step reports to clickLeftButton, while the right step
 * and the single button both report to clickRightButton on the caller's listener. While the terms
 * row is visible, a tap passes only if the box is ticked and ButtonUtils.isFastDoubleClick does
 * not flag it; otherwise taps go straight to the listener.
 */
package com.ralvovel.functionx.view.style;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.ButtonUtils;
import com.ralvovel.functionx.R;

public class FunctionxChainSendVIew extends LinearLayout {
    private Context context;
    private LinearLayout layoutLeft;
    private AppCompatTextView tvLeft;
    private ProgressBar pbLeftLoad;
    private AppCompatImageView imgSuccess;
    private AppCompatTextView tvStep1;
    private LinearLayout layoutRight;
    private AppCompatTextView tvRight;
    private AppCompatTextView tvStep2;
    private AppCompatButton btnNext;
    private View viewApprove;
    private LinearLayout layoutTop;
    private FunctionxChainSendVIew.onClickButtonListener onClickButtonListener;
    /**
     * Holds the last value passed to setState; it is null until then, and setVisibility(GONE) does
     * not change it.
     */
    private STATE state;
    private FuncitonxTermServiceView viewTermSservice;

    public FunctionxChainSendVIew(Context context) {
        super(context);
        initView(context);
    }

    public FunctionxChainSendVIew(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FunctionxChainSendVIew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FunctionxChainSendVIew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The visibility of this row turns on the checkbox and double-click checks in all three click
     * handlers; initView starts it as GONE.
     */
    public void bindTermService() {
        viewTermSservice.setVisibility(VISIBLE);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this as the parent attaches the layout's children directly, so the
        // findViewById calls below reach them; each id must exist in layout_send_address_chain, or
        // its field is null.
        LayoutInflater.from(context).inflate(R.layout.layout_send_address_chain, this);
        layoutLeft = (LinearLayout) findViewById(R.id.layout_chain_left);
        tvLeft = (AppCompatTextView) findViewById(R.id.tv_chain_left);
        pbLeftLoad = (ProgressBar) findViewById(R.id.pb_left_load);
        imgSuccess = (AppCompatImageView) findViewById(R.id.img_success);
        tvStep1 = (AppCompatTextView) findViewById(R.id.tv_step_1);
        layoutRight = (LinearLayout) findViewById(R.id.layout_chain_right);
        tvRight = (AppCompatTextView) findViewById(R.id.tv_right);
        tvStep2 = (AppCompatTextView) findViewById(R.id.tv_step_2);
        viewApprove = (View) findViewById(R.id.view_approve);
        layoutTop = (LinearLayout) findViewById(R.id.layout_chian_top);
        btnNext = (AppCompatButton) findViewById(R.id.btn_chain_next);
        viewTermSservice = (FuncitonxTermServiceView) findViewById(R.id.view_term_service);
        // Starts hidden, so the click handlers skip the terms check until bindTermService is
        // called.
        viewTermSservice.setVisibility(GONE);
        // Each handler needs onClickButtonListener set first; if it is null, a tap that passes the
        // checks throws NullPointerException.
        layoutLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCheck runs before the double-click test, so an unticked tap shows its toast
                // and never reaches ButtonUtils.
                if (viewTermSservice.getVisibility() == VISIBLE) {
                    if (viewTermSservice.isCheck()) {
                        if (ButtonUtils.isFastDoubleClick(R.id.layout_chain_left)) {
                            return;
                        }
                        onClickButtonListener.clickLeftButton();
                    }
                } else {
                    onClickButtonListener.clickLeftButton();
                }
            }
        });
        layoutRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gating as the left step, keyed on the right layout's id.
                if (viewTermSservice.getVisibility() == VISIBLE) {
                    if (viewTermSservice.isCheck()) {
                        if (ButtonUtils.isFastDoubleClick(R.id.layout_chain_right)) {
                            return;
                        }
                        onClickButtonListener.clickRightButton();
                    }
                } else {
                    onClickButtonListener.clickRightButton();
                }
            }
        });
        // The single button reports through clickRightButton, the same callback as the right step,
        // so the listener tells them apart only through getState().
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewTermSservice.getVisibility() == VISIBLE) {
                    if (viewTermSservice.isCheck()) {
                        if (ButtonUtils.isFastDoubleClick(R.id.btn_chain_next)) {
                            return;
                        }
                        onClickButtonListener.clickRightButton();
                    }
                } else {
                    onClickButtonListener.clickRightButton();
                }
            }
        });
    }

    /**
     * Takes a string resource id, which setText(int) resolves.
     */
    public void setTitle(int title) {
        tvLeft.setText(title);
    }

    /**
     * The same text goes to the single button and to the right step, so both modes label the
     * second action alike.
     */
    public void setNextButtonStr(int title) {
        btnNext.setText(title);
        tvRight.setText(title);
    }

    /**
     * GONE also greys out both steps, makes them unclickable and shows the left spinner, so the
     * view keeps that look until setState runs again. VISIBLE and INVISIBLE change nothing else.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == GONE) {

            layoutLeft.setClickable(false);
            layoutLeft.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
            tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));

            pbLeftLoad.setVisibility(VISIBLE);
            imgSuccess.setVisibility(GONE);
            tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
            layoutRight.setClickable(false);
            layoutRight.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
            tvRight.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
            tvStep2.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
        }
    }

    /**
     * Each case touches only the controls it names: the RIGHT_SINGLE states hide layoutTop and
     * leave the step layouts as they were. A null state throws NullPointerException at the switch.
     */
    public void setState(STATE state) {
        this.state = state;
        switch (state){
            case LEFT_CLICK:
                layoutLeft.setClickable(true);
                layoutRight.setClickable(false);
                layoutLeft.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));

                pbLeftLoad.setVisibility(GONE);

                imgSuccess.setVisibility(GONE);
                tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                btnNext.setVisibility(GONE);
                layoutTop.setVisibility(VISIBLE);
                break;
            // While loading, the left step is dimmed and unclickable and shows the spinner instead
            // of the success icon.
            case LEFT_LOADING:
                layoutLeft.setClickable(false);
                layoutRight.setClickable(false);
                layoutLeft.setBackgroundResource(R.drawable.shape_rectangle_radius28_50080a32);
                tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));

                pbLeftLoad.setVisibility(VISIBLE);
                imgSuccess.setVisibility(GONE);
                tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                btnNext.setVisibility(GONE);
                layoutTop.setVisibility(VISIBLE);
                break;
            // Marks the left step as done with the success icon and gives the active look and
            // clickability to the right step.
            case RIGHT_CLICK:
                layoutLeft.setClickable(false);
                layoutLeft.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
                tvLeft.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));

                pbLeftLoad.setVisibility(GONE);
                imgSuccess.setVisibility(VISIBLE);
                tvStep1.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
                layoutRight.setClickable(true);
                layoutRight.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                tvRight.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                tvStep2.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                btnNext.setVisibility(GONE);
                layoutTop.setVisibility(VISIBLE);
                break;
            // The button is shown but not clickable, so taps do not reach its click listener until
            // RIGHT_SINGLE_CLICK.
            case RIGHT_SINGLE_NORMAL:
                btnNext.setVisibility(VISIBLE);
                layoutTop.setVisibility(GONE);
                btnNext.setClickable(false);
                btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_50f0f3f5);
                btnNext.setTextColor(ContextCompat.getColor(context, R.color.color_10080A32));
                break;
            case RIGHT_SINGLE_CLICK:
                btnNext.setVisibility(VISIBLE);
                layoutTop.setVisibility(GONE);
                btnNext.setClickable(true);
                btnNext.setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32);
                btnNext.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF));
                break;
        }

    }
    /**
     * Returns null before the first setState call.
     */
    public STATE getState(){
        return state;
    }
    public void setOnClickButtonListener(FunctionxChainSendVIew.onClickButtonListener onClickUpdateStakingListener) {
        this.onClickButtonListener = onClickUpdateStakingListener;
    }

    public interface onClickButtonListener {
        void clickLeftButton();

        void clickRightButton();
    }
    public enum STATE{
        LEFT_CLICK,LEFT_LOADING,RIGHT_CLICK,RIGHT_SINGLE_NORMAL,RIGHT_SINGLE_CLICK
    }
}
