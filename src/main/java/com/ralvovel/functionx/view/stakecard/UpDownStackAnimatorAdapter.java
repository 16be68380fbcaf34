/*
 * Animates the View.Y of every card to targets computed from the stack view's getters. On expand,
 * the selected card goes to the top of the visible area, the first numBottomShow cards after it go
 * to bottom slots, and the rest go just past the edges. On collapse, each card returns to the
 * offset onLayout uses.
 */
package com.ralvovel.functionx.view.stakecard;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Expanding moves the selected card to the top and stacks the cards after it at the bottom (at
 * most numBottomShow of them, overlapGapsCollapse apart); the cards before it go up out of sight.
 * Collapsing restacks all cards with overlapping headers.
 */
public class UpDownStackAnimatorAdapter extends AnimatorAdapter {

    public UpDownStackAnimatorAdapter(CardStackView cardStackView) {
        super(cardStackView);
    }

    @Override
    protected void itemExpandAnimatorSet(CardStackView.ViewHolder viewHolder, int position) {
        final View itemView = viewHolder.itemView;
        itemView.clearAnimation();
        // The target is the visible top: scroll offset plus top padding.
        ObjectAnimator oa = ObjectAnimator.ofFloat(itemView, View.Y, itemView.getY(), mCardStackView.getScrollY() + mCardStackView.getPaddingTop());
        mSet.play(oa);
        int collapseShowItemCount = 0;
        for (int i = 0; i < mCardStackView.getChildCount(); i++) {
            // The selected card is already animated above.
            if (i == mCardStackView.getSelectPosition()) continue;
            final View child = mCardStackView.getChildAt(i);
            child.clearAnimation();
            // Example: selected card 1 of 6, numBottomShow 3: card 0 goes up, cards 2, 3 and 4
            // take bottom slots 0, 1 and 2, and card 5 goes below.
            if (i > mCardStackView.getSelectPosition() && collapseShowItemCount < mCardStackView.getNumBottomShow()) {
                // The slot offset getCollapseStartTop gives for k is measured up from the visible
                // bottom.
                int childTop = mCardStackView.getShowHeight() - getCollapseStartTop(collapseShowItemCount) + mCardStackView.getScrollY();
                mSet.play(ObjectAnimator.ofFloat(child, View.Y, child.getY(), childTop));
                collapseShowItemCount++;
            } else if (i < mCardStackView.getSelectPosition()) {
                // The card's bottom edge meets the visible top, so the card sits just out of
                // sight.
                mSet.play(ObjectAnimator.ofFloat(child, View.Y, child.getY(), mCardStackView.getScrollY() - child.getHeight()));
            } else {
                // Cards past the shown count start just below the visible bottom.
                mSet.play(ObjectAnimator.ofFloat(child, View.Y, child.getY(), mCardStackView.getShowHeight() + mCardStackView.getScrollY()));
            }
        }
    }

    @Override
    protected void itemCollapseAnimatorSet(CardStackView.ViewHolder viewHolder) {
        // Repeats onLayout's rule: topMargin, minus twice the overlap gap after the first card,
        // then the header height.
        int childTop = mCardStackView.getPaddingTop();
        for (int i = 0; i < mCardStackView.getChildCount(); i++) {
            View child = mCardStackView.getChildAt(i);
            child.clearAnimation();
            CardStackView.LayoutParams lp = (CardStackView.LayoutParams) child.getLayoutParams();
            childTop += lp.topMargin;
            if (i != 0) {
                childTop -= mCardStackView.getOverlapGaps() * 2;
            }
            mSet.play(ObjectAnimator.ofFloat(child, View.Y, child.getY(), childTop));
            childTop += lp.mHeaderHeight;
        }
    }
}
