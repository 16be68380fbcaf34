/*
 * Keeps a private copy of a list and serves it to CardStackView: item count is the list size, and
 * each bind passes the item at that position to the subclass's bindView. updateData copies the
 * list and notifies, and the registered view rebuilds every card.
 */
package com.ralvovel.functionx.view.stakecard;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * A CardStackView adapter over a list of items: updateData replaces the list and redraws the
 * stack.
 */
public abstract class StackAdapter<T> extends CardStackView.Adapter<CardStackView.ViewHolder> {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final List<T> mData = new ArrayList<>();

    public StackAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    public void updateData(List<T> data) {
        mData.clear();
        // A null list empties the adapter.
        if (data != null) mData.addAll(data);
        // Every registered CardStackView then runs refreshView.
        notifyDataSetChanged();
    }

    public LayoutInflater getLayoutInflater() {
        return mInflater;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onBindViewHolder(CardStackView.ViewHolder holder, int position) {
        bindView(getItem(position), position, holder);
    }

    public abstract void bindView(T data, int position, CardStackView.ViewHolder holder);

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return mData.get(position);
    }
}
