/*
 * Two static methods, called as a list scrolls, share positionInList: onScrollPlayVideo records
 * the adapter position of the player it picked, and onScrollReleaseAllVideos compares that
 * position with the visible range. Jzvd.CURRENT_JZVD, owned by the player library, stands for the
 * player now in use.
 */
package com.ralvovel.functionx.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * Plays the first fully visible video of a list when scrolling stops, and releases the playing
 * one once less than the given share of it stays in sight.
 */
public class AutoPlayUtils {

    /**
     * -1 means no player has been picked yet; only onScrollPlayVideo changes it.
     */
    public static int positionInList = -1;

    public static void onScrollPlayVideo(RecyclerView recyclerView, int jzvdId, int firstVisiblePosition, int lastVisiblePosition) {
        // Maps child index i to adapter position firstVisiblePosition + i, on the assumption that
        // child 0 is the first visible row; for example, first 5 and last 8 gives i from 0 to 3
        // and positions 5 to 8.
        for (int i = 0; i <= lastVisiblePosition - firstVisiblePosition; i++) {
            View child = recyclerView.getChildAt(i);
            if (child == null) {
                continue;
            }
            View view = child.findViewById(jzvdId);
            if (view instanceof JzvdStd) {
                JzvdStd player = (JzvdStd) view;
                Rect rect = new Rect();
                player.getLocalVisibleRect(rect);
                // Fully visible means the visible rectangle starts at the player's top and spans
                // its whole height.
                if (rect.top == 0 && rect.bottom == player.getHeight()) {
                    // Only idle or failed players are started, by a simulated tap; a player
                    // already running is left alone, but its position is still recorded.
                    if (player.state == Jzvd.STATE_NORMAL || player.state == Jzvd.STATE_ERROR) {
                        player.startButton.performClick();
                    }
                    positionInList = firstVisiblePosition + i;
                    // Stops at the first fully visible player, so at most one row is started per
                    // call.
                    return;
                }
            }
        }
    }

    public static void onScrollReleaseAllVideos(int firstVisiblePosition, int lastVisiblePosition, float percent) {
        // Does nothing when no player is current or none has been picked.
        if (Jzvd.CURRENT_JZVD == null || positionInList < 0) {
            return;
        }
        if (positionInList < firstVisiblePosition || positionInList > lastVisiblePosition) {
            // A fullscreen player is kept even when its row is off screen.
            if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.releaseAllVideos();
            }
            return;
        }
        // Only the edge rows can be partly hidden, so only they are measured.
        if (positionInList == firstVisiblePosition || positionInList == lastVisiblePosition) {
            Rect rect = new Rect();
            Jzvd.CURRENT_JZVD.getLocalVisibleRect(rect);
            // For example, with a 400 px player and percent 0.5, the videos are released once
            // fewer than 200 px remain in view.
            if (rect.height() < Jzvd.CURRENT_JZVD.getHeight() * percent && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.releaseAllVideos();
            }
        }
    }
}
