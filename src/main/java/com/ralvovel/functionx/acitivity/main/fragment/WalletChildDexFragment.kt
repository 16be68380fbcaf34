/*
 * Shows the selected wallet address for one chain in a header, with a collapsible bottom sheet
 * below it that holds a stock-margin child and a USDT-margin child, switched by a tab. initView
 * adds both children and fills the header, lazyInit shows the stock child, and initData sets up
 * the view model, click listeners, chain logos and the sheet's peek height. Each refresh reads the
 * selected address for chainType from WalletDaoManager, so the header, the empty layout and the
 * children follow it. Deleting an address works on the IO dispatcher and then posts to
 * changeChainLiveData, whose observer clears and reloads both children.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.main.dialog.AddressSelectDialogFragment
import com.ralvovel.functionx.ext.toDerivationIndex
import com.ralvovel.functionx.view.WalletBottomSheetTab
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import kotlinx.android.synthetic.main.fragment_child_dex_wallet.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * chainType starts at -1 and changeChain can rewrite it. Every DAO lookup, logo load and dialog
 * reads its current value, so a new value takes effect at the next refresh.
 */
class WalletChildDexFragment(var chainType: Int = -1,var barStateChangeListener: OverViewFragment.WalletMainListener? = null) : BaseFragment(),AddressSelectDialogFragment.AddressSelectDialogListener {
    lateinit var marginStockFragment: MarginStockFragment
    lateinit var marginUsdtFragment: MarginUsdtFragment
    private var peekHeight = 0

    lateinit var viewModel: WalletServiceViewModel
    /**
     * -1 until the first showFragment call, then 0 for the stock child and 1 for the USDT child.
     * Starting at -1 makes the first call run the hide and show transactions.
     */
    var currentIndex = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_child_dex_wallet;
    }

    override fun initView(rootView: View?, savedInstanceState: Bundle?) {
        upDataAddressInfo()
        marginStockFragment = MarginStockFragment()

        marginUsdtFragment = MarginUsdtFragment()

        // Both children go into the same container, so both are shown until showFragment hides one
        // of them.
        childFragmentManager.beginTransaction().add(R.id.fragment_container2, marginStockFragment)
            .commitAllowingStateLoss()
        childFragmentManager.beginTransaction().add(R.id.fragment_container2, marginUsdtFragment)
            .commitAllowingStateLoss()

        // Position 0 selects the stock child, and every other position selects the USDT child.
        bst_bottom_sheet_tab.setOnTabChangeListener(object : WalletBottomSheetTab.OnTabChangeListener {
            override fun onTabSelected(position: Int) {
                if (position == 0) {
                    showFragment(marginStockFragment)
                }
                else {
                    showFragment(marginUsdtFragment)
                }
            }
        })
    }


    /**
     * Hide and show run only when the index changes, but loadData always runs, so tapping the
     * current tab again reloads it. For example, with currentIndex 0, selecting tab 1 shows the
     * USDT child, hides the stock child, sets the index to 1 and calls its loadData.
     */
    private fun showFragment(fragment: Fragment) {

        upDataAddressInfo()

        if (fragment is MarginStockFragment) {
            if (currentIndex != 0) {
                childFragmentManager.beginTransaction().hide(
                    marginUsdtFragment
                ).commitAllowingStateLoss()
                childFragmentManager.beginTransaction().show(
                    marginStockFragment
                ).commitAllowingStateLoss()
            }
            currentIndex = 0
            marginStockFragment.loadData()
        }
        else if (fragment is MarginUsdtFragment) {
            if (currentIndex != 1) {
                childFragmentManager.beginTransaction().show(
                    marginUsdtFragment
                ).commitAllowingStateLoss()
                childFragmentManager.beginTransaction().hide(
                    marginStockFragment
                ).commitAllowingStateLoss()
            }
            currentIndex = 1
            marginUsdtFragment.loadData()
        }
    }

    /**
     * Relies on initView having already assigned the lateinit marginStockFragment.
     */
    override fun lazyInit() {
        super.lazyInit()
        Log.e("TAG","dex  lazyInit: ")
        showFragment(marginStockFragment)
    }

    /**
     * Only updates chainType. No view is refreshed here.
     */
    public fun changeChain(coin: Coin) {
        chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
    }

    /**
     * Unlike showFragment, this clears and reloads both children, whether or not they are visible.
     */
    private fun upDataChildFragment(){
        upDataAddressInfo()
        marginStockFragment.cleanData()
        marginStockFragment.loadData()

        marginUsdtFragment.cleanData()
        marginUsdtFragment.loadData()
    }
    override fun initData() {
        viewModel = WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)

        // The posted value is ignored, so any post to changeChainLiveData makes both children
        // reload.
        viewModel.changeChainLiveData.observe(this, Observer {
            upDataChildFragment()
        })
        rl_details.setOnClickListener {
            // If no address is selected for this chain, the tap does nothing.
            var addressModel = WalletDaoManager.getInstance().getSelectChain(chainType)

            addressModel?.let {
                // Passes the stock child's current item count and the selected address. The
                // callback refreshes the header after the dialog acts.
                AddressSelectDialogFragment(marginStockFragment.data.size, it,this){
                    upDataAddressInfo()
                }.show(childFragmentManager,"address")
            }
        }

        rl_switch.setOnClickListener {
            MainSwitchAddressDialogFragment.getInstance(chainType)
                .show(requireActivity().supportFragmentManager, "swtichaddress")
        }

        GlideUtils.loadChainLogo(
            mContext, ServiceChainType.getChainType(chainType).coin.chainBlackImg,
            iv_chain_icon
        )
        GlideUtils.loadChainLogo(
            mContext, ServiceChainType.getChainType(chainType).coin.chainBlackImg,
            iv_chain_icon_empty
        )


        layout_empty_add_address.setOnClickListener{
            MainSwitchAddressDialogFragment.getInstance(chainType)
                .show(requireActivity().supportFragmentManager, "swtichaddress2")
        }

        dynamicHeight()
        hasNftPager()
    }

    fun hasNftPager() {

        Log.e("TAG","changeChain hasNftPager: "+ServiceChainType.getChainType(chainType).coin)
        val selectChain = WalletDaoManager.getInstance().getSelectChain(chainType)
        // The when has only an else branch, so any selected address sets the dex titles and shows
        // the tab. With no selected address, the tab's visibility is left as it was.
        if (selectChain!=null) {

            when (ServiceChainType.getChainType(selectChain.chainType).coin) {
                else -> {
                    Log.e("TAG","changeChain hasNftPager: 设置dex标题")
                    bst_bottom_sheet_tab.setTitleComplex(mContext.getString(R.string.dex_assets_bar_left), mContext.getString(R.string.dex_assets_bar_right))
                    bst_bottom_sheet_tab.visibility = View.VISIBLE
                }
            }
        }
    }

    fun dynamicHeight() {
        // Peek height is whatever space the header leaves free once laid out
        cl_layout_bg.post {
            // post defers this until after layout, so both heights are measured. For example, 1800
            // minus 600 gives a peek of 1200.
            peekHeight = layout_complete.height - cl_layout_bg.height
            val bottomSheetBehavior = BottomSheetBehavior.from(nestedScrollView)
            bottomSheetBehavior.peekHeight = peekHeight
            // A non-hideable sheet cannot be swiped fully away, and it starts collapsed at the
            // peek height.
            bottomSheetBehavior.isHideable = false
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Synthetic view lookups use ?., so when a view is absent its update is skipped instead of
     * throwing.
     */
    private fun upDataAddressInfo() {
        var addressModel = WalletDaoManager.getInstance().getSelectChain(chainType)
        // With no selected address, both texts show the null-state string, the empty layout
        // appears and the bottom sheet is hidden.
        if (addressModel == null){
            tv_address?.setText(R.string.null_state)
            tv_tag?.setText(R.string.null_state)
            layout_address_empty?.visibility = View.VISIBLE
            nestedScrollView?.visibility = View.GONE

        }else{
            tv_address?.text = addressModel.address
            layout_address_empty?.visibility = View.GONE
            nestedScrollView?.visibility = View.VISIBLE

            WalletDaoManager.getInstance().getRemarkFromCache(addressModel.address)
                ?.let {
                    // If toDerivationIndex yields 3 and the cached remark is "Savings", the tag
                    // reads "#3 - Savings". Without a cached remark it reads "#3".
                    tv_tag?.text = "#${addressModel.derivationPath.toDerivationIndex()} - ${it.remark}"
                } ?: run {
                tv_tag?.text = "#${addressModel.derivationPath.toDerivationIndex()}"
            }
        }

        iv_chain_icon?.let {
            GlideUtils.loadChainLogo(
                mContext, ServiceChainType.getChainType(chainType).coin.chainBlackImg,
                it
            )
        }

        iv_chain_icon_empty?.let {
            GlideUtils.loadChainLogo(
                mContext, ServiceChainType.getChainType(chainType).coin.chainBlackImg,
                it
            )
        }

    }

    /**
     * Removes every stored address that matches address and chainType, then refreshes the view
     * model and posts a change so the children reload.
     */
    override fun delectAdress(address: String, chainType: Int) {
        lifecycleScope.launch{
            withContext(Dispatchers.IO) {
                val delectData  = mutableListOf<Any>()
                WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(address,chainType).forEach {
                    // The coin goes too when this is its last address
                    val coinModel = WalletDaoManager.getInstance().getCoinModelForSingleId(it.coinSingleId)
                    // A coin with one address is removed together with that address. A coin with
                    // two addresses keeps the coin and loses only this address.
                    if (coinModel != null && coinModel.accountAddressList.size <= 1) {
                        delectData.add(coinModel)
                    }
                    delectData.add(it)
                }

                // Because each coin is added before its address, removeCoin runs before
                // removeAddress for that pair.
                delectData.forEach {
                    when (it) {
                        is CoinModel -> {
                            WalletDaoManager.getInstance().removeCoin(it)
                        }
                        is AddressModel -> {
                            WalletDaoManager.getInstance().removeAddress(it)
                        }
                    }
                }


                viewModel.startUpdataMainData(
                    ServiceChainType.getChainType(chainType).coin
                )
                viewModel.subAllAddress()
                WalletDaoManager.getInstance().getSelectChain(chainType)
                // postValue is used because this runs on an IO thread.
                viewModel.changeChainLiveData.postValue(true)
            }


        }

    }
}
