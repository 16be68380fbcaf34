/*
 * Has the same load-more footer contract as the default footer but inflates the black layout. The
 * state views are found by the same ids, so that layout must define all four.
 */
package com.ralvovel.functionx.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralvovel.functionx.R;

public final class AppLoadMoreViewBlack extends BaseLoadMoreView {

    public AppLoadMoreViewBlack() {
    }

    @Override
    public View getRootView(ViewGroup parent) {
        // The layout resource is the only difference. parent gives the layout params, and
        // attachToRoot false leaves attaching to the caller.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.public_view_load_more_black, parent, false);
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
