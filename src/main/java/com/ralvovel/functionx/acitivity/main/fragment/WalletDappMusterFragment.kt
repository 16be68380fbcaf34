/*
 * Shows a vertical list of dapp entries, optionally narrowed to those that support the fragment's
 * coin, and opens the matching screen when one is tapped. initData wires the adapter and fills it
 * with the base list from initDappList. Each onResume then re-subscribes to the shared config
 * LiveData, and every config emission rebuilds the list, adds staking and swap entries when their
 * switches allow, and pushes the filtered, ordered result into the adapter. A tap either starts a
 * native launch activity or goes through startBrowser, which asks the user to pick a coin and
 * address before opening the web view with them.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.BuildConfig
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.aave.LaunchDepositActivity
import com.ralvovel.functionx.acitivity.bridge.LaunchCrossChainBridgeActivity
import com.ralvovel.functionx.acitivity.delegator.LaunchDelegatorActivity
import com.ralvovel.functionx.acitivity.npxsswap.LaunchSwapActivity
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment
import com.ralvovel.functionx.acitivity.ramp.LaunchPurchaseActivity
import com.ralvovel.functionx.acitivity.staking.LaunchStakingActivity
import com.ralvovel.functionx.adapter.CryptoDappAdapter
import com.ralvovel.functionx.constant.DappConfig
import com.ralvovel.functionx.enums.DAppType
import com.ralvovel.functionx.model.DappMusterModel
import com.ralvovel.functionx.viewmodel.ConfigViewModel
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity
import java.io.Serializable

class WalletDappMusterFragment @JvmOverloads constructor(var mCoin: Coin? = null) :
    BaseFragment() {
    private var mCryptoDappAdapter: CryptoDappAdapter? = null
    /**
     * Starts empty and is handed to the adapter only at construction; later contents arrive
     * through setList in filterChainData.
     */
    private val mFilterDappList: MutableList<DappMusterModel> = ArrayList()
    override fun getLayoutId(): Int {
        return R.layout.fragment_muster_dapp
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

    }

    /**
     * Rebuilds from initDappList alone, so staking and swap entries added by a config emission
     * drop out until the next emission.
     */
    fun refreshDappData() {
        filterChainData(initDappList())
    }

    override fun initData() {
        // The adapter must exist before filterChainData runs, because that method does nothing
        // while the adapter is null.
        mCryptoDappAdapter = CryptoDappAdapter(mFilterDappList)
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rv_dapp_list).layoutManager =
            linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_dapp_list).adapter = mCryptoDappAdapter
        // This first fill uses the base list only; staking and swap appear once the config
        // observer registered in onResume fires.
        filterChainData(initDappList())
        mCryptoDappAdapter?.setOnItemClickListener{ _, _, position ->
            mCryptoDappAdapter?.let {
                // Position indexes the adapter's current filtered and sorted data, not the
                // unfiltered list from initDappList.
                val dappMusterModel = it.data[position] as DappMusterModel
                val dAppType = dappMusterModel.dappType
                when (dAppType) {
                    DAppType.FX_BRIDGE -> {
                        val itCcb = Intent(mContext, LaunchCrossChainBridgeActivity::class.java)
                        startActivity(itCcb)
                    }
                    DAppType.DELEGATOR_FX   -> {
                        val itFxDelegator = Intent(mContext, LaunchDelegatorActivity::class.java)
                        // Both delegator entries open the same activity, and only this extra tells
                        // it which coin is meant.
                        itFxDelegator.putExtra("delegator_coin", "FX")
                        startActivity(itFxDelegator)
                    }
                    DAppType.DELEGATOR_RALVOVEL -> {
                        val itRalvovelDelegator = Intent(mContext, LaunchDelegatorActivity::class.java)
                        itRalvovelDelegator.putExtra("delegator_coin", "RALVOVEL")
                        startActivity(itRalvovelDelegator)
                    }
                    DAppType.STAKING -> {
                        val itFxStaking = Intent(mContext, LaunchStakingActivity::class.java)
                        startActivity(itFxStaking)
                    }
                    DAppType.NPXS_SWAP -> {
                        val itFxStaking = Intent(mContext, LaunchSwapActivity::class.java)
                        startActivity(itFxStaking)
                    }
                    DAppType.DEPOSIT -> {
                        val itDeposit = Intent(mContext, LaunchDepositActivity::class.java)
                        startActivity(itDeposit)
                    }
                    DAppType.BANK_BUY -> {
                        val itBuy = Intent(mContext, LaunchPurchaseActivity::class.java)
                        startActivity(itBuy)
                    }
                    DAppType.RED_PACKET -> {
                        // The entry's coinList becomes the chain choices, so the picker offers
                        // Polygon and Binance Smart Chain.
                        startBrowser(
                            DappConfig.getInstance().dappDomainName + "/redpack",
                            null,
                            null,
                            getString(R.string.crypto_bnk_crypto_gift),
                            (dappMusterModel.coinList).toTypedArray()
                        )
                    }
                    DAppType.WAGMI -> {
                        // WAGMI also passes PURSE as selectSymbol to the picker, while
                        // filterSymbol stays null.
                        startBrowser(
                            DappConfig.getInstance().dappDomainName + "/mission-wagmi/",
                            arrayOf("PURSE"),
                            null,
                            "Mission WAGMI",
                            (dappMusterModel.coinList).toTypedArray()
                        )
                    }
                    DAppType.GUESSING -> {
                        // This debug-only entry opens a fixed external page rather than a
                        // dappDomainName path, and it passes its title and chains by name.
                        startBrowser(
                            "https://www.sunswap.com/#/v2?lang=en-US&type=swap",
                           title = "猜涨跌",
                            selectChain =  (dappMusterModel.coinList).toTypedArray()
                        )
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh list on each call, using order values 2, 3, 6, 7, 8 and 9, plus 10 in debug
     * builds. Orders 4 and 5 are left for the staking and swap entries that isShowDappData adds.
     * The titles come from string resources, so the fragment must be attached when this runs.
     */
    fun initDappList(): MutableList<DappMusterModel> {
        val dappList: MutableList<DappMusterModel> = ArrayList()

        // The FX and RALVOVEL delegator entries share one string template and differ only in the
        // symbol filled in.
        val fxDelegatorTitle = String.format(
            getString(R.string.fx_delegator_title),
            "FX"
        )
        val fxDelegatorDesc = String.format(
            getString(R.string.fx_delegator_desc),
            "FX"
        )
        dappList.add(
            DappMusterModel(
                fxDelegatorTitle,
                fxDelegatorDesc,
                DAppType.DELEGATOR_FX,
                R.drawable.launch_delegate_fx,
                mutableListOf(Coin.FX_COIN, Coin.ETHEREUM), 6
            )
        )
        val ralvovelDelegatorTitle = String.format(
            getString(R.string.fx_delegator_title),
            "RALVOVEL"
        )
        val ralvovelDelegatorDesc = String.format(
            getString(R.string.fx_delegator_desc),
            "RALVOVEL"
        )
        dappList.add(
            DappMusterModel(
                ralvovelDelegatorTitle,
                ralvovelDelegatorDesc,
                DAppType.DELEGATOR_RALVOVEL,
                R.drawable.launch_delegate_ralvovel,
                mutableListOf(Coin.FX_RALVOVEL,Coin.ETHEREUM), 7
            )
        )

        dappList.add(
            DappMusterModel(
                getString(R.string.crypto_bank_deposit),
                getString(R.string.crypto_bank_deposit_desc),
                DAppType.DEPOSIT,
                R.drawable.launch_deposit,
                mutableListOf(Coin.ETHEREUM), 2
            )
        )
        dappList.add(
            DappMusterModel(
                getString(R.string.crypto_bank_purchase),
                getString(R.string.crypto_bank_purchase_desc),
                DAppType.BANK_BUY,
                R.drawable.launch_buy,
                mutableListOf(Coin.BITCOIN, Coin.ETHEREUM), 3
            )
        )
        dappList.add(
            DappMusterModel(
                getString(R.string.crypto_bnk_crypto_gift),
                getString(R.string.grypto_gift_desc),
                DAppType.RED_PACKET,
                R.drawable.launch_cryptogift,
                mutableListOf(Coin.POLYGON,Coin.BINANCE_SMART_CHAIN), 8
            )
        )
        dappList.add(
            DappMusterModel(
                "Mission WAGMI",
                getString(R.string.mission_wagmi_desc),
                DAppType.WAGMI,
                R.drawable.launch_wagmi,
                mutableListOf(Coin.BINANCE_SMART_CHAIN), 9
            )
        )

        // The guessing entry exists only in debug builds, so order 10 never shows in release.
        if (BuildConfig.DEBUG){
            dappList.add(
                DappMusterModel(
                    "猜涨跌",
                    DAppType.GUESSING.toString(),
                    DAppType.GUESSING,
                    R.drawable.launch_wagmi,
                    mutableListOf(Coin.ETHEREUM,Coin.AVAX_C,Coin.POLYGON,Coin.TRON), 10
                )
            )
        }


        return dappList
    }

    private fun filterChainData(dappList: List<DappMusterModel>) {
        // Passing a null mCoin lists every dapp; otherwise only dapps whose coinList holds mCoin
        // remain, sorted by order. With mCoin = Coin.ETHEREUM and staking on, a debug build shows
        // deposit 2, buy 3, staking 4, FX delegator 6, RALVOVEL delegator 7 and guessing 10. This
        // does nothing while the adapter is still null.
        mCryptoDappAdapter?.setList(dappList.filter { mCoin == null || it.coinList.contains(mCoin) }
            .sortedBy { it.order  }.toMutableList())
    }

    private fun getClientSwitch() {
        // Clearing earlier observers first stops each onResume from stacking another observer,
        // which would otherwise rebuild the list once for every registration.
        ConfigViewModel.getInstance().configLiveData.removeObservers(this)
        // Non-release builds follow the config switches; release builds only on mainnet
        if (!BuildConfig.BUILD_TYPE.contains("release")) {
            val configViewModel = ConfigViewModel.getInstance()
            configViewModel.configLiveData.observe(this) { configModel ->
                val clientSwitch = configModel.clientSwitch
                val isStaking = clientSwitch.isStaking
                val isSwap = clientSwitch.isSwap
                isShowDappData(isStaking, isSwap)
            }
        } else {
            val configViewModel = ConfigViewModel.getInstance()
            configViewModel.configLiveData.observe(this) { configModel ->
                val clientSwitch = configModel.clientSwitch

                // Mainnet is judged from the node chain type configured for Ethereum, whatever
                // coin this fragment was given.
                val typeConfig = FunctionxNodeConfig.getInstance()
                val nodeChainType =
                    typeConfig.getNodeChainType(Coin.ETHEREUM)
                if (ServiceChainType.getChainType(nodeChainType).isMain) {
                    val isStaking = clientSwitch.isStaking
                    val isSwap = clientSwitch.isSwap
                    isShowDappData(isStaking, isSwap)
                }else{
                    // Off mainnet both switches are forced off, leaving just the base list.
                    isShowDappData(false,false)
                }
            }
        }
    }


    /**
     * Adds the switchable entries on top of a fresh base list before filtering. Example: with
     * isStaking true, isSwap false and mCoin = Coin.ETHEREUM in a release build, the result is
     * deposit 2, buy 3, staking 4, FX delegator 6 and RALVOVEL delegator 7.
     */
    private fun isShowDappData(isStaking: Boolean, isSwap: Boolean) {
        val dappList = initDappList()
        if (isStaking){
            dappList.add(DappMusterModel(
                getString(R.string.fx_staking_title),
                getString(R.string.fx_staking_desc),
                DAppType.STAKING,
                R.drawable.launch_staking,
                mutableListOf(Coin.ETHEREUM), 4
            ))
        }
        if (isSwap){
            dappList.add(DappMusterModel(
                getString(R.string.npxs_swap_title),
                getString(R.string.npxs_swap_desc),
                DAppType.NPXS_SWAP,
                R.drawable.launch_npxs_swap,
                mutableListOf(Coin.ETHEREUM), 5
            ))
        }
        filterChainData(dappList)
    }

    override fun onResume() {
        super.onResume()
        // A new observer receives the latest config value once the fragment is started, so the
        // list is rebuilt each time the user returns here.
        getClientSwitch()
    }

    // Falls back to the fragment's coin when no chains are given
    private fun startBrowser(
        dappUrl: String,
        selectSymbol: Array<String>? = null,
        filterSymbol: Array<String>? = null,
        title: String? = "",
        selectChain: Array<Coin>? = null
    ) {
        // chain ends up null only when no chains are passed and mCoin is null; every caller in
        // this class passes the entry's coinList.
        val chain:Array<Coin>?
        if (selectChain==null){
            chain= mCoin?.let { listOf(it).toTypedArray() }
        }else{
            chain=selectChain
        }
        val cosmosSelectCoinAndAddressSample: PublicSelectCoinAndAddressDialogFragment =
            PublicSelectCoinAndAddressDialogFragment.getInstance(
                chain,
                selectSymbol,
                filterSymbol,
                object : PublicSelectCoinAndAddressDialogFragment.AddressSelectListener {
                    // The chosen address, its derivation path, the resolved coin and the coin
                    // model all travel as extras, alongside the URL and title given to
                    // startBrowser.
                    override fun selectUseAddress(coinModel: CoinModel?, addressModel: AddressModel?) {
                        val itRedPacket = Intent(mContext, DappWebViewActivity::class.java)
                        itRedPacket.putExtra("key_address", addressModel?.address)
                        itRedPacket.putExtra("key_address_path", addressModel?.derivationPath)
                        itRedPacket.putExtra("key_chain_coin", Coin.getCoin(coinModel?.coinVaules) as Serializable?)
                        itRedPacket.putExtra("key_data2", coinModel as Serializable?)
                        itRedPacket.putExtra("key_url", dappUrl)
                        itRedPacket.putExtra("app_title", title)
                        startActivity(itRedPacket)
                    }

                    // Backing out of the picker opens nothing.
                    override fun selectBack() {
                    }
                }
            )
        // Showing the dialog on childFragmentManager ties it to this fragment rather than to the
        // hosting activity.
        cosmosSelectCoinAndAddressSample
            .setDisableAllClickView(false)
            .show(childFragmentManager, "symbol_dialog")
    }
}
