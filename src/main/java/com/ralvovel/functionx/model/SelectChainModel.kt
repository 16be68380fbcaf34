/*
 * Mutable serializable chain entry with display data plus separate click and selection flags.
 */
package com.ralvovel.functionx.model

import java.io.Serializable

data class SelectChainModel(
    var chainType: Int,
    var chainImg: Int,
    var name: String,
    var isClick: Boolean,
    var isSelect: Boolean,
)  : Serializable
