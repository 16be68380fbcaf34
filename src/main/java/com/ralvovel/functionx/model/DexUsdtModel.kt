/*
 * Holds a nullable trading pair list; Serializable, so it can be passed whole.
 */
package com.ralvovel.functionx.model

import java.io.Serializable

data class DexUsdtModel(
    //交易对列表
    var pairList: List<DexPairModel>?,
) : Serializable
