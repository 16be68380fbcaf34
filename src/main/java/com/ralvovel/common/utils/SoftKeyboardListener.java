/*
 * Detects the soft keyboard opening and closing by watching the height of the window's visible
 * frame after each layout pass. attach registers a KeyboardStatusListener on the activity's
 * content view and returns it, and the same object must be given to detach to stop the callbacks.
 * The listener keeps the last height it accepted and reports a change only when the height shrinks
 * or grows by more than 200 pixels.
 */
package com.ralvovel.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * soft keyboard util
 */
public class SoftKeyboardListener {

    private static class KeyboardStatusListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * The last accepted visible height; 0 means not yet measured, so the first layout pass
         * only records it.
         */
        int rootViewVisibleHeight;
        final ViewGroup rootView;

        private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

        public KeyboardStatusListener(ViewGroup rootView, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
            this.rootView = rootView;
            this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
        }

        @Override
        public void onGlobalLayout() {

            final Rect r = new Rect();
            // The visible frame excludes the window area covered by system UI, including the
            // keyboard.
            rootView.getWindowVisibleDisplayFrame(r);
            final int visibleHeight = r.height();

            System.out.println("" + visibleHeight);
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }

            // Example: a baseline of 1800 and a new height of 1000 reports keyBoardShow(800) and
            // makes 1000 the baseline; going back to 1800 later reports keyBoardHide(800).
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }

            // A change of 200 or less, such as 1800 to 1700, falls through both branches and keeps
            // the old baseline.
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }

        }
    }

    /**
     * Listens for soft-key show and hide changes.
     */
    public static ViewTreeObserver.OnGlobalLayoutListener attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        final ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        Logs.e("---->>>>+attach");
        KeyboardStatusListener keyboardStatusListener = new KeyboardStatusListener(contentView, listener);
        // The listener stays registered until detach is called with the returned object.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardStatusListener);
        return keyboardStatusListener;
    }

    /**
     * Must receive the object returned by attach; passing another listener removes nothing, and
     * the callbacks keep firing.
     */
    public static void detach(Activity activity, ViewTreeObserver.OnGlobalLayoutListener l) {
        final ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().removeOnGlobalLayoutListener(l);
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * height is the difference in pixels between the old and new visible heights.
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
