/*
 * Builds the card-stack animations for selecting and releasing a card. On expand, the chosen card
 * slides to the top of the visible area and the other cards slide downward. On collapse, every
 * card returns to its stacked position. Both methods add ObjectAnimators on View.Y to the mSet
 * inherited from AnimatorAdapter, and neither method starts the set itself.
 */
package com.ralvovel.functionx.view.stakecard;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Log;
import android.view.View;

public class
AllMoveDownAnimatorAdapter extends AnimatorAdapter {
    private Context context;

    public AllMoveDownAnimatorAdapter(CardStackView cardStackView, Context context) {
        super(cardStackView);
        this.context = context;
    }

    @Override
    protected void itemExpandAnimatorSet(CardStackView.ViewHolder viewHolder, int position) {
        Log.e("TAG", "AllMoveDownAnimatorAdapter: 展开");
        final View v = viewHolder.itemView;
        v.clearAnimation();
        // A duration on the set would replace each card's own, so expanding uses a set without one.
        mSet = new AnimatorSet();
        // The selected card ends at scrollY plus paddingTop, which is the top edge of the visible
        // area, from wherever it currently sits.
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.Y, new float[]{v.getY(), mCardStackView.getScrollY() + mCardStackView.getPaddingTop()});
        animator.setDuration(ANIMATION_DURATION);
        mSet.play(animator);
        int count = 0;
        for (int i = 0; i < mCardStackView.getChildCount(); i++) {
            if (i == mCardStackView.getSelectPosition()) {
                continue;
            }
            View v2 = mCardStackView.getChildAt(i);
            v2.clearAnimation();
            // Only the first getNumBottomShow() cards after the selected one keep a peeking slot
            // at the bottom, and count tracks how many slots are taken.
            if (i > mCardStackView.getSelectPosition() && count < mCardStackView.getNumBottomShow()) {
                Log.e("TAG", "AllMoveDownAnimatorAdapter: 展开:" + i);
                // For example, showHeight 1000, getCollapseStartTop(0) of 120 and scrollY 0 put
                // the first peeking card's top at 880.
                int yAnimCollapse = mCardStackView.getShowHeight() - getCollapseStartTop(count) + mCardStackView.getScrollY();
                ObjectAnimator oAnim = ObjectAnimator.ofFloat(v2, View.Y, new float[]{v2.getY(), yAnimCollapse});
                // Later children run longer, for example child 2 for 360 ms and child 5 for 450
                // ms, so cards lower in the stack settle later.
                oAnim.setDuration(300 + (i * 30));//显示卡片开始时间顺序
                mSet.play(oAnim);
                count++;
            } else {
                float yStart = v2.getY(), yEnd = 0f;

                // Cards before the selected one, and cards past the peeking limit, get their tops
                // placed at the bottom of the shown area.
                yEnd = mCardStackView.getShowHeight() + mCardStackView.getScrollY();

                ObjectAnimator oAnim = ObjectAnimator.ofFloat(v2, View.Y, new float[]{yStart, yEnd});
                oAnim.setDuration(300 + (i * 30));//显示卡片开始时间顺序
                mSet.play(oAnim);
            }
        }
    }

    @Override
    protected void itemCollapseAnimatorSet(CardStackView.ViewHolder viewHolder) {
        Log.e("TAG", "AllMoveDownAnimatorAdapter: 折叠");
        // With padding 10, zero margins, header height 100 and overlap gap 20, the children land
        // at 10, 70 and 130: each card after the first moves back by twice the gap.
        int yAnim = mCardStackView.getPaddingTop();
        for (int i = 0; i < mCardStackView.getChildCount(); i++) {
            View v = mCardStackView.getChildAt(i);
            v.clearAnimation();
            CardStackView.LayoutParams lp = (CardStackView.LayoutParams) v.getLayoutParams();
            yAnim += lp.topMargin;
            if (i != 0) {
                yAnim = yAnim - mCardStackView.getOverlapGaps() * 2;
                ObjectAnimator oAnim = ObjectAnimator.ofFloat(v, View.Y, new float[]{v.getY(), yAnim});
                mSet.setDuration(300 + (i * 30));//显示卡片开始时间顺序
                mSet.play(oAnim);
            } else {
                ObjectAnimator oAnim = ObjectAnimator.ofFloat(v, View.Y, new float[]{v.getY(), yAnim});
                mSet.setDuration(300 + (i * 30));//显示卡片开始时间顺序
                mSet.play(oAnim);
            }
            yAnim += lp.mHeaderHeight;
        }
    }
}
