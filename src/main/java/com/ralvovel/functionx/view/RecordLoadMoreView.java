/*
 * Supplies the layout and state views for a list's load-more footer. getRootView inflates
 * record_view_load_more, and each getter returns the child for one state (loading, complete, end,
 * failed) by id from the holder built on that layout.
 */
package com.ralvovel.functionx.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

public final class RecordLoadMoreView extends BaseLoadMoreView {
    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.findView(R.id.load_complete);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // With attachToRoot false, adding the footer to parent is left to the caller.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.record_view_load_more, parent, false);
    }
}
