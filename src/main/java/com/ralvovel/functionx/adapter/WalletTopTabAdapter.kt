package com.ralvovel.functionx.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R

class WalletTopTabAdapter(data:MutableList<Coin>) : BaseQuickAdapter<Coin, BaseViewHolder>(
    R.layout.item_wallet_home_tab_icon, data) {
    /**
     * Only the chain icon is set. Its id comes from com.ralvovel.functionxBeta.R, not the layout's
     * R.
     */
    override fun convert(holder: BaseViewHolder, item: Coin) {
        holder.setImageResource(com.ralvovel.functionxBeta.R.id.iv_chain_icon, item.chainBlackImg)
    }
}
