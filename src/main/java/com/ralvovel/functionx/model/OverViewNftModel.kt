/*
 * Serializable per-chain-type NFT summary: an NFT count and an image address.
 */
package com.ralvovel.functionx.model

import java.io.Serializable

data class OverViewNftModel(
    //链类型
    var chainType : Int = 0,
    //NFT数量
    var nftNum : Int = 0,
    //图片地址
    var img : String = ""
) : Serializable
