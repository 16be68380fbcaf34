/*
 * Builds a tabbed wallet screen with one WalletChildFragment page in a ViewPager for each coin
 * that the WalletHomeTabView returns. Each page gets that coin's node chain type as its "key_data"
 * argument. The tab view and the pager drive each other: tab events set the pager item, and pager
 * scroll and selection events go back to the tab view. Each page selection updates the global
 * Constant.SelectChainType and calls changeChain on that page. A popup lets the user jump to a tab
 * or reorder the tabs, and after a reorder every page is given the coin now at its index.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.ViewPagerAdapter
import com.ralvovel.functionx.constant.Constant
import com.ralvovel.functionx.view.MainTabSelectPopupView
import com.ralvovel.functionx.view.WalletHomeTabView
import razerdp.basepopup.BasePopupWindow

/**
 * The listener is passed unchanged to every child page and may be null.
 */
class WalletFragment(var barStateChangeListener: OverViewFragment.WalletMainListener? = null) :
    BaseFragment() {
    /**
     * Kept so that the reorder callback can fetch pages by index through the adapter.
     */
    var mViewPagerAdapter: ViewPagerAdapter? = null
    override fun getLayoutId(): Int = R.layout.fragment_wallet
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initMagicIndicator()
    }

    override fun initData() {
    }

    override fun lazyInit() {
        super.lazyInit()
    }

    /**
     * Pages are appended in the order of the tab coin list at build time. Both onPageSelected and
     * downloadFile rely on a list index matching a pager position.
     */
    val fragments: MutableList<Fragment> = ArrayList()
    /**
     * The last position reported by onPageSelected, starting at 0. It preselects the popup's item
     * and picks the page for downloadFile.
     */
    private var mSelectPosition = 0
    /**
     * Uses requireView, so it only works once the fragment's view exists, which is why initView
     * calls it.
     */
    fun initMagicIndicator() {
        val mTabList = requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab).getTabCoinList()
        for (data in mTabList) {
            val fragment = WalletChildFragment(barStateChangeListener)
            val args = Bundle()
            args.putSerializable("key_data", FunctionxNodeConfig.getInstance().getNodeChainType(data))
            fragment.arguments = args
            fragments.add(fragment)
        }
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragments)
        mViewPagerAdapter = viewPagerAdapter
        requireView().findViewById<ViewPager>(R.id.vp2_wallet).adapter = viewPagerAdapter
        // Sets the limit to the number of Coin values, so every page stays alive as long as there
        // are no more tabs than coins.
        requireView().findViewById<ViewPager>(R.id.vp2_wallet).offscreenPageLimit =
            Coin.values().size
        requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
            .setWalletHomeTabListener(object :
                WalletHomeTabView.WalletHomeTabListener {
                // The tab view drives the pager here, and the pager listener below drives the tab
                // view back.
                override fun onSelectCurrentItem(index: Int, smoothScroll: Boolean) {
                    requireView().findViewById<ViewPager>(R.id.vp2_wallet)
                        .setCurrentItem(index, smoothScroll)
                }

                override fun onTabClickListener() {
                    val tabSelectPopupView =
                        MainTabSelectPopupView(mContext)
                    tabSelectPopupView.setTabSelectCallback(object :
                        MainTabSelectPopupView.TabSelectCallback {
                        // Reads the selected coin before notifyDataSetChanged, because afterwards
                        // the old index may point at a different coin. For example, with tabs
                        // [A,B,C] and B selected at index 1, a swap to [B,A,C] moves the pager to
                        // index 0. Pages 0 to 2 then receive B, A and C through changeChain. The
                        // fragments stay where they are; only the chain each one shows changes.
                        override fun onItemSwapped(position: Int) {
                            val mOldTabList =
                                requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
                                    .getTabCoinList()
                            val selectPosition =
                                requireView().findViewById<ViewPager>(R.id.vp2_wallet).currentItem
                            val mSelectCoin = mOldTabList[selectPosition]
                            requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
                                .notifyDataSetChanged()
                            val mNewTabList =
                                requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
                                    .getTabCoinList()
                            for (index in mNewTabList.indices) {
                                val fragment: WalletChildFragment =
                                    mViewPagerAdapter?.getItem(index) as WalletChildFragment
                                var data = mNewTabList[index]
                                if (mSelectCoin == data) {
                                    requireView().findViewById<ViewPager>(R.id.vp2_wallet)
                                        .setCurrentItem(
                                            index,
                                            false
                                        )
                                }
                                fragment.changeChain(data)
                            }
                        }

                        override fun onItemClick(position: Int) {
                            requireView().findViewById<ViewPager>(R.id.vp2_wallet)
                                .setCurrentItem(position, false)
                        }

                        // Turns the tab arrow from 180 to 360 degrees when the popup's tabs close.
                        override fun onCloseTab() {
                            requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
                                .startArrowAnimation(180f, 360f)
                        }
                    }).setSelectPosition(mSelectPosition).setCacheType("chain_cache_wallet_tab")
                        .createView()
                    tabSelectPopupView.setBackgroundColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_FAF4F4F4
                        )
                    )
                        .setOnDismissListener(object :
                            BasePopupWindow.OnDismissListener() {
                            override fun onDismiss() {
                            }
                        }).showPopupWindow()
                }
            })
        // The pager drives the tab view, so swipes move the tab indicator.
        requireView().findViewById<ViewPager>(R.id.vp2_wallet).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
                    .onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
            }

            override fun onPageSelected(position: Int) {
                mSelectPosition = position
                // This global is written on every page change, so other code always sees the chain
                // of the visible tab.
                Constant.SelectChainType =
                    FunctionxNodeConfig.getInstance().getNodeChainType(mTabList[mSelectPosition])
                requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
                    .onPageSelected(position)
                val fragment: WalletChildFragment =
                    fragments[position] as WalletChildFragment
                fragment.changeChain(mTabList[position])
            }

            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager.SCROLL_STATE_DRAGGING ->                     //开始拖动时,把tabView同步到当前页面
                        requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
                            .setCurrentItem(
                                requireView().findViewById<ViewPager>(R.id.vp2_wallet).currentItem
                            )
                }
                // Every scroll state is forwarded, including dragging, which first resyncs the tab
                // above.
                requireView().findViewById<WalletHomeTabView>(R.id.htv_home_tab)
                    .onPageScrollStateChanged(state)
            }
        })

        //设置默认值
        Constant.SelectChainType = FunctionxNodeConfig.getInstance().getNodeChainType(mTabList[0])
    }

    /**
     * Delegates to the page at mSelectPosition. It assumes the pages list is still in pager order.
     */
    fun downloadFile() {
        val fragment: WalletChildFragment =
            fragments[mSelectPosition] as WalletChildFragment
        fragment.downloadFile1()
    }
}
