/*
 * Expandable tree node whose child list is fixed when it is constructed.
 */
package com.ralvovel.functionx.old

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class RootModel(
    override val childNode: MutableList<BaseNode>?
) : BaseExpandNode() {
    init {
        // Starts collapsed, so its children stay hidden until expanded.
        isExpanded = false
    }

}
