/*
 * Serializable totals of assets, addresses and chains plus a balance string; allChainList has no
 * default, so callers must supply it.
 */
package com.ralvovel.functionx.model

import java.io.Serializable

data class OverViewMainModel(
    var assetNum: Int = 0,
    //所有资产
    var allBalance: String = "",
    //地址数量
    var addressNum: Int = 0,
    //链数量
    var chainNum: Int = 0,
    //链列表
    var allChainList: List<AllChainModel>
) : Serializable
