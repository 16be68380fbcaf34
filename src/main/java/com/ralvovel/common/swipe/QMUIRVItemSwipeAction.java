/*
 * Makes RecyclerView rows swipeable to the left and draws each row's actions in the space the row
 * leaves. attachToRecyclerView installs an ItemTouchHelper that asks the callback which rows may
 * move and paints the actions while a row is dragged. It also installs a touch listener that maps
 * a finger-up on a revealed row to the action under it. The drawing, from the row's right edge,
 * and actionAt in the holder lay the actions out in the same order, so taps find what was drawn.
 */
package com.ralvovel.common.swipe;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe of RecyclerView rows to the left. While a row moves, the actions of its
 * QMUISwipeViewHolder are drawn in the space it leaves; a swipe past the threshold ends in
 * Callback.onSwiped, a tap on a revealed action in Callback.onClickAction. The callback decides
 * per row whether it may be swiped (getSwipeDirection: 0 no, otherwise yes).
 */
public class QMUIRVItemSwipeAction {

    private final boolean swipeDeleteEnabled;
    private final Callback callback;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Set by attachToRecyclerView and null until then.
     */
    private ItemTouchHelper itemTouchHelper;

    public QMUIRVItemSwipeAction(boolean swipeDeleteEnabled, Callback callback) {
        this.swipeDeleteEnabled = swipeDeleteEnabled;
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                int direction = callback.getSwipeDirection(recyclerView, viewHolder);
                // Any non-zero answer is reduced to a leftward swipe with no drag flags, so rows
                // are never reordered.
                return direction == 0 ? 0 : makeMovementFlags(0, ItemTouchHelper.LEFT);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                callback.onSwiped(viewHolder, direction);
            }

            @Override
            public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
                // With swipe-delete off, the distance threshold Float.MAX_VALUE can never be
                // crossed, so dragging only reveals the actions; with it on, releasing past half
                // the row completes the swipe.
                return swipeDeleteEnabled ? 0.5f : Float.MAX_VALUE;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                    float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Actions are drawn only for a leftward offset and before the super call, which
                // then moves the row by dX.
                if (viewHolder instanceof QMUISwipeViewHolder && dX < 0) {
                    drawActions(c, (QMUISwipeViewHolder) viewHolder, dX);
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull android.view.MotionEvent e) {
                // Only the finger-up event is looked at, so a tap on an action counts at release,
                // and every other event goes on to ItemTouchHelper and the rows.
                if (e.getActionMasked() != android.view.MotionEvent.ACTION_UP) {
                    return false;
                }
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child == null) {
                    return false;
                }
                RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
                // The touch x is taken relative to the row's untranslated left edge and paired
                // with the current translation; returning true takes the release, so the row does
                // not also handle it.
                if (holder instanceof QMUISwipeViewHolder && child.getTranslationX() < 0) {
                    QMUISwipeAction action = ((QMUISwipeViewHolder) holder).actionAt(e.getX() - child.getLeft(), child.getTranslationX());
                    if (action != null) {
                        callback.onClickAction(QMUIRVItemSwipeAction.this, holder, action);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Moves a revealed row back.
     */
    public void clear(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setTranslationX(0);
    }

    private void drawActions(Canvas canvas, QMUISwipeViewHolder holder, float dX) {
        View itemView = holder.itemView;
        float right = itemView.getRight();
        for (QMUISwipeAction action : holder.swipeActions) {
            // Actions are laid out leftward from the row's right edge in list order, each left
            // edge clamped to the row's moved edge. Example: right 1000, dX -150, widths 100 and
            // 120: first 900 to 1000, second max(780, 850) = 850 to 900.
            float left = Math.max(right - action.getWidth(), itemView.getRight() + dX);
            paint.setColor(action.getBackgroundColor());
            canvas.drawRect(left, itemView.getTop(), right, itemView.getBottom(), paint);
            Drawable icon = action.getIcon();
            if (icon != null) {
                int w = icon.getIntrinsicWidth();
                int h = icon.getIntrinsicHeight();
                // The icon is centred in the action's full width, not its visible strip, so it
                // keeps its place while the background grows.
                int cx = (int) (right - action.getWidth() / 2f);
                int cy = (itemView.getTop() + itemView.getBottom()) / 2;
                icon.setBounds(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                icon.draw(canvas);
            }
            // Once the clamp reaches the moved edge, the rectangles of the remaining actions have
            // zero width.
            right = left;
        }
    }

    public abstract static class Callback {

        /**
         * 0 keeps the row still; any other value lets it be swiped to the left.
         */
        public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            return 0;
        }

        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * A revealed action was tapped; by default the row moves back.
         */
        public void onClickAction(QMUIRVItemSwipeAction swipeAction, RecyclerView.ViewHolder selected, QMUISwipeAction action) {
            // By default the row only moves back; a subclass overrides this to act on the tapped
            // action.
            swipeAction.clear(selected);
        }
    }
}
