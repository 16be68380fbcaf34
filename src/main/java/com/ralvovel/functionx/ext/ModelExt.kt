/*
 * Extension functions that turn wallet coin models into display strings and into other model
 * shapes. Balances are formatted through BalanceUtils. Legal-currency text always starts with the
 * RateSymbolUtils symbol, and main-chain and sub-chain models share one toLegalBalance helper that
 * decides by chain type. Null or empty balances show the null_state string resource instead of a
 * number.
 */
package com.ralvovel.functionx.ext

import com.ralvovel.account.EtherscanUtils
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.AllChainSecondModel
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.utils.RateSymbolUtils

/**
 *   提供对象转换的接口。
 */


fun MainCoinModel.copy(newModel: MainCoinModel) {
    // Writes six fields of this model onto newModel, overwriting them; the receiver is unchanged
    // and nothing is returned.
    newModel.allLegalBalance = this.allLegalBalance
    newModel.remark = this.remark
    newModel.blockState = this.blockState
    newModel.num = this.num
    newModel.childData = this.childData
    newModel.chainBalance = this.chainBalance
}

/**
 * 从派生路径中取出派生序号（从1开始）
 */
fun String.toDerivationIndex(): Int {
    val arrays = this.split("/")
    // For an Ethereum path while the Etherscan template varies the third segment, the index comes
    // from that segment: "44H/60H/2H/0/0" gives arrays[2] = "2H", so 3. Otherwise the last segment
    // is used, so ".../0/4" gives 5. A non-numeric segment makes toInt throw.
    return if (this.contains("44H/60H") && EtherscanUtils.getEtherscanPath() == "44H/%sH/%sH/0/0") {
        val index = arrays[2]
            .replace("H", "")
        (index.toInt()) + 1
    } else arrays[arrays.size - 1].toInt() + 1
}


/**
 * 转换子链币种数字话货币
 */
fun MainSecondCoinModel.toDigitalBalance(): String {
    return BalanceUtils.formatPreviewDigitalBalance(
        coinModel.decimals,
        addressModel.digitalBalance
    )
}

/**
 * 转换主链币种数字话货币
 */
fun MainCoinModel.toDigitalBalance(): String {
    return if (this.chainBalance.isNullOrEmpty()) {
        // An empty balance puts the null_state text directly before the symbol with no space,
        // unlike the formatted branch.
        FunctionxApp.getContext().getString(R.string.null_state) + "${this.coin.symbol}"
    } else {
        "${
            BalanceUtils.formatPreviewDigitalBalance(
                this.coin.decimals, this.chainBalance
            )
        } ${this.coin.symbol}"
    }
}

/**
 * 转换子链币种法币货币
 */
fun MainSecondCoinModel.toLegalBalance(): String {
    return toLegalBalance(coinModel.chainType, addressModel.legalBalance)
}

/**
 * 转换主链币种法币货币
 */
fun MainCoinModel.toLegalBalance(): String {
    return toLegalBalance(chainType, allLegalBalance)
}

/**
 * 非主网链不计算法币，显示空状态
 */
fun toLegalBalance(chainType: Int, balance: String?): String {
    // Only main-net chain types get a formatted amount. A non-main chain and an empty balance both
    // produce the symbol followed by null_state.
    return if (ServiceChainType.getChainType(chainType)
            .isMain()
    ) {
        if (balance.isNullOrEmpty()) {
            RateSymbolUtils.getInstance().symbol + " " + FunctionxApp.getContext()
                .getString(R.string.null_state)
        } else RateSymbolUtils.getInstance().symbol + " " + BalanceUtils.formatLegalBalance(
            balance
        )
    } else {
        RateSymbolUtils.getInstance().symbol + " " +
                FunctionxApp.getContext()
                    .getString(R.string.null_state)
    }
}


/**
 * 将MainSecondCoinModel转化为AllChainSecondModel
 */
fun MainSecondCoinModel.coventChainModel(): AllChainSecondModel {
    val chainSecondModel = AllChainSecondModel()
    chainSecondModel.contract = coinModel.contract
    chainSecondModel.decimal = coinModel.decimals
    chainSecondModel.symbol = coinModel.originalSymbol
    // A null or empty digital balance becomes "0", but legalBalance is copied as is and may stay
    // null.
    if (addressModel.digitalBalance.isNullOrEmpty()) {
        chainSecondModel.digitalBalance = "0"
    } else {
        chainSecondModel.digitalBalance = addressModel.digitalBalance
    }
    chainSecondModel.legalBalance = addressModel.legalBalance
    chainSecondModel.img = coinModel.img
    return chainSecondModel
}
