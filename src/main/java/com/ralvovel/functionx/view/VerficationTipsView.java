/*
 * Shows four username rules as dot-and-label pairs, colouring each pair one way if its rule passes
 * and another way if it fails. initView inflates the layout and looks up the eight views, and
 * setTipsStyle restyles them each time it gets the current text. If a MatchingNameRuleCall is
 * registered, setTipsStyle also reports the overall result. It calls highlight when all four rules
 * pass, and obscure otherwise, including for null or empty input.
 */
package com.ralvovel.functionx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ralvovel.common.utils.ValidatorUtil;
import com.ralvovel.functionx.R;

public class VerficationTipsView extends RelativeLayout {
    private View vCircleOne;
    private TextView tvTipsOne;
    private View vCircleTwo;
    private TextView tvTipsTwo;
    private View vCircleThree;
    private TextView tvTipsThree;
    private View vCircleFour;
    private TextView tvTipsFour;
    /**
     * The listener is optional and is notified only by setTipsStyle calls made after it is set.
     */
    private MatchingNameRuleCall mMatchingNameRuleCall;

    public VerficationTipsView(Context context) {
        super(context);
        initView();
    }

    public VerficationTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerficationTipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_verification_tips, this, false);
        vCircleOne = inflate.findViewById(R.id.v_circle_one);
        tvTipsOne = inflate.findViewById(R.id.tv_tips_one);
        vCircleTwo = inflate.findViewById(R.id.v_circle_two);
        tvTipsTwo = inflate.findViewById(R.id.tv_tips_two);
        vCircleThree = inflate.findViewById(R.id.v_circle_three);
        tvTipsThree = inflate.findViewById(R.id.tv_tips_three);
        vCircleFour = inflate.findViewById(R.id.v_circle_four);
        tvTipsFour = inflate.findViewById(R.id.tv_tips_four);
        addView(inflate);
    }

    public void setTipsStyle(String username) {
        if (username != null && username.length() > 0) {
            boolean isBlueOne;
            boolean isBlueTwo;
            boolean isBlueThree;
            // The string is non-empty here, so substring(0, 1) cannot throw; pair two shows
            // whether ValidatorUtil.isLetter accepts the first character.
            String firstString = username.substring(0, 1);
            isBlueOne = ValidatorUtil.isLetter(firstString);
            if (isBlueOne) {
                vCircleTwo.setBackgroundResource(R.drawable.shape_circle_dot_0552dc);
                tvTipsTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            } else {
                vCircleTwo.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
                tvTipsTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            }
            // The bounds on the char count are inclusive: "ab" (2) and a 19-char name fail, while
            // "abc" (3) and an 18-char name pass; pair four shows this.
            boolean isLengthCondition = username.length() >= 3 && username.length() <= 18;
            if (isLengthCondition) {
                vCircleFour.setBackgroundResource(R.drawable.shape_circle_dot_0552dc);
                tvTipsFour.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            } else {
                vCircleFour.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
                tvTipsFour.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            }

            // isBlueTwo drives pair one and requires the whole string to satisfy
            // ValidatorUtil.isUsername.
            isBlueTwo = ValidatorUtil.isUsername(username);
            if (isBlueTwo) {
                vCircleOne.setBackgroundResource(R.drawable.shape_circle_dot_0552dc);
                tvTipsOne.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            } else {
                vCircleOne.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
                tvTipsOne.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            }

            // Pair three checks only the last character with ValidatorUtil.isSymbol, so for a
            // one-character name the first-letter and last-symbol checks look at the same
            // character.
            String lastString = username.substring(username.length() - 1);
            isBlueThree = ValidatorUtil.isSymbol(lastString);
            if (isBlueThree) {
                vCircleThree.setBackgroundResource(R.drawable.shape_circle_dot_0552dc);
                tvTipsThree.setTextColor(ContextCompat.getColor(getContext(), R.color.color_0552DC));
            } else {
                vCircleThree.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
                tvTipsThree.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            }
            if (mMatchingNameRuleCall != null) {
                // highlight needs all four checks to pass; a name that passes the three character
                // checks but is only 2 long is reported with obscure.
                if (isBlueOne && isLengthCondition && isBlueTwo && isBlueThree) {
                    mMatchingNameRuleCall.highlight();
                } else {
                    mMatchingNameRuleCall.obscure();
                }
            }
        } else {
            // Null or empty input greys every pair and reports obscure, so no pair keeps a passed
            // colour from an earlier call.
            vCircleOne.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
            tvTipsOne.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            vCircleThree.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
            tvTipsThree.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            vCircleTwo.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
            tvTipsTwo.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            vCircleFour.setBackgroundResource(R.drawable.shape_circle_dot_b9bfc9);
            tvTipsFour.setTextColor(ContextCompat.getColor(getContext(), R.color.color_B9BFC9));
            if (mMatchingNameRuleCall != null) {
                mMatchingNameRuleCall.obscure();
            }
        }
    }

    public void setMatchingNameRuleCall(MatchingNameRuleCall mMatchingNameRuleCall) {
        this.mMatchingNameRuleCall = mMatchingNameRuleCall;
    }


    /**
     * Receives the combined result of the four rules from setTipsStyle; exactly one of the two
     * methods runs on each setTipsStyle call made while a listener is set.
     */
    public interface MatchingNameRuleCall {
        void obscure();

        void highlight();

    }
}
