/*
 * Lists Coin tabs that can be reordered by dragging, and saves the new order once a drag ends.
 * onItemSwapped moves the item and marks the list as changed. onItemDone then writes the whole
 * list as JSON under the cache type from setCacheType and tells the tab callback. convert
 * highlights the row at the position passed to setSelectPosition.
 */
package com.ralvovel.functionx.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.ResourcesModel
import com.ralvovel.common.utils.GsonUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.listener.IDragSwipe
import com.ralvovel.functionx.view.MainTabSelectPopupView
import java.util.Collections

class MainTabInfoSelectAdapter : BaseQuickAdapter<Coin, BaseViewHolder>(
    R.layout.item_tab_info, null
), IDragSwipe {
    private var isSwap = false
    private var mTabSelectCallback: MainTabSelectPopupView.TabSelectCallback? = null
    private var isItemClick = true
    private var mCacheType = ""
    fun setCacheType(cacheType: String) {
        mCacheType = cacheType
    }

    fun setTabSelectCallback(tabSelectCallback: MainTabSelectPopupView.TabSelectCallback?) {
        mTabSelectCallback = tabSelectCallback
    }

    /**
     * Moves the item by swapping neighbours: moving from 1 to 3 swaps (1,2) and then (2,3), which
     * leaves the dragged item at 3 and shifts the two items between it up by one.
     */
    override fun onItemSwapped(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(data, i, i + 1)
            }
        } else {
            // When moving up, for example from 3 to 1, i is 2 and the loop swaps (3,2) and then
            // (2,1). When both positions are equal, no swap runs.
            val i = toPosition + 1
            if (i <= fromPosition) {
                for (k in fromPosition downTo i) {
                    Collections.swap(data, k, k - 1)
                }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
        isSwap = true
    }

    /**
     * Does nothing unless a swap has happened since the last save. If saving throws, the exception
     * is printed and isSwap stays true, so the next call tries again.
     */
    override fun onItemDone(position: Int) {
        try {
            if (isSwap) {
                val resourcesModel = ResourcesModel()
                resourcesModel.dataType = mCacheType
                resourcesModel.resources = GsonUtils.toJson(data)
                WalletDaoManager.getInstance().insertResources(resourcesModel)
                if (mTabSelectCallback != null) {
                    mTabSelectCallback!!.onItemSwapped(position)
                }
                isSwap = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var mSelectPosition = -1
    /**
     * Only stores the position, so rows already drawn keep their look until they are bound again.
     */
    fun setSelectPosition(position: Int) {
        mSelectPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: Coin) {
        holder.setBackgroundResource(R.id.iv_tab_coin, item.chainBlackImg)
        holder.setText(R.id.tv_tab_name, item.describe)
        if (mSelectPosition == holder.bindingAdapterPosition) {
            holder.setTextColor(R.id.tv_tab_name, Color.parseColor("#FFFFFF"))
            holder.setBackgroundResource(R.id.ll_layout_bg, R.drawable.shape_rectangle_radius8_080a32)
            holder.setBackgroundResource(R.id.iv_tab_coin, item.chainWhiteImg)
        } else {
            holder.setTextColor(R.id.tv_tab_name, Color.parseColor("#080A32"))
            holder.setBackgroundResource(R.id.ll_layout_bg, R.drawable.shape_rectangle_radius8_ffffff)
            holder.setBackgroundResource(R.id.iv_tab_coin, item.chainBlackImg)
        }
    }
}
