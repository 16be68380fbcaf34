/*
 * Shows a TRON account's available and frozen balances and its energy and bandwidth usage from an
 * AddressModel, inside an inflated layout_tron_detail. Every constructor runs initView, which
 * binds the lateinit views and forwards taps on the resource label to clickTronListener.
 * setAddressData depends on that binding and fills the texts and progress bars.
 */
package com.ralvovel.functionx.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView

import com.ralvovel.account.database.AddressModel
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.utils.BalanceUtils

class TronDetailView : LinearLayout {
    private lateinit var tvTronAvailable: AppCompatTextView
    private lateinit var tvFreeze: AppCompatTextView
    private lateinit var tvEnergyUse: AppCompatTextView
    private lateinit var tvEnergyLimit: AppCompatTextView
    private lateinit var tvBandwithUse: AppCompatTextView
    private lateinit var tvBandwithLimit: AppCompatTextView
    private lateinit var pbEnergy: ProgressBar
    private lateinit var pbBandwith: ProgressBar
    private lateinit var tvTronResource: AppCompatTextView
    /**
     * Optional; while it is null, taps on the resource label do nothing.
     */
    var clickTronListener: ClickTronDetailListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // attachToRoot is true, so the layout becomes a child of this view and the returned view
        // is this view itself, which findViewById then searches.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_tron_detail, this, true)
        tvTronAvailable = inflate.findViewById(R.id.tv_tron_available)
        tvFreeze = inflate.findViewById(R.id.tv_freeze)
        tvEnergyUse = inflate.findViewById(R.id.tv_energy_use)
        tvEnergyLimit = inflate.findViewById(R.id.tv_energy_limit)
        tvBandwithUse = inflate.findViewById(R.id.tv_bandwith_use)
        tvBandwithLimit = inflate.findViewById(R.id.tv_bandwith_limit)
        pbEnergy = inflate.findViewById(R.id.pb_energy)
        pbBandwith = inflate.findViewById(R.id.pb_bandwith)
        tvTronResource = inflate.findViewById(R.id.tv_tron_resource)
        tvTronResource.setOnClickListener {
            clickTronListener?.click()
        }
    }

    /**
     * Balances are formatted with the TRON decimals and followed by the symbol. Energy and
     * bandwidth are shown as available over limit with 0 decimals, e.g. energyAvailable 300 and
     * energyLimit 1000 show "300" and "/1000" and fill the bar to 30 percent.
     */
    fun setAddressData(addressModel: AddressModel) {
        val accountTron = addressModel.accountTron
        tvTronAvailable.text = "${
            BalanceUtils.formatDigitalBalance(
                Coin.TRON.decimals,
                accountTron.availableBalance.toString()
            )
        } ${Coin.TRON.symbol}"
        tvFreeze.text = "${BalanceUtils.formatDigitalBalance(Coin.TRON.decimals, accountTron.frozenBalance.toString())} ${Coin.TRON.symbol}"
        tvEnergyUse.text =
            BalanceUtils.formatNumber(accountTron.energyAvailable.toString(), 0)
        tvEnergyLimit.text = "/${BalanceUtils.formatNumber(accountTron.energyLimit.toString(), 0)}"
        // Max is set before progress because ProgressBar clamps progress to the current max; the
        // bandwidth bar below uses the same order.
        pbEnergy.max = accountTron.energyLimit.toInt()
        pbEnergy.progress = accountTron.energyAvailable.toInt()
        tvBandwithUse.text =
            BalanceUtils.formatNumber(accountTron.bandWithAvailable.toString(), 0)
        tvBandwithLimit.text =
            "/${BalanceUtils.formatNumber(accountTron.bandWithTotalLimit.toString(), 0)}"
        pbBandwith.max = accountTron.bandWithTotalLimit.toInt()
        pbBandwith.progress = accountTron.bandWithAvailable.toInt()
    }

    /**
     * Callback for taps on the resource label; the view does nothing else on those taps.
     */
    interface ClickTronDetailListener {
        fun click()
    }

}
