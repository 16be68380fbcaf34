package com.ralvovel.functionx.xcard.utils

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

/** Plays the first fully visible video of a list and releases the one scrolled out of sight. */
object AutoPlayUtils {
    var positionInList = -1

    fun onScrollPlayVideo(recyclerView: RecyclerView, jzvdId: Int, firstVisiblePosition: Int, lastVisiblePosition: Int) {
        for (i in 0..(lastVisiblePosition - firstVisiblePosition)) {
            val child = recyclerView.getChildAt(i) ?: continue
            val player = child.findViewById<JzvdStd>(jzvdId) ?: continue
            val rect = Rect()
            player.getLocalVisibleRect(rect)
            if (rect.top == 0 && rect.bottom == player.height) {
                if (player.state == Jzvd.STATE_NORMAL || player.state == Jzvd.STATE_ERROR) {
                    player.startButton.performClick()
                }
                positionInList = firstVisiblePosition + i
                return
            }
        }
    }

    fun onScrollReleaseAllVideos(firstVisiblePosition: Int, lastVisiblePosition: Int, percent: Float) {
        if (Jzvd.CURRENT_JZVD == null || positionInList < 0) return
        if (positionInList < firstVisiblePosition || positionInList > lastVisiblePosition) {
            if (Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) Jzvd.releaseAllVideos()
            return
        }
        if (positionInList == firstVisiblePosition || positionInList == lastVisiblePosition) {
            val rect = Rect()
            Jzvd.CURRENT_JZVD.getLocalVisibleRect(rect)
            if (rect.height() < Jzvd.CURRENT_JZVD.height * percent && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                Jzvd.releaseAllVideos()
            }
        }
    }
}
