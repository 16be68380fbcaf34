/*
 * Runs a two-step bridge form: the user picks a source chain plus a coin and address on it, then a
 * destination chain, and the choice is handed to the amount screen. Each click sets
 * currentOperation before opening the chain dialog, and the dialog's callback branches on that
 * field. For FROM it opens the address dialog after a short pause; for TO it stores toCoin.
 * Choosing an address fills the three from-fields, clears any destination and enables the
 * destination row, and choosing a destination then enables Next. Next packs the selections into a
 * TransactionModel under "key_data" and closes this screen.
 */
package com.ralvovel.functionx.acitivity.bridge

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectChainDialog
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment
import com.ralvovel.functionx.acitivity.transfer.SendAmountActivity
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.model.TransactionModel
import com.ralvovel.functionx.utils.BalanceUtils
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CrossChainBridgeActivity : BaseActivity() {
    var addressDialog: PublicSelectCoinAndAddressDialogFragment? = null
    /**
     * Shared mode flag, read by the chain dialog's callback when a chain is picked, not when the
     * dialog opens, so each click handler sets it before calling showChangeChain.
     */
    var currentOperation = Current.FROM
    /**
     * Set only once an address is chosen, not when a chain is picked, so picking a chain and then
     * backing out of the address dialog leaves the previous source in place.
     */
    var fromCoin: Coin? = null
    var toCoin: Coin? = null
    /**
     * fromCoinModel and fromAddressModel are set together by the address callback; setFromSelectUi
     * dereferences both with !!, so it must only run after that callback.
     */
    var fromCoinModel: CoinModel? = null
    var fromAddressModel: AddressModel? = null
    override fun getContentViewId(): Int {
        return R.layout.activity_cross_chain_bridge
    }

    override fun initView() {
        initToolbar()
        setToolBarCenterTitle(R.string.cs_bridge)
        // The source slot starts with the active select icon and the destination slot with the
        // disabled one; setFromSelectUi later swaps the destination icon to the active one.
        GlideUtils.dispRoundedImageView(mContext, 8, R.drawable.icon_selectb_512, findViewById(R.id.ivIconFrom))
        GlideUtils.dispRoundedImageView(mContext, 8, R.drawable.icon_select_dis, findViewById(R.id.ivIconTo))
    }

    override fun initData() {
        initClickFrom()
    }

    private fun initClickFrom() {
        findViewById<RelativeLayout>(R.id.layoutFromClick).setOnClickListener {
            currentOperation = Current.FROM
            showChangeChain()
        }
        findViewById<RelativeLayout>(R.id.layoutChangeFromChain).setOnClickListener {
            currentOperation = Current.FROM
            showChangeChain()
        }
        findViewById<RelativeLayout>(R.id.layoutFromChangeAddress).setOnClickListener {
            currentOperation = Current.FROM
            showSelectAddressDialog(fromCoin)
        }
        findViewById<RelativeLayout>(R.id.layoutToChangeChain).setOnClickListener {
            currentOperation = Current.TO
            showChangeChain()
        }
        // setOnClickListener makes a view clickable, so clickability is turned off only after the
        // listener is attached; setFromSelectUi turns this row back on.
        findViewById<RelativeLayout>(R.id.layoutToChangeChain).isClickable = false
        findViewById<AppCompatTextView>(R.id.btnNext).setOnClickListener {
            // Next becomes clickable only in setToSelectUi, so by the time this runs a source and
            // a destination have normally both been chosen.
            val transactionModel = TransactionModel()
            transactionModel.coinModel = fromCoinModel
            transactionModel.addressModel = fromAddressModel
            transactionModel.toCrossCoin = toCoin
            val intent = Intent(mContext, SendAmountActivity::class.java)
            intent.putExtra(
                "key_data",
                transactionModel as Serializable
            )
            startActivity(intent)
            // The bridge screen is finished, so going back from the amount screen does not return
            // here.
            finish()
        }
        // Same ordering as the destination row: the listener is attached first, then clickability
        // is cleared until a destination is chosen.
        findViewById<AppCompatTextView>(R.id.btnNext).isClickable = false
    }

    private fun showChangeChain() {
        // Works out the preselection: FROM preselects fromCoin only once an address exists, and TO
        // preselects toCoin. On a first FROM click both are null, so nothing is preselected.
        var tempSelectCoin: Coin? = null
        if (fromCoin != null && currentOperation == Current.FROM && fromAddressModel != null) {
            tempSelectCoin = fromCoin
        }
        if (toCoin != null && currentOperation == Current.TO) {
            tempSelectCoin = toCoin
        }
        var tempFromCoin: Coin? = null
        var symbol = ""
        // Only the TO case passes the source coin and its display symbol to the dialog; the FROM
        // case passes null and an empty symbol.
        if (currentOperation == Current.TO) {
            tempFromCoin = fromCoin
            symbol = if (fromCoinModel != null) fromCoinModel!!.getShowSymbol() else ""
        }
        PublicSelectChainDialog.getInstance(tempFromCoin, tempSelectCoin, symbol, object :
            PublicSelectChainDialog.SelectChainListener {
            override fun selectChain(coin: Coin) {
                if (currentOperation == Current.FROM) {
                    // The 400 ms wait runs on the IO dispatcher, and then the coroutine resumes on
                    // lifecycleScope's main dispatcher to show the dialog. The coroutine is
                    // cancelled if the activity is destroyed first.
                    lifecycleScope.launch {
                        // Short pause before opening the address dialog
                        withContext(Dispatchers.IO) {
                            delay(400)
                        }
                        showSelectAddressDialog(coin)
                    }
                } else {
                    // A destination is stored immediately and needs no address step.
                    toCoin = coin
                    setToSelectUi()
                }
            }
        }).setAddDex().show(supportFragmentManager, "chain")
    }

    fun showSelectAddressDialog(coin: Coin?) {
        // Chains not named in the when keep this one-element array with an empty string; a null
        // coin also ends up here.
        var symbols: Array<String>
        symbols = arrayOf("")
        when (coin) {
            // The main/test split comes from the node configuration for this coin: a main network
            // gives 2 symbols and any other gives 4.
            Coin.ETHEREUM -> {
                symbols = if (ServiceChainType.getChainType(
                        FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                    ).isMain()
                ) arrayOf(
                    "FX",
                    "RALVOVEL"
                ) else arrayOf("FX", "FX-TEST", "RALVOVEL", "RALVOVEL-TEST")
            }
            // On Polygon and Tron the test list is not a superset of the main one: Polygon swaps
            // USDT/USDC for two other tokens.
            Coin.POLYGON -> {
                symbols = if (ServiceChainType.getChainType(
                        FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                    ).isMain()
                ) arrayOf(
                    "USDT",
                    "USDC"
                ) else arrayOf("Link", "Six")
            }
            Coin.TRON -> {
                symbols = if (ServiceChainType.getChainType(
                        FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                    ).isMain()
                ) arrayOf(
                    "USDT",
                    "USDC"
                ) else arrayOf(
                    "USDJ",
                    "USDT",
                    "USDF"
                )
            }
            // Binance Smart Chain has one fixed symbol whatever the node type.
            Coin.BINANCE_SMART_CHAIN -> {
                symbols = arrayOf("PURSE")
            }
            // Both FX coins share one list: 7 symbols on a main network, and those 7 plus 4 more
            // on any other.
            Coin.FX_RALVOVEL, Coin.FX_COIN -> {
                symbols = if (ServiceChainType.getChainType(
                        FunctionxNodeConfig.getInstance().getNodeChainType(coin)
                    ).isMain()
                ) arrayOf(
                    "FX",
                    "FX-TEST",
                    "RALVOVEL",
                    "RALVOVEL-TEST",
                    "PURSE",
                    "USDC",
                    "USDT"
                ) else arrayOf(
                    "FX",
                    "FX-TEST",
                    "RALVOVEL",
                    "RALVOVEL-TEST",
                    "PURSE",
                    "USDC",
                    "USDT",
                    "LINK",
                    "Six",
                    "USDJ",
                    "USDF"
                )
            }
            else -> {
            }
        }
        // A fresh empty TransactionModel is passed each time, and the field keeps only the latest
        // dialog instance.
        addressDialog = PublicSelectCoinAndAddressDialogFragment.getInstance(TransactionModel(), coin, symbols, null, object :
            PublicSelectCoinAndAddressDialogFragment.AddressSelectListener{
            override fun selectUseAddress(
                coinModel: CoinModel?, addressModel: AddressModel?
            ) {
                // The coin captured from showSelectAddressDialog becomes the source. A null
                // coinModel or addressModel from the dialog throws at the !! casts.
                fromCoin = coin
                fromCoinModel = coinModel!!
                fromAddressModel = addressModel!!
                setFromSelectUi()
            }

            // Backing out changes nothing, so any earlier source selection stays.
            override fun selectBack() {
            }
        })
        addressDialog!!.setDisableAllClickView(false).show(supportFragmentManager, "address")
    }

    fun setToSelectUi() {
        // Shows the destination icon and name, then restyles Next and makes it clickable.
        GlideUtils.dispRoundedImageView(mContext, 8, toCoin?.getChainImg(), findViewById(R.id.ivIconTo))
        findViewById<AppCompatTextView>(R.id.tvToChainName).text = toCoin?.getDescribe()
        findViewById<AppCompatTextView>(R.id.btnNext).setBackgroundResource(R.drawable.shape_rectangle_radius28_080a32)
        findViewById<AppCompatTextView>(R.id.btnNext).setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.white
            )
        )
        findViewById<AppCompatTextView>(R.id.btnNext).isClickable = true
        // The chain type of the destination comes from node configuration, and a null result
        // throws. A main network hides the node label; any other shows its name.
        val serviceChain = ServiceChainType.getChainType(
            FunctionxNodeConfig.getInstance().getNodeChainType(toCoin)
        )!!
        if (serviceChain.isMain()) {
            findViewById<AppCompatTextView>(R.id.tvToNodeName).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvToNodeName).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvToNodeName).text = serviceChain.getmName()
        }
    }

    fun setFromSelectUi() {
        // Replaces the empty "from" placeholder with the detailed source block.
        findViewById<RelativeLayout>(R.id.layoutFromClick).visibility = View.GONE
        findViewById<LinearLayout>(R.id.layoutAllFromAddress).visibility = View.VISIBLE
        GlideUtils.dispRoundedImageView(
            mContext,
            8,
            fromCoin?.getChainImg(),
            findViewById(R.id.ivFromChainIcon)
        )
        // Unlike setToSelectUi, the source node label uses the chain type stored on the coin
        // model, not the node configuration.
        val serviceChain = ServiceChainType.getChainType(fromCoinModel!!.getChainType())!!
        if (serviceChain.isMain()) {
            findViewById<AppCompatTextView>(R.id.tvNodeName).visibility = View.GONE
        } else {
            findViewById<AppCompatTextView>(R.id.tvNodeName).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tvNodeName).text = serviceChain.getmName()
        }
        findViewById<AppCompatTextView>(R.id.tvFromChainName).text = fromCoin?.getDescribe()
        GlideUtils.dispCirclelayImageView(
            mContext,
            fromCoinModel!!.getImg(),
            findViewById(R.id.ivFromCoinIcon)
        )
        // The balance is formatted with the coin's decimals and followed by its display symbol.
        findViewById<AppCompatTextView>(R.id.tvFromBalance).setText(
            "${BalanceUtils.formatPreviewDigitalBalance(
                fromCoinModel!!.getDecimals(),
                fromAddressModel?.getDigitalBalance()
            )} ${fromCoinModel?.getShowSymbol()}"
        )
        findViewById<AppCompatTextView>(R.id.tvFromAddress).text = fromAddressModel!!.getAddress()

        // Every source change resets the destination: toCoin is cleared and its row is reset to
        // "select chain", so the user must pick a destination again.
        GlideUtils.dispRoundedImageView(mContext, 8, R.drawable.icon_selectb_512, findViewById(R.id.ivIconTo))
        findViewById<AppCompatTextView>(R.id.tvToChainName).alpha = 1.0f
        findViewById<AppCompatImageView>(R.id.ivArrowTo).alpha = 1.0f
        findViewById<AppCompatImageView>(R.id.ivArrowTo).setImageResource(R.drawable.icon_switch_pay_b)
        findViewById<RelativeLayout>(R.id.layoutToChangeChain).isClickable = true
        toCoin = null
        findViewById<AppCompatTextView>(R.id.tvToChainName).setText(R.string.select_chain)
        findViewById<AppCompatTextView>(R.id.tvToNodeName).visibility = View.GONE
        // Next goes back to its disabled look and stops accepting clicks until setToSelectUi runs
        // again.
        findViewById<AppCompatTextView>(R.id.btnNext).setBackgroundResource(R.drawable.shape_rectangle_radius28_f0f3f5)
        findViewById<AppCompatTextView>(R.id.btnNext).isClickable = false
        findViewById<AppCompatTextView>(R.id.btnNext).setTextColor(0x33080A32)
    }

    /**
     * Tells the shared chain-dialog callback which side the pick is for.
     */
    enum class Current {
        FROM, TO
    }

    /**
     * This screen always answers false to the base class's toolbar hook.
     */
    override fun toolbarRightShow(): Boolean {
        return false
    }
}
