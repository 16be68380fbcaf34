package com.ralvovel.common.swipe;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * An action shown behind a row while it is swiped (e.g. delete): an icon on a background colour
 * with padding at its start and end.
 */
public class QMUISwipeAction {
    final Drawable icon;
    final int backgroundColor;
    final int paddingStartEnd;

    private QMUISwipeAction(ActionBuilder builder) {
        this.icon = builder.icon;
        this.backgroundColor = builder.backgroundColor;
        this.paddingStartEnd = builder.paddingStartEnd;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getPaddingStartEnd() {
        return paddingStartEnd;
    }

    /**
     * Width the action takes: the icon and its padding on both sides.
     */
    public int getWidth() {
        int iconWidth = icon == null ? 0 : icon.getIntrinsicWidth();
        return iconWidth + 2 * paddingStartEnd;
    }

    public static class ActionBuilder {
        private Drawable icon;
        private int backgroundColor = Color.TRANSPARENT;
        private int paddingStartEnd;

        public ActionBuilder icon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public ActionBuilder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ActionBuilder paddingStartEnd(int paddingStartEnd) {
            this.paddingStartEnd = paddingStartEnd;
            return this;
        }

        public QMUISwipeAction build() {
            return new QMUISwipeAction(this);
        }
    }
}
