/*
 * Shows one wallet address as a compound view, with a circular chain icon, a chain badge, the
 * address text and an optional remark. Every constructor calls initView, which inflates the layout
 * into this view and looks up the child views into lateinit fields. setData then fills those views
 * from a coin model and an address model, so it must only be called after construction.
 */
package com.ralvovel.functionx.view.style

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.shehuan.niv.NiceImageView

class FuncitonxSelectAddressView : RelativeLayout {
    lateinit var mContext: Context
    lateinit var niceImageView: NiceImageView
    lateinit var coinChainView: FunctionxCoinChainView
    lateinit var tvAddress: AppCompatTextView
    lateinit var tvRemark: AppCompatTextView
    lateinit var imgSwitch: AppCompatImageView
    constructor(context: Context?) : super(context) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context?) {
        if (context != null) {
            mContext = context
        }
        // Because attachToRoot is true, the inflated children are added to this view and the
        // returned root is this view itself, so the lookups below search those children.
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_functionx_select_address, this as ViewGroup, true)
        niceImageView = rootView.findViewById(R.id.img_icon)
        // address and remark ids come from the beta flavour's resource class
        tvAddress = rootView.findViewById(com.ralvovel.functionxBeta.R.id.tv_address)
        tvRemark = rootView.findViewById(com.ralvovel.functionxBeta.R.id.tv_remark)
        coinChainView = rootView.findViewById(R.id.coin_chain_view)
        imgSwitch = rootView.findViewById(R.id.img_switch)
    }

    fun setData(coinModel: CoinModel, addressModel: AddressModel) {
        // The stored chain type code is resolved to a ServiceChainType, whose coin decides both
        // the icon and the symbol shown in the chain badge.
        val serviceChainType = ServiceChainType.getChainType(coinModel.chainType)
        val coin = serviceChainType.coin
        // Only TRON gets the TRX icon; Ethereum and every other coin show the Ethereum chain icon.
        when(coin) {
            Coin.ETHEREUM -> {
                GlideUtils.dispCirclelayImageView(mContext, R.drawable.icon_chain_ethereum_512, niceImageView)
            }
            Coin.TRON -> {
                GlideUtils.dispCirclelayImageView(mContext, R.drawable.icon_coin_trx, niceImageView)
            }
            else -> {
                GlideUtils.dispCirclelayImageView(mContext, R.drawable.icon_chain_ethereum_512, niceImageView)
            }
        }
        tvAddress.text = addressModel.address
        coinChainView.setChainType(coinModel.chainType, coin.symbol, "")
        // The remark is looked up by address in the wallet DAO's cache. With no entry the remark
        // row is set to GONE so it takes no space, and with an entry it is made visible and shows
        // that entry's text.
        val remark = WalletDaoManager.getInstance().getRemarkFromCache(addressModel.address)
        if (remark == null) {
            tvRemark.visibility = View.GONE
        } else {
            tvRemark.visibility = View.VISIBLE
            tvRemark.text = remark.remark
        }
    }
}
