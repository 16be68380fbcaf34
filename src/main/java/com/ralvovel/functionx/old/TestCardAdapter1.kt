/*
 * Adapter for a two-level card list. It maps RootModel nodes to view type 0, which is handled by
 * the full-span head provider, and ItemModel nodes to type 1.
 */
package com.ralvovel.functionx.old

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class TestCardAdapter1 : BaseNodeAdapter {
    constructor() : super() {


    }

    /**
     * Only this constructor registers providers; the empty one leaves the adapter without any.
     */
    constructor(recyleView: RecyclerView, nestedScrollView: NestedScrollView) : this() {
        addFullSpanNodeProvider(TestCardAHeadProvider(recyleView, nestedScrollView))
        addNodeProvider(TestCardItemProvider())
    }

    /**
     * Any other node type gets -1, and no provider is registered for it here.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val type = data[position]
        return when (type) {
            is RootModel -> 0
            is ItemModel -> 1
            else -> -1
        }
    }
}
