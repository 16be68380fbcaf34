// Stand-in for EasyFloat (library not served here): a small view floating over one activity's
// content, placed by gravity and offsets, draggable, and snapped to the nearer side edge when
// dropped (SidePattern.RESULT_HORIZONTAL). One float per activity; members the app calls only.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each shown Builder is kept in a static map under its activity, so show first dismisses that
 * activity's float, and isShow and dismiss find it there. setTag only stores the tag, so no lookup
 * or dismissal goes by tag, unlike the library.
 */
public class EasyFloat {
    private static final Map<Activity, Builder> FLOATS = new HashMap<>();

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static boolean isShow(Activity activity) {
        Builder builder = FLOATS.get(activity);
        return builder != null && builder.mView != null && builder.mView.getVisibility() == View.VISIBLE;
    }

    public static void dismiss(Activity activity) {
        Builder builder = FLOATS.remove(activity);
        if (builder != null) builder.remove();
    }

    public static void dismiss() {
        for (Builder builder : new ArrayList<>(FLOATS.values())) builder.remove();
        FLOATS.clear();
    }

    public static class Builder {
        private final Activity mActivity;
        private String mTag;
        private final List<Class<?>> mFilter = new ArrayList<>();
        private SidePattern mSidePattern = SidePattern.DEFAULT;
        private int mGravity = Gravity.TOP | Gravity.START;
        private int mOffsetX;
        private int mOffsetY;
        private int mLayoutId;
        private OnInvokeView mInvokeView;
        private OnFloatCallbacks mCallbacks;
        private View mView;

        Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setFilter(Class<?>... classes) {
            mFilter.addAll(Arrays.asList(classes));
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            mSidePattern = sidePattern;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            mGravity = gravity;
            mOffsetX = offsetX;
            mOffsetY = offsetY;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            mLayoutId = layoutId;
            mInvokeView = invokeView;
            return this;
        }

        public Builder registerCallbacks(OnFloatCallbacks callbacks) {
            mCallbacks = callbacks;
            return this;
        }

        public String getTag() {
            return mTag;
        }

        public void show() {
            if (mFilter.contains(mActivity.getClass())) {
                if (mCallbacks != null) mCallbacks.createdResult(false, "filtered", null);
                return;
            }
            dismiss(mActivity);
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            mView = LayoutInflater.from(mActivity).inflate(mLayoutId, content, false);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Vertical gravity is dropped and the float always starts at the top plus offsetY, so
            // END|BOTTOM becomes END|TOP, whereas the library places the float by the full
            // gravity.
            lp.gravity = (mGravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP;
            lp.leftMargin = mOffsetX;
            lp.topMargin = mOffsetY;
            content.addView(mView, lp);
            if (mInvokeView != null) mInvokeView.invoke(mView);
            mView.setOnTouchListener(new DragListener());
            FLOATS.put(mActivity, this);
            if (mCallbacks != null) {
                mCallbacks.createdResult(true, null, mView);
                mCallbacks.show(mView);
            }
        }

        void remove() {
            if (mView != null && mView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mView.getParent()).removeView(mView);
            }
            mView = null;
            if (mCallbacks != null) mCallbacks.dismiss();
        }

        private class DragListener implements View.OnTouchListener {
            private float mLastX;
            private float mLastY;
            private boolean mDragging;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mCallbacks != null) mCallbacks.touchEvent(v, event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        mDragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - mLastX;
                        float dy = event.getRawY() - mLastY;
                        if (!mDragging && Math.abs(dx) < 8 && Math.abs(dy) < 8) return false;
                        mDragging = true;
                        v.setX(v.getX() + dx);
                        v.setY(v.getY() + dy);
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        if (mCallbacks != null) mCallbacks.drag(v, event);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!mDragging) return false;
                        mDragging = false;
                        View parent = (View) v.getParent();
                        // The view jumps to the edge in one step, whereas the library animates the
                        // snap.
                        if (parent != null && (mSidePattern == SidePattern.RESULT_HORIZONTAL || mSidePattern == SidePattern.AUTO_HORIZONTAL)) {
                            boolean toLeft = v.getX() + v.getWidth() / 2f < parent.getWidth() / 2f;
                            v.setX(toLeft ? 0 : parent.getWidth() - v.getWidth());
                        }
                        if (mCallbacks != null) mCallbacks.dragEnd(v);
                        return true;
                    default:
                        return false;
                }
            }
        }
    }
}
