package com.ralvovel.functionx.model

import java.io.Serializable

/**
 * Amounts and prices are kept as strings, so nothing is rounded here. pairList has no default and
 * must always be given. Its elements must also be Serializable, or Java serialization of this
 * model fails.
 */
data class DexStorckModel(
    //基础货币地址
    var baseCurrencyUrl: String = "",
    //被交易货币地址
    var beTradedCurrencyUrl: String = "",
    //持仓数量
    var baseQuantity: String = "",
    //持仓方向
    var direction: Int = 0,
    //最近资金费
    var lastFundingFee: String = "",
    //杠杆
    var leverage: Int = 0,
    //强平价格
    var liqPrice: String = "",
    //保证金
    var margin: String = "",
    //保证金率
    var marginRate: String = "",
    //用户地址
    var ownerAddress: String = "",
    //交易对名称
    var pair: String = "",
    //持仓id
    var positionId: Int = 0,
    //持仓均价
    var positionPrice: String = "",
    //交易对列表
    var pairList: List<DexPairModel>,
) : Serializable
