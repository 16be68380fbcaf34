package com.ralvovel.functionx.view.stakecard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

/**
 * Runs the expand and collapse animations of a CardStackView: subclasses put their animators into
 * mSet, which is then started; a set still running is ended first.
 */
public abstract class AnimatorAdapter {
    public static final int ANIMATION_DURATION = 400;

    protected CardStackView mCardStackView;
    protected AnimatorSet mSet;

    public AnimatorAdapter(CardStackView cardStackView) {
        mCardStackView = cardStackView;
    }

    protected void initAnimatorSet() {
        // A set still running would move the same cards as the new one: it ends first, so its
        // cards reach their places and its end callback comes before the new set starts.
        if (mSet != null && mSet.isRunning()) mSet.end();
        mSet = new AnimatorSet();
        mSet.setDuration(ANIMATION_DURATION);
    }

    public void itemExpand(final CardStackView.ViewHolder viewHolder, int position) {
        initAnimatorSet();
        itemExpandAnimatorSet(viewHolder, position);
        start(viewHolder, true);
    }

    public void itemCollapse(final CardStackView.ViewHolder viewHolder) {
        initAnimatorSet();
        itemCollapseAnimatorSet(viewHolder);
        start(viewHolder, false);
    }

    private void start(final CardStackView.ViewHolder viewHolder, final boolean expand) {
        mSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                viewHolder.onAnimationStateChange(1, expand);
            }
        });
        viewHolder.onAnimationStateChange(0, expand);
        mSet.start();
    }

    /**
     * Top offset, from the lower edge of the shown region, of the collapsed card in bottom slot
     * index: the slots are overlapGapsCollapse apart, the last slot lowest.
     */
    protected int getCollapseStartTop(int collapseShowItemCount) {
        return mCardStackView.getOverlapGapsCollapse()
                * (mCardStackView.getNumBottomShow() - collapseShowItemCount - (mCardStackView.getNumBottomShow() - (mCardStackView.getChildCount() - mCardStackView.getSelectPosition() > mCardStackView.getNumBottomShow()
                ? mCardStackView.getNumBottomShow()
                : mCardStackView.getChildCount() - mCardStackView.getSelectPosition() - 1)));
    }

    protected abstract void itemExpandAnimatorSet(CardStackView.ViewHolder viewHolder, int position);

    protected abstract void itemCollapseAnimatorSet(CardStackView.ViewHolder viewHolder);
}
