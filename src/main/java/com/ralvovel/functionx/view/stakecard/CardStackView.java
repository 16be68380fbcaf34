/*
 * Lays out adapter-built cards top to bottom, each starting twice mOverlapGaps above where the
 * previous card's header ends, and hands tap-driven expand and collapse to an animator adapter.
 * setAdapter registers an observer so that notifyDataSetChanged calls refreshView. refreshView
 * discards every child and holder, then creates one holder per item, adds its view, wires its
 * click to performItemClick and binds it. performItemClick keeps mSelectPosition and calls the
 * animator, which reads this view's getters (selection, show height, gaps, scroll) to place the
 * cards. onMeasure and onLayout apply the same offset rule, and onMeasure also fills in the header
 * height that both of them use.
 */
package com.ralvovel.functionx.view.stakecard;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A vertical stack of cards whose headers overlap by overlapGaps. Tapping a card expands it: the
 * animator adapter moves it to the top and the others down to the bottom (at most numBottomShow of
 * them shown stacked, overlapGapsCollapse apart); tapping it again restacks all cards.
 */
public class CardStackView extends ViewGroup implements ScrollDelegate {
    /**
     * Means no card is expanded; refreshView and a collapse both reset mSelectPosition to it.
     */
    public static final int DEFAULT_SELECT_POSITION = -1;

    /**
     * In pixels: the constructor sets 20dp, so at density 2 it is 40px, and each card after the
     * first moves up by twice that.
     */
    private int mOverlapGaps;
    /**
     * Not read by this class; animator adapters read it through getOverlapGapsCollapse.
     */
    private int mOverlapGapsCollapse;
    /**
     * How many cards below the expanded one an animator adapter shows stacked at the bottom; the
     * rest go out of sight.
     */
    private int mNumBottomShow = 3;
    private int mSelectPosition = DEFAULT_SELECT_POSITION;
    /**
     * Height resolved in onMeasure; animator adapters treat it as the bottom of the visible area.
     */
    private int mShowHeight;
    /**
     * Padding plus the header contributions from onMeasure; it can exceed mShowHeight when the
     * parent's height spec limits the view.
     */
    private int mTotalLength;
    private StackAdapter mStackAdapter;
    private AnimatorAdapter mAnimatorAdapter;
    private ItemExpendListener mItemExpendListener;
    /**
     * Index equals both the adapter position and the child index, because refreshView adds holders
     * and views in the same order.
     */
    private final java.util.List<ViewHolder> mViewHolders = new java.util.ArrayList<>();
    /**
     * Registered on the adapter in setAdapter, so any notifyDataSetChanged rebuilds every card.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            refreshView();
        }
    };

    public CardStackView(Context context) {
        this(context, null);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mOverlapGaps = (int) (20 * density);
        mOverlapGapsCollapse = (int) (20 * density);
        // Default animator; setAnimatorAdapter replaces it, and null turns taps into no-ops.
        mAnimatorAdapter = new AllMoveDownAnimatorAdapter(this, context);
    }

    /**
     * Nothing is reused: every call creates a fresh holder per item.
     */
    private void refreshView() {
        removeAllViews();
        mViewHolders.clear();
        // Cleared because the old selected position may no longer exist after the data changes.
        mSelectPosition = DEFAULT_SELECT_POSITION;
        // With no adapter the view stays empty after the clear above.
        if (mStackAdapter == null) return;
        for (int i = 0; i < mStackAdapter.getItemCount(); i++) {
            ViewHolder holder = getViewHolder(i);
            holder.position = i;
            // Each card starts in its collapsed state.
            holder.onItemExpand(false);
            mViewHolders.add(holder);
            addView(holder.itemView);
            // Final copy for the lambda, so each card's click reports its own position.
            final int position = i;
            holder.itemView.setOnClickListener(v -> performItemClick(position));
            // Bound after being added as a child.
            mStackAdapter.bindViewHolder(holder, i);
        }
        requestLayout();
    }

    private ViewHolder getViewHolder(int i) {
        // createView records the view type on the holder after onCreateView returns it.
        return mStackAdapter.createView(this, mStackAdapter.getItemViewType(i));
    }

    /** Expands the tapped card, or restacks the cards when the expanded one is tapped. */
    public void performItemClick(int position) {
        // Without an animator a tap is ignored and the selection stays as it was.
        if (mAnimatorAdapter == null) return;
        // Any tap while a card is expanded collapses that card, whichever card was tapped.
        if (mSelectPosition == DEFAULT_SELECT_POSITION) {
            // Set before itemExpand because the animator reads getSelectPosition to split the
            // cards above and below the selected one.
            mSelectPosition = position;
            mViewHolders.get(position).onItemExpand(true);
            mAnimatorAdapter.itemExpand(mViewHolders.get(position), position);
            if (mItemExpendListener != null) mItemExpendListener.onItemExpend(true);
        } else {
            ViewHolder holder = mViewHolders.get(mSelectPosition);
            holder.onItemExpand(false);
            // Reset before itemCollapse so the animator already sees no selection.
            mSelectPosition = DEFAULT_SELECT_POSITION;
            mAnimatorAdapter.itemCollapse(holder);
            if (mItemExpendListener != null) mItemExpendListener.onItemExpend(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec size whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mTotalLength = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child gets the full height spec, since no height is counted as used.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // An unset header height defaults to the child's full measured height; once set it is
            // kept on later passes.
            if (lp.mHeaderHeight <= 0) lp.mHeaderHeight = child.getMeasuredHeight();
            // Example: padding 0, three cards with topMargin 0 and header 100, gap 20: 100 + (100
            // − 40) + (100 − 40) = 220.
            mTotalLength += lp.topMargin + lp.mHeaderHeight - (i == 0 ? 0 : mOverlapGaps * 2);
        }
        // resolveSize fits mTotalLength to the parent's spec, so under an AT_MOST limit of 200 the
        // 220 above becomes 200.
        mShowHeight = resolveSize(mTotalLength, heightMeasureSpec);
        setMeasuredDimension(width, mShowHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the same offsets as onMeasure, so the cards fill exactly mTotalLength.
        int childTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            childTop += lp.topMargin;
            if (i != 0) childTop -= mOverlapGaps * 2;
            int left = getPaddingLeft() + lp.leftMargin;
            // A child keeps its full measured height while the next one starts only its header
            // height further down, so the cards overlap.
            child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            childTop += lp.mHeaderHeight;
        }
    }

    public void setAdapter(StackAdapter stackAdapter) {
        // The old adapter is unregistered first, so its notifyDataSetChanged no longer rebuilds
        // this view.
        if (mStackAdapter != null) mStackAdapter.unregisterObserver(mObserver);
        mStackAdapter = stackAdapter;
        if (mStackAdapter != null) mStackAdapter.registerObserver(mObserver);
        // Runs even for a null adapter, which clears all cards.
        refreshView();
    }

    public void setAnimatorAdapter(AnimatorAdapter animatorAdapter) {
        mAnimatorAdapter = animatorAdapter;
    }

    public void setItemExpendListener(ItemExpendListener itemExpendListener) {
        mItemExpendListener = itemExpendListener;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public int getShowHeight() {
        return mShowHeight;
    }

    public int getTotalLength() {
        return mTotalLength;
    }

    public int getOverlapGaps() {
        return mOverlapGaps;
    }

    public void setOverlapGaps(int overlapGaps) {
        mOverlapGaps = overlapGaps;
    }

    public int getOverlapGapsCollapse() {
        return mOverlapGapsCollapse;
    }

    public void setOverlapGapsCollapse(int overlapGapsCollapse) {
        mOverlapGapsCollapse = overlapGapsCollapse;
    }

    public int getNumBottomShow() {
        return mNumBottomShow;
    }

    public void setNumBottomShow(int numBottomShow) {
        mNumBottomShow = numBottomShow;
    }

    @Override
    public void scrollViewTo(int destX, int destY) {
        // Scrolls the content; animator adapters add getScrollY to their targets so that cards
        // land inside the visible area.
        scrollTo(destX, destY);
    }

    @Override
    public int getViewScrollX() {
        return getScrollX();
    }

    @Override
    public int getViewScrollY() {
        return getScrollY();
    }

    @Override
    public void setViewScrollX(int destX) {
        scrollTo(destX, getScrollY());
    }

    @Override
    public void setViewScrollY(int destY) {
        scrollTo(getScrollX(), destY);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the width and wrap their height.
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height carry over from foreign params; the margins start at 0.
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Guarantees the LayoutParams casts in onMeasure and onLayout succeed.
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        /** Height of the card's header, the part left visible when the cards are stacked. */
        public int mHeaderHeight;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public interface ItemExpendListener {
        void onItemExpend(boolean expend);
    }

    public abstract static class ViewHolder {
        public View itemView;
        /**
         * Stays −1 until Adapter.createView stores the type.
         */
        public int mItemViewType = -1;
        /**
         * Set by refreshView to the item's adapter position.
         */
        int position;

        public ViewHolder(View view) {
            itemView = view;
        }

        public Context getContext() {
            return itemView.getContext();
        }

        /**
         * Called with false when a card is created or collapsed and with true when it expands,
         * before the animator runs.
         */
        public abstract void onItemExpand(boolean b);

        /**
         * Empty by default; this class never calls it.
         */
        protected void onAnimationStateChange(int state, boolean willBeSelect) {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        VH createView(ViewGroup parent, int viewType) {
            VH holder = onCreateView(parent, viewType);
            holder.mItemViewType = viewType;
            return holder;
        }

        protected abstract VH onCreateView(ViewGroup parent, int viewType);

        public void bindViewHolder(VH holder, int position) {
            onBindViewHolder(holder, position);
        }

        protected abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public void registerObserver(AdapterDataObserver observer) {
            mObservable.registerObserver(observer);
        }

        public void unregisterObserver(AdapterDataObserver observer) {
            mObservable.unregisterObserver(observer);
        }
    }

    public static class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            // Walks the list backwards, so an observer that unregisters itself inside onChanged
            // doesn't shift the observers still to be called.
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }
}
