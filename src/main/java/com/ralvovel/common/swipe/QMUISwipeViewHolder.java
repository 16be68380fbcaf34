package com.ralvovel.common.swipe;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * View holder of a swipeable row: it carries the actions revealed behind it.
 */
public class QMUISwipeViewHolder extends BaseViewHolder {

    final List<QMUISwipeAction> swipeActions = new ArrayList<>();

    public QMUISwipeViewHolder(@NonNull View view) {
        super(view);
    }

    public void addSwipeAction(QMUISwipeAction action) {
        swipeActions.add(action);
    }

    public void clearSwipeAction() {
        swipeActions.clear();
    }

    public List<QMUISwipeAction> getSwipeActions() {
        return swipeActions;
    }

    /**
     * The action under a touch at x (in the row's coordinates) while the row is moved by dx to
     * the left, or null.
     */
    QMUISwipeAction actionAt(float x, float dx) {
        float right = itemView.getWidth();
        for (QMUISwipeAction action : swipeActions) {
            float left = right - action.getWidth();
            if (x >= left && x <= right && -dx >= itemView.getWidth() - left) {
                return action;
            }
            right = left;
        }
        return null;
    }
}
