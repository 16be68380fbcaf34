/*
 * Supplies the load-more footer for a BaseRecyclerViewAdapterHelper list. It inflates the footer
 * layout, then returns the child views for the loading, complete, end and fail states. The
 * library's base class shows or hides those views as paging progresses.
 */
package com.ralvovel.functionx.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

public final class AppLoadMoreView extends BaseLoadMoreView {

    public AppLoadMoreView() {
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and attaching the footer
        // stays with the caller.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.public_view_load_more, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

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
}
