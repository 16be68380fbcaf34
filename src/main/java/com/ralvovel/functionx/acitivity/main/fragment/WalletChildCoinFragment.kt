/*
 * Shows one chain's wallet section: a header with the selected address, its derivation index and
 * remark, and a bottom sheet that switches between a coin child and an NFT child. initView creates
 * both children, adds them to one container and shows the coin child. initData creates the view
 * model, wires the address dialogs, sizes the sheet and decides whether the NFT tab appears.
 * lazyInit reads viewModel, so it needs initData to have run first, and it then reacts to the view
 * model's chain-change signal. The chainType field is shared state that changeChain and that
 * observer rewrite and every refresh pushes down to both children.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalletChildCoinFragment(var chainType: Int = -1, var barStateChangeListener: OverViewFragment.WalletMainListener? = null) : BaseFragment(), AddressSelectDialogFragment.AddressSelectDialogListener {
    lateinit var coinFragment: CoinFragment
    lateinit var nftFragment: NftFragment
    /**
     * Set in lazyInit; until then changeChain only stores the new chainType and does no view or
     * child refresh.
     */
    var isLoad = false

    /**
     * Which child is visible: -1 before the first showFragment call, 0 for coins, 1 for NFTs;
     * showFragment compares against it to skip repeated hide/show transactions.
     */
    var currentIndex: Int = -1
    /**
     * Collapsed height of the bottom sheet, computed in dynamicHeight after layout.
     */
    private var peekHeight = 0
    lateinit var viewModel: WalletServiceViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_child_coin_wallet
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Touches only this fragment's views, so it can run before the children exist.
        upDataAddressInfo()
        coinFragment = CoinFragment(chainType)
        nftFragment = NftFragment(chainType, object : NftFragment.WalletNftFragmentListener {
            override fun checkWritePermission() {
                barStateChangeListener?.checkWritePermission()
            }

        })
        // Tab position 0 selects the coin child; any other position selects the NFT child.
        requireView().findViewById<WalletBottomSheetTab>(R.id.bst_bottom_sheet_tab).setOnTabChangeListener(object : WalletBottomSheetTab.OnTabChangeListener {
            override fun onTabSelected(position: Int) {
                if (position == 0) {
                    showFragment(coinFragment)
                } else {
                    showFragment(nftFragment)
                }
            }
        })
        // Both children live in the same container and are toggled with hide/show instead of
        // replace, so each keeps its own state while hidden.
        childFragmentManager.beginTransaction().add(R.id.fragment_container2, coinFragment).commitAllowingStateLoss()
        childFragmentManager.beginTransaction().add(R.id.fragment_container2, nftFragment).commitAllowingStateLoss()

        // currentIndex is still -1 here, so this call takes the hide/show branch and hides the NFT
        // child that was just added.
        showFragment(coinFragment)
    }

    private fun showFragment(fragment: Fragment) {
        if (fragment is CoinFragment) {
            // Arguments and the hide/show transactions are only applied when switching from the
            // other child, but changeChain below runs on every call so the visible child always
            // gets the current chainType.
            if (currentIndex != 0) {
                val bundle = Bundle()
                bundle.putSerializable("key_data", chainType)
                coinFragment.arguments = bundle
                childFragmentManager.beginTransaction().hide(nftFragment).commitAllowingStateLoss()
                childFragmentManager.beginTransaction().show(coinFragment).commitAllowingStateLoss()

            }
            currentIndex = 0
            coinFragment.changeChain(chainType)

        } else if (fragment is NftFragment) {
            if (currentIndex != 1) {
                val bundle = Bundle()
                bundle.putSerializable("key_data", chainType)
                nftFragment.arguments = bundle
                childFragmentManager.beginTransaction().hide(coinFragment).commitAllowingStateLoss()
                childFragmentManager.beginTransaction().show(nftFragment).commitAllowingStateLoss()
            }
            currentIndex = 1
            nftFragment.changeChain(chainType)
        }
    }

    override fun lazyInit() {
        super.lazyInit()
        isLoad = true
        // Uses this fragment as lifecycle owner, so updates arrive only while it is active;
        // delectAdress posts to this LiveData after removing data.
        viewModel.changeChainLiveData.observe(this, Observer {
            Log.e("TAG", "lazyInit: 切链.,,,,,,", )
            // Maps chainType to its coin and back through the node config, so chainType can change
            // if the config now assigns that coin to another chain type.
            chainType = FunctionxNodeConfig.getInstance()
                .getNodeChainType(ServiceChainType.getChainType(chainType).coin)
            upDataChildFragment()
            upDataAddressInfo()
        })
        Log.e(
            "TAG",
            "changeChain   lazyInit: " + ServiceChainType.getChainType(chainType).coin
        )
    }

    /**
     * Converts the coin to a chain type through the node config and, once loaded, refreshes the
     * NFT tab visibility, the header and both children with it.
     */
    fun changeChain(coin: Coin) {
        chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)

        if (isLoad) {
            hasNftPager()
            upDataAddressInfo()
            coinFragment.changeChain(chainType)
            nftFragment.changeChain(chainType)
        }
    }

    /**
     * 数据变化更新
     */
    private fun upDataChildFragment() {
        // Re-reads the header, then asks each child to reload its own list for the current chain.
        upDataAddressInfo()
        coinFragment.updataCoinList()
        nftFragment.upDataNftInfo()
    }

    override fun initData() {
        viewModel = WalletServiceViewModelFactory.getFactory()
            .create(WalletServiceViewModel::class.java)
        // Opens the address dialog only when a selected chain exists for chainType; it passes the
        // coin list size, the selected chain model, this fragment as listener for delectAdress,
        // and a callback that refreshes the header.
        requireView().findViewById<RelativeLayout>(R.id.rl_details).setOnClickListener {
                    WalletDaoManager.getInstance().getSelectChain(chainType)
                        ?.let { it1 ->
                            AddressSelectDialogFragment(
                                    coinFragment.coinAdapter.data.size, it1, this) {
                                upDataAddressInfo()
                            }.show(childFragmentManager, "address")
                        }
                }
        // The switch dialog goes on the activity's fragment manager, not this fragment's child
        // manager; the empty-state button below opens the same dialog under another tag.
        requireView().findViewById<RelativeLayout>(R.id.rl_switch).setOnClickListener {
            MainSwitchAddressDialogFragment.getInstance(chainType).show(requireActivity().supportFragmentManager, "swtichaddress")
        }

        // The same chain logo is loaded into the normal and the empty-state icon;
        // upDataAddressInfo reloads both on every refresh.
        GlideUtils.loadChainLogo(
            mContext,
            ServiceChainType.getChainType(chainType).coin.chainBlackImg,
            requireView().findViewById<AppCompatImageView>(R.id.iv_chain_icon)
        )

        GlideUtils.loadChainLogo(
            mContext,
            ServiceChainType.getChainType(chainType).coin.chainBlackImg,
            requireView().findViewById<AppCompatImageView>(R.id.iv_chain_icon_empty)
        )

        requireView().findViewById<RelativeLayout>(R.id.layout_empty_add_address).setOnClickListener {
            MainSwitchAddressDialogFragment.getInstance(chainType).show(requireActivity().supportFragmentManager, "swtichaddress2")
        }

        // Sheet sizing is deferred to after layout; hasNftPager then sets the tab row and divider
        // for the current chain.
        dynamicHeight()
        hasNftPager()


    }

    /**
     * The NFT tab is shown only when the selected chain's parent coin is ETHEREUM or TRON; with no
     * selected chain nothing changes.
     */
    fun hasNftPager() {
        Log.e(
            "TAG",
            "changeChain   hasNftPager: " + ServiceChainType.getChainType(chainType).coin
        )
        WalletDaoManager.getInstance().getSelectChain(chainType)?.let {
            // Returns from hasNftPager itself, because let is inline.
            if (mContext == null) {
                return
            }
            // Reads the chain type stored on the selected chain model rather than the field.
            val coin =
                ServiceChainType.getChainType(it.chainType).coin
            requireView().findViewById<WalletBottomSheetTab>(R.id.bst_bottom_sheet_tab)?.setTitleComplex(
                mContext.getString(R.string.crypto_bank_assets),
                mContext.getString(R.string.wallet_assets_nfts)
            )
            when (coin.parentCoin) {
                Coin.ETHEREUM, Coin.TRON -> {
                    requireView().findViewById<WalletBottomSheetTab>(R.id.bst_bottom_sheet_tab)?.visibility = View.VISIBLE
                    coinFragment.setLineShow(View.VISIBLE)
                }

                else -> {
                    requireView().findViewById<WalletBottomSheetTab>(R.id.bst_bottom_sheet_tab)?.visibility = View.GONE
                    coinFragment.setLineShow(View.INVISIBLE)
                    // If the NFT child was visible on a chain without NFTs, the tab and content
                    // are forced back to the coin child.
                    if (currentIndex == 1) {
                        requireView().findViewById<WalletBottomSheetTab>(R.id.bst_bottom_sheet_tab)?.setTabSelected(0)
                        showFragment(coinFragment)
                    }
                }
            }
        }
    }

    fun dynamicHeight() {
        val view = requireView().findViewById<CoordinatorLayout>(R.id.cl_layout_bg)
        // post runs after layout, so both heights are measured; with layout_complete at 1600 px
        // and cl_layout_bg at 1000 px the sheet peeks 600 px, cannot be hidden, and starts
        // collapsed.
        view.post(Runnable {
            peekHeight =
                requireView().findViewById<CoordinatorLayout>(R.id.layout_complete).height -
                        requireView().findViewById<CoordinatorLayout>(R.id.cl_layout_bg).height
            val sheetBehavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(requireView().findViewById<CoordinatorLayout>(R.id.nestedScrollView))
            sheetBehavior.peekHeight = peekHeight
            sheetBehavior.isHideable = false
            sheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        })
    }

    /**
     * 更新当前地址信息
     */
    private fun upDataAddressInfo() {
        // With no selected chain, both text fields get the placeholder, the empty layout shows and
        // the sheet hides; otherwise the reverse, and the tag is built from the derivation index
        // and optional cached remark.
        val selectChain = WalletDaoManager.getInstance().getSelectChain(chainType)
        if (selectChain == null) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_address)?.let {
                it.setText(R.string.null_state)
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_tag)?.let {
                it.setText(R.string.null_state)
            }
            requireView().findViewById<View>(R.id.layout_address_empty)?.let{
                it.visibility = View.VISIBLE
            }
            requireView().findViewById<CoordinatorLayout>(R.id.nestedScrollView)?.let {
                it.visibility = View.GONE
            }

        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_address)?.let {
                it.setText(selectChain.address)
            }

            requireView().findViewById<View>(R.id.layout_address_empty)?.let{
                it.visibility = View.GONE
            }

            requireView().findViewById<CoordinatorLayout>(R.id.nestedScrollView)?.let {
                it.visibility = View.VISIBLE
            }
            val remark =
                WalletDaoManager.getInstance().getRemarkFromCache(selectChain.address)
            // If toDerivationIndex gives 3 and the remark is Savings, the tag reads "#3 -
            // Savings"; without a remark it reads "#3".
            if (remark != null) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_tag)?.let {
                    it.setText(
                        "#" + selectChain.derivationPath.toDerivationIndex() + " - " + remark.remark
                    )
                }
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_tag)?.let {
                    it.setText("#" + selectChain.derivationPath.toDerivationIndex())
                }
            }
        }
        // Runs in both branches so the logo follows chainType even in the empty state.
        requireView().findViewById<AppCompatImageView>(R.id.iv_chain_icon)
            ?.let { it1 ->
                GlideUtils.loadChainLogo(
                    mContext,
                    ServiceChainType.getChainType(chainType).coin.chainBlackImg,
                    it1
                )
            }

        requireView().findViewById<AppCompatImageView>(R.id.iv_chain_icon_empty)
            ?.let { it1 ->
                GlideUtils.loadChainLogo(
                    mContext,
                    ServiceChainType.getChainType(chainType).coin.chainBlackImg,
                    it1
                )
            }
    }

    /**
     * Called by the address dialog; the chainType parameter shadows the field, so every lookup
     * here uses the dialog's chain type.
     */
    override fun delectAdress(address: String, chainType: Int) {
        lifecycleScope.launch {
            // All database work and view-model calls run on the IO dispatcher.
            withContext(Dispatchers.IO) {


                val delectData: MutableList<Any> = java.util.ArrayList()
                val addressList = WalletDaoManager.getInstance()
                    .getAddressModelForAddressAndChainType(address, chainType)
                // Each matching address is queued, preceded by its coin model when that coin has
                // at most one account address, so the coin is removed along with its last address.
                addressList.forEach {
                    var coinModel =
                        WalletDaoManager.getInstance().getCoinModelForSingleId(it.coinSingleId)
                    if (coinModel != null) {
                        if (coinModel.accountAddressList.size <= 1) {
                            delectData.add(coinModel)
                        }
                    }
                    delectData.add(it)
                }
                // Removal runs only after the whole list is built, coin models before their
                // address in queue order.
                delectData.forEach {
                    if (it is CoinModel) {
                        WalletDaoManager.getInstance().removeCoin(it)
                    }
                    if (it is AddressModel) {
                        WalletDaoManager.getInstance().removeAddress(it)
                    }
                }

                // Restarts main data loading for the affected coin and resubscribes all addresses
                // after the removal.
                viewModel.startUpdataMainData(ServiceChainType.getChainType(chainType).coin)
                viewModel.subAllAddress()

                var walletChainModel = WalletDaoManager.getInstance().getSelectChain(chainType)

                // postValue is used because this runs off the main thread; the observer set in
                // lazyInit then re-resolves chainType and refreshes the header and children.
                viewModel.changeChainLiveData.postValue(true)
            }
        }
    }


    /**
     * Hands the download request to the NFT child.
     */
    fun downloadFile1() {
        nftFragment.downLoadFile()
    }
}
