/*
 * Decides which rows ItemTouchHelper lets the user drag and reports the moves. getMovementFlags is
 * asked for each holder: the selected position gets no flags, a grid gets four directions and a
 * list gets up and down. While a drag is in progress, onMove reports every accepted swap. When the
 * drag ends, clearView reports the position the item ended on.
 */
package com.ralvovel.functionx.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Long-press drag to reorder the items of a list or grid (no swipe). Each move is handed to the
 * IDragSwipe as onItemSwapped(from, to); when the drag ends, onItemDone(position) gets the item's
 * final position. The selected item (selectPosition) stays in place.
 */
public class DragSwipeCallback extends ItemTouchHelper.Callback {
    private final IDragSwipe mDragSwipe;
    /**
     * Compared against adapter positions, so it marks a slot in the list, not a particular item
     * object.
     */
    private final int mSelectPosition;

    public DragSwipeCallback(IDragSwipe dragSwipe, int selectPosition) {
        this.mDragSwipe = dragSwipe;
        this.mSelectPosition = selectPosition;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Zero drag and zero swipe flags, so the selected item can't be picked up.
        if (viewHolder.getBindingAdapterPosition() == mSelectPosition) {
            return makeMovementFlags(0, 0);
        }
        int dragFlags;
        // In a grid an item can also move sideways to a neighbour in its row; in a list only up or
        // down.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int from = viewHolder.getBindingAdapterPosition();
        int to = target.getBindingAdapterPosition();
        // A position of -1 (NO_POSITION) means the holder is unbound or waiting for an update;
        // refusing it and the selected slot leaves both items where they are.
        if (from < 0 || to < 0 || to == mSelectPosition) {
            return false;
        }
        mDragSwipe.onItemSwapped(from, to);
        // true tells ItemTouchHelper that the swap happened, so the drag goes on from the new
        // position.
        return true;
    }

    /**
     * Never reached, because swiping is disabled and the swipe flags are zero.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Read after the drag ends; it can be -1 if the holder is no longer bound.
        mDragSwipe.onItemDone(viewHolder.getBindingAdapterPosition());
    }
}
