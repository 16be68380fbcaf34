/*
 * Expandable tree node whose childNode getter always returns null, so it has no children.
 */
package com.ralvovel.functionx.old

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class ItemModel : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
