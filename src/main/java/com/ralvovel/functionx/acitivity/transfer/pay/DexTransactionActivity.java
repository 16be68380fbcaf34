/*
 * Shows a DEX order for confirmation. The bottom address area is hidden, and top rows are filled
 * with the pair, price, quantity, leverage, network fee and a trading fee worked out from the
 * order. The balance check runs after the rows are built.
 */
package com.ralvovel.functionx.acitivity.transfer.pay;

import android.view.View;

import com.ralvovel.common.utils.ActivityManager;
import com.ralvovel.core.coin.Coin;
import com.ralvovel.core.fxcore.FunctionXTransationData;
import com.ralvovel.core.model.FxData;
import com.ralvovel.functionx.utils.BalanceUtils;

import java.math.BigDecimal;

public class DexTransactionActivity extends BasePayTransactionActivity {
    @Override
    public void addBottomView() {
    }

    @Override
    protected void initData() {
        // The bottom section is hidden here, so addBottomView can stay empty.
        this.layoutBottom.setVisibility(View.GONE);
        FunctionXTransationData txBase = payTransactionModel.getPayTransactionData().getNoneTransationData();
        FxData fxData = txBase.getFxData();
        // The network fee is gas price times gas limit, scaled by the FX_DEX decimals. For
        // example, price 2 and limit 100000 give a raw 200000 before scaling.
        String gasLimit = BalanceUtils.formatDigitalBalance(Coin.FX_DEX.getDecimals(), new BigDecimal(fxData.getmGas().getGasPrice()).multiply(new BigDecimal(fxData.getmGas().getGasLimit())).toPlainString());
        // Price and base quantity are each divided by 10^18, multiplied together, and charged at
        // 0.0004 (0.04%). For example, price 2e18 and quantity 5e18 give 2 × 5 × 0.0004 = 0.004,
        // and stripTrailingZeros keeps it as "0.004".
        String tradingFee = new BigDecimal(fxData.getPrice()).divide(BigDecimal.TEN.pow(18)).multiply(new BigDecimal(fxData.getBase_quantity()).divide(BigDecimal.TEN.pow(18))).multiply(new BigDecimal("0.0004")).stripTrailingZeros().toPlainString();
        // The pair id is split on colons, and its second part is the token the trading fee is
        // shown in. An id with no colon throws ArrayIndexOutOfBoundsException here.
        String[] pairIds = fxData.getPair_id().split(":");
        String tradingToken = pairIds[1];
        this.addTopItemView("pair", "Pair", fxData.getPair_id());
        this.addTopItemView("price", "Price", BalanceUtils.formatDigitalBalance(Coin.FX_DEX.getDecimals(), fxData.getPrice()));
        this.addTopItemView("quantity", "Quantity", BalanceUtils.formatDigitalBalance(Coin.FX_DEX.getDecimals(), fxData.getBase_quantity()));
        this.addTopItemView("leverage", "Leverage", String.valueOf(fxData.getLeverage()));
        this.addTopItemView("txFee", "TxFee", gasLimit + " " + Coin.FX_DEX.getSymbol());
        // The fee token is upper-cased for display only. The pair row above still shows the raw
        // pair id.
        this.addTopItemView("tradingFee", "TradingFee", tradingFee + " " + tradingToken.toUpperCase());
        this.setChainView();
        this.setTronFeePop();
        checkAmount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().popActivity(this);
    }

}
