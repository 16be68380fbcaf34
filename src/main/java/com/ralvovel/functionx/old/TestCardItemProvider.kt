package com.ralvovel.functionx.old

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.functionx.R

/**
 * Body row provider for the ItemModel child of an expanded RootModel card.
 */
class TestCardItemProvider : BaseNodeProvider() {

    /**
     * Must stay 1 to match what TestCardAdapter1.getItemType returns for ItemModel.
     */
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.list_card_item_3

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
    }
}
