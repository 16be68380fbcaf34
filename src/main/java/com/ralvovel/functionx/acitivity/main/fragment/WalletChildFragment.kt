package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.ralvovel.common.base.BaseFragment
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R

/**
 * Shows either the coin or the dex child fragment in fragment_container1, picking by whether the
 * current chain's coin is FX_DEX.
 */
class WalletChildFragment(var barStateChangeListener: OverViewFragment.WalletMainListener? = null) :BaseFragment() {
    /**
     * -1 means nothing shown yet, 0 means the coin fragment, 1 means the dex fragment; used to
     * skip redundant replace transactions.
     */
    var currentIndex = -1
    var chainType = 0
   lateinit var coinFragment: WalletChildCoinFragment
   lateinit var dexFragment: WalletChildDexFragment
    override fun getLayoutId(): Int {
        return R.layout.fragment_child
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        // Requires arguments to be set, otherwise the !! throws; a missing "key_data" entry falls
        // back to 0.
        chainType = arguments?.getInt("key_data", 0)!!
        // Both children are built once here, so lazyInit and changeChain must run after initView
        // or the lateinit fields throw.
        coinFragment = WalletChildCoinFragment(chainType,barStateChangeListener)
        dexFragment = WalletChildDexFragment(chainType,barStateChangeListener)
    }

    private fun showFragment(fragment: Fragment) {
        if (fragment is WalletChildCoinFragment) {
            // Replaces only when switching, but changeChain is still forwarded on every call so
            // the shown child picks up a new chain.
            if(currentIndex!=0){
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container1, fragment)
                    .commit()
            }
            currentIndex = 0
            coinFragment.changeChain(ServiceChainType.getChainType(chainType).coin)
        } else if (fragment is WalletChildDexFragment) {
            if(currentIndex!=1){
                childFragmentManager
                    .beginTransaction()
                    .replace(R.id.fragment_container1, fragment)
                    .commit()
            }
            currentIndex = 1
            dexFragment.changeChain(ServiceChainType.getChainType(chainType).coin)
        }
    }


    override fun initData() {

    }


    override fun lazyInit() {
        super.lazyInit()
        if(ServiceChainType.getChainType(chainType).coin== Coin.FX_DEX){
            showFragment(dexFragment)
        }else{
            showFragment(coinFragment)
        }

    }

    fun changeChain(coin: Coin) {
        // Updated before showFragment, which looks up the coin again from chainType.
        chainType = FunctionxNodeConfig.getInstance().getNodeChainType(coin)
        if(coin == Coin.FX_DEX){
            showFragment(dexFragment)
        }else{
            showFragment(coinFragment)
        }
    }


    fun downloadFile1() {
        // Only the coin fragment handles downloads.
        coinFragment.downloadFile1()
    }
}
