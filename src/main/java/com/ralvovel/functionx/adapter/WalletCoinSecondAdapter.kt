/*
 * Binds each coin held at an address to a row with its icon, symbol, coin amount and legal value.
 * The last shown amounts are kept in a map given by the creating adapter, under keys built as
 * showSymbol + contract + chainType + address plus "_digital" or "_legal". convert reads the
 * cached amounts before setCacheAmount overwrites them, so each balance view receives the previous
 * amount and then the new one.
 */
package com.ralvovel.functionx.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.functionx.R
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.view.AppCompatChangeTextView

class WalletCoinSecondAdapter(val cacheAmount: MutableMap<String, String>, data: MutableList<MainSecondCoinModel>) :
    BaseQuickAdapter<MainSecondCoinModel, BaseViewHolder>(R.layout.item_wallet_coin_second, data) {

    /**
     * A missing or empty entry gives "0", so a coin's first display starts from "0".
     */
    private fun getCacheDigital(item: MainSecondCoinModel): String {
        val amount = cacheAmount[item.coinModel.showSymbol + item.coinModel.contract + item.coinModel.chainType + item.addressModel.address + "_" + "digital"]
        return if (TextUtils.isEmpty(amount)) "0" else amount!!
    }

    private fun getCacheLegal(item: MainSecondCoinModel): String {
        val amount = cacheAmount[item.coinModel.showSymbol + item.coinModel.contract + item.coinModel.chainType + item.addressModel.address + "_" + "legal"]
        return if (TextUtils.isEmpty(amount)) "0" else amount!!
    }

    /**
     * Only non-empty balances are stored, so a refresh with a blank balance keeps the last shown
     * value for the next bind.
     */
    fun setCacheAmount(item: MainSecondCoinModel) {
        if (!TextUtils.isEmpty(item.addressModel.legalBalance)) {
            cacheAmount[item.coinModel.showSymbol + item.coinModel.contract + item.coinModel.chainType + item.addressModel.address + "_" + "legal"] = item.addressModel.legalBalance!!
        }
        if (!TextUtils.isEmpty(item.addressModel.digitalBalance)) {
            cacheAmount[item.coinModel.showSymbol + item.coinModel.contract + item.coinModel.chainType + item.addressModel.address + "_" + "digital"] = item.addressModel.digitalBalance!!
        }
    }

    override fun convert(holder: BaseViewHolder, item: MainSecondCoinModel) {
        val ivCoin: ImageView = holder.getView(R.id.ivCoin)
        val tvSymbol: AppCompatTextView = holder.getView(R.id.tvSymbol)
        val tvDigitalBalance: AppCompatChangeTextView = holder.getView(com.ralvovel.functionxBeta.R.id.tvDigitalBalance)
        val tvLegalBalance: AppCompatChangeTextView = holder.getView(com.ralvovel.functionxBeta.R.id.tvLegalBalance)

        GlideUtils.dispCirclelayImageView(context, item.coinModel.img, ivCoin)
        tvSymbol.setText(item.coinModel.showSymbol)
        tvDigitalBalance.setType(AppCompatChangeTextView.TYPE.NEW_COINLIST, item.coinModel)
        // An empty balance shows "～" and skips the cache, whose stored value stays as it was.
        if (TextUtils.isEmpty(item.addressModel.digitalBalance)) {
            tvDigitalBalance.text = "～"
        } else {
            val cacheDigital = getCacheDigital(item)
            tvDigitalBalance.setLastText(cacheDigital)
            tvDigitalBalance.setChangeText(item.addressModel.digitalBalance)
        }
        tvLegalBalance.setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE)
        if (TextUtils.isEmpty(item.addressModel.legalBalance)) {
            tvLegalBalance.text = "～"
        } else {
            val cacheLegal = getCacheLegal(item)
            tvLegalBalance.setLastText(cacheLegal)
            tvLegalBalance.setChangeText(item.addressModel.legalBalance)
        }
        // This runs after both views have read their old values; run earlier, each view would get
        // the new amount as its last text too.
        setCacheAmount(item)
    }


}
