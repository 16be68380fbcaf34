/*
 * Shows staking cards for two tokens, FX and NPXS, for an Ethereum address the user picks, plus a
 * combined balance and its fiat value. Picking an address resets the views and builds a fresh
 * StakeInfoModel per token. It then finds each token's stored coin on an IO thread, fills the
 * matching StackingFxView and asks StakeViewModel for that token's stake data. A main-thread
 * Handler re-posts a runnable every 8 seconds to reload both cards; reset and onDestroy remove it.
 * APY values come first from the launching intent and are then replaced by a live request.
 */
package com.ralvovel.functionx.acitivity.staking

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders

import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.account.database.LocalCoinModel
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.ethereum.contract.FuncitonxStakingContract
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment
import com.ralvovel.functionx.acitivity.pub.PublicSelectAddressDialogFragment.AddressSelectListener
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.convter.ConvterUntils
import com.ralvovel.functionx.model.SelecetAddressModel
import com.ralvovel.functionx.model.StakeInfoModel
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.utils.RateSymbolUtils
import com.ralvovel.functionx.view.FuncitonXAlignTextView
import com.ralvovel.functionx.view.StackingFxView
import com.ralvovel.functionx.viewmodel.StakeViewModel
import com.ralvovel.functionx.viewmodel.StakeViewModelFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

/**
 * Implements AddressSelectListener so the address dialog opened from the header reports the user's
 * choice back through selectUseAddress.
 */
class StakingActivity : BaseActivity(),AddressSelectListener {
    private lateinit var stakeViewModel: StakeViewModel
    /**
     * Both models are replaced on every address selection; getStakeInfo's callback compares
     * against these fields by identity, so responses for a replaced model are dropped.
     */
    var fxStakeModel = StakeInfoModel()
    var npxsStakeModel = StakeInfoModel()
    /**
     * Only assigned in selectUseAddress, when the dialog returns a non-null address;
     * creatStakeInfo reads it and must run after that assignment.
     */
    lateinit var selectAddress: String
    val handle = Handler()
    /**
     * APY text keyed by token symbol, as supplied by the launching screen.
     */
    var apyMap: HashMap<String, String> = HashMap()
    override fun getContentViewId(): Int {
        return R.layout.activity_staking
    }

    override fun initView() {
        initToolbar()
        // The caller must pass a HashMap under "key_data"; without it the cast throws and the
        // screen cannot start.
        apyMap = intent.getSerializableExtra("key_data") as HashMap<String, String>
        stakeViewModel = ViewModelProviders.of(
            this,
            StakeViewModelFactory()
        ).get(StakeViewModel::class.java)
        setToolBarCenterTitle(R.string.fx_staking_title)
        GlideUtils.dispCirclelayImageView(
            mContext,
            R.drawable.icon_selectb_512,
            findViewById(R.id.iv_chain_coin)
        )
        findViewById<AppCompatTextView>(R.id.tv_chain_title).setText(R.string.fx_staking_select_address)
        findViewById<RelativeLayout>(R.id.rl_select_address_layout).setOnClickListener {
            // The dialog lists Ethereum addresses only and calls selectUseAddress or selectBack on
            // this activity.
            PublicSelectAddressDialogFragment.getInstance(
                Coin.ETHEREUM,
                this@StakingActivity
            )
                .show(supportFragmentManager, "address")
        }
        // The total-balance row stays hidden until an address has been chosen.
        findViewById<RelativeLayout>(R.id.layout_total).visibility = View.GONE
    }

    override fun toolbarRightShow(): Boolean {
        return false
    }

    override fun initData() {
        // Starts the 8-second refresh loop even before any address is chosen.
        send()
        // Shows the APY passed in the intent right away; the request below overwrites it, and its
        // empty error handler leaves these values in place.
        findViewById<StackingFxView>(R.id.view_stacking_npxs).setApy(
            apyMap[FuncitonxStakingContract.getNpxsSymbol()])
        findViewById<StackingFxView>(R.id.view_stacking_fx).setApy(
            apyMap[FuncitonxStakingContract.getFxSymbol()])
        stakeViewModel.getApy({
            findViewById<StackingFxView>(R.id.view_stacking_npxs).setApy(
                it[FuncitonxStakingContract.getNpxsSymbol()])
            findViewById<StackingFxView>(R.id.view_stacking_fx).setApy(
                it[FuncitonxStakingContract.getFxSymbol()])
        }, {
        })
        findViewById<StackingFxView>(R.id.view_stacking_fx).setBaseActivity(this)
        findViewById<StackingFxView>(R.id.view_stacking_npxs).setBaseActivity(this)

    }

    /**
     * Builds new per-token models bound to the selected address and each token's staking contract;
     * coin data is attached later in setItemView.
     */
    fun creatStakeInfo() {
        fxStakeModel = StakeInfoModel()
        fxStakeModel.fromAddress = selectAddress
        fxStakeModel.stakeContract = FuncitonxStakingContract.getFxStackingContract()
        npxsStakeModel = StakeInfoModel()
        npxsStakeModel.fromAddress = selectAddress
        npxsStakeModel.stakeContract = FuncitonxStakingContract.getNpxsStackingContract()
    }

    override fun selectBack() {
    }

    override fun selectUseAddress(
        coinModel: CoinModel?,
        addressModel: AddressModel?,
        data: MutableList<SelecetAddressModel>?
    ) {
        // Cancels any pending refresh before the models are replaced, then blanks the totals and
        // both cards.
        cleanAllState()
        findViewById<ImageView>(R.id.iv_chain_coin).visibility = View.GONE
        findViewById<AppCompatTextView>(R.id.tv_chain_title).text =
            getString(R.string.npxs_swap_submit_wallet_address)
        findViewById<AppCompatTextView>(R.id.tv_chain_address).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_total).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layout_null_address).visibility = View.GONE
        // With a null address the views stay reset, but no data loads and polling is not
        // restarted.
        addressModel?.let {
            findViewById<AppCompatTextView>(R.id.tv_chain_address).text = it.address
            selectAddress = it.address
            creatStakeInfo()
            val symol1 = FuncitonxStakingContract.getFxSymbol()
            //设置卡片的币种数据
            setItemView(symol1)
            val symol2 = FuncitonxStakingContract.getNpxsSymbol()
            //设置卡片的币种数据
            setItemView(symol2)
            // Restarts polling, which cleanAllState stopped.
            send()
        }
    }

    private fun cleanAllState() {
        handle.removeCallbacks(runnable)
        findViewById<FuncitonXAlignTextView>(com.ralvovel.functionx.R.id.tv_total_balance).setAutoSplitText(
            getString(R.string.null_state)
        )
        findViewById<FuncitonXAlignTextView>(com.ralvovel.functionx.R.id.tv_total_legal).setAutoSplitText(
            RateSymbolUtils.getInstance().nullState
        )
        findViewById<StackingFxView>(R.id.view_stacking_fx).clean()
        findViewById<StackingFxView>(R.id.view_stacking_npxs).clean()
    }

    /**
     * The two calls from selectUseAddress each run this lookup on their own and may finish in
     * either order.
     */
    private fun setItemView(symobl: String) {
        showDialog()
        Observable.fromCallable {
            // Scans the stored coins on the IO thread and returns the first whose symbol matches.
            val coinModels = WalletDaoManager.getUseAllLocalCoinModel()
            for (info in coinModels) {
                if (symobl == info.symbol) {
                    return@fromCallable info
                }
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cancelDialog()
                // If no stored coin matched, the callable's result is not a LocalCoinModel, this
                // cast throws, and RxJava passes the exception to the error handler below.
                val coinModel = ConvterUntils.LocalCoinModelToCoinModel(it as LocalCoinModel)
                // The symbol picks which card and which model get the coin; any other symbol
                // changes nothing.
                if (symobl == FuncitonxStakingContract.getFxSymbol()) {
                    findViewById<StackingFxView>(R.id.view_stacking_fx).visibility = View.VISIBLE
                    fxStakeModel.coinModel = coinModel
                    findViewById<StackingFxView>(R.id.view_stacking_fx).setStakeData(fxStakeModel)
                    getStakeInfo(fxStakeModel)
                } else if (symobl == FuncitonxStakingContract.getNpxsSymbol()) {
                    findViewById<StackingFxView>(R.id.view_stacking_npxs).visibility = View.VISIBLE
                    npxsStakeModel.coinModel = coinModel
                    findViewById<StackingFxView>(R.id.view_stacking_npxs).setStakeData(npxsStakeModel)
                    getStakeInfo(npxsStakeModel)
                }
            }, {
                it.printStackTrace()
            })
    }

    private fun getStakeInfo(stakeInfoModel: StakeInfoModel) {
        // Skips the request until setItemView has attached a coin and an address is set; the
        // runnable relies on this before an address is chosen.
        stakeInfoModel.coinModel ?: return
        val fromAddress: String = stakeInfoModel.fromAddress
        if (fromAddress.isEmpty()) return
        stakeViewModel.getStakeInfo(stakeInfoModel, {
            // Applies a result only if this model is still the current one and the returned symbol
            // matches its coin, so late replies from an earlier address are ignored.
            if (stakeInfoModel === fxStakeModel && fxStakeModel.coinModel?.symbol == it.symbol) {
                fxStakeModel.stakeModel = it
                findViewById<StackingFxView>(R.id.view_stacking_fx).setStakeData(stakeInfoModel)
                setAllTotal()
            }
            if (stakeInfoModel === npxsStakeModel && npxsStakeModel.coinModel?.symbol == it.symbol) {
                npxsStakeModel.stakeModel = it
                findViewById<StackingFxView>(R.id.view_stacking_npxs).setStakeData(stakeInfoModel)
                setAllTotal()
            }
        }, {
            it.printStackTrace()
        })

    }

    /**
     * Because send is called last, the loop runs until removeCallbacks stops it.
     */
    val runnable = Runnable {
        //刷新两张卡片的质押数据并重新定时
        getStakeInfo(npxsStakeModel)
        getStakeInfo(fxStakeModel)
        send()
    }

    fun send() {
        // Posts to the main-thread Handler 8000 ms later; each call adds one more pending run.
        handle.postDelayed(runnable, 8000);
    }

    /**
     * Adds locked and unLocked for both tokens. Each token's sum is in its own try block, so a
     * missing or unparsable value counts as zero for that token only. For example, FX locked "1"
     * and unLocked "2" with an NPXS failure gives a total of 3.
     */
    private fun setAllTotal() {
        var allTotal: BigDecimal? = BigDecimal.ZERO
        try {
            allTotal =
                BigDecimal.ZERO
                    .add(
                        BigDecimal(fxStakeModel.stakeModel.locked)
                            .add(BigDecimal(fxStakeModel.stakeModel.unLocked))
                    )
        } catch (e: Exception) {
            // Adds zero, so the total stays at its value from before the failed block.
            allTotal = allTotal!!.add(BigDecimal.ZERO)
        }
        try {
            allTotal =
                allTotal!!
                    .add(
                        BigDecimal(npxsStakeModel.stakeModel.locked)
                            .add(BigDecimal(npxsStakeModel.stakeModel.unLocked))
                    )
        } catch (e: Exception) {
            allTotal = allTotal!!.add(BigDecimal.ZERO)
        }
        // The total is formatted with 18 decimals and labelled with the FX symbol.
        findViewById<FuncitonXAlignTextView>(com.ralvovel.functionx.R.id.tv_total_balance).setAutoSplitText(
            BalanceUtils.formatPreviewDigitalBalance(18, allTotal!!.toPlainString()) + " " + FuncitonxStakingContract.getFxSymbol()
        )
        val rateModel =
            User.getRate(FuncitonxStakingContract.getFxSymbol())
        // With no stored FX rate, the fiat text keeps the empty-state value that cleanAllState
        // set.
        if (rateModel != null) {
            findViewById<FuncitonXAlignTextView>(com.ralvovel.functionx.R.id.tv_total_legal).setAutoSplitText(
                RateSymbolUtils.getInstance().symbol + " " + BalanceUtils.formatLegalBalance(
                    BigDecimal(rateModel.rate).multiply(BigDecimal(BalanceUtils.formatDigitalBalanceNoDot(18, allTotal.toPlainString()))).toPlainString()
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the self-reposting runnable so it does not keep running against the destroyed
        // activity.
        handle.removeCallbacks(runnable)
    }
}
