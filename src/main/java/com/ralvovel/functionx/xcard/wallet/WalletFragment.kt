/*
 * Shows the wallet screen. The toolbar's back arrow and an added Settings menu entry dispatch
 * navigation actions to the app store. A two-page ViewPager2 holds the assets and NFTs fragments,
 * and a TabLayoutMediator gives each page its tab label.
 */
package com.ralvovel.functionx.xcard.wallet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.databinding.FragmentWalletListBinding
import com.ralvovel.functionx.xcard.store

/** The scanned card's wallet: its assets and its NFTs in two tabs, and the way to the settings. */
class WalletFragment : Fragment(R.layout.fragment_wallet_list) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Fragment constructor's layout id has already inflated the view, so the binding only
        // binds to it and does not inflate again.
        val binding = FragmentWalletListBinding.bind(view)
        binding.toolbar.setNavigationOnClickListener {
            store.dispatch(NavigationAction.PopBackTo())
        }
        binding.toolbar.menu.add(R.string.xcard_settings).setOnMenuItemClickListener {
            store.dispatch(NavigationAction.NavigateTo(AppScreen.Setting))
            true
        }
        // Each createFragment call builds a new fragment, because FragmentStateAdapter may destroy
        // pages and recreate them through this method.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) AssetsFragment() else NFTsFragment()
        }
        // attach() needs the adapter to be set first, and position 0 must mean assets in both
        // places.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(if (position == 0) R.string.xcard_assets else R.string.xcard_nfts)
        }.attach()
    }
}
