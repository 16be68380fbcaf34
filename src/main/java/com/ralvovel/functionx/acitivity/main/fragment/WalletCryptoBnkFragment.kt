/*
 * Shows a row of chain tabs above a ViewPager of dapp list pages. Page 0 is the all-chains page
 * (coin null), and pages 1..n map to tabList, which is loaded from a cached JSON resource or falls
 * back to six default coins. initData first builds the pager and navigator through
 * initMagicIndicator, then wires three launcher buttons and a popup that jumps between tabs or
 * reloads them after a reorder. The page change listener forwards pager events to the
 * MagicIndicator and swaps tab titles so the selected tab shows text. oldPosition and
 * mSelectPosition are shared between that listener and the popup callbacks, and a page index is
 * the tabList index plus one.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.GsonUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.bridge.LaunchCrossChainBridgeActivity
import com.ralvovel.functionx.acitivity.swap.ZrxSwapActivity
import com.ralvovel.functionx.adapter.ViewPagerAdapter
import com.ralvovel.functionx.view.MainTabSelectPopupView
import com.ralvovel.functionx.xcard.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.FixedTabNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.FixedClipPagerTitleView
import razerdp.basepopup.BasePopupWindow

class WalletCryptoBnkFragment : BaseFragment() {

    /**
     * Built once in initMagicIndicator and null before it runs; onItemSwapped reuses its fragments
     * instead of creating a new adapter.
     */
    var mViewPagerAdapter: ViewPagerAdapter? = null

    /**
     * Pager index of the tab whose title was last expanded; -1 tells onPageSelected there is no
     * earlier title to collapse.
     */
    var oldPosition = 0

    /**
     * Assigned in initMagicIndicator before the page listener is added, because onPageSelected
     * reads it.
     */
    lateinit var mFixedTabNavigator: FixedTabNavigator


    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_cryptobnk
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
    }

    /**
     * initMagicIndicator must run first, since the pager and adapter it sets up are read by
     * getSelectPosition and the popup callbacks.
     */
    override fun initData() {
        initMagicIndicator()
        requireView().findViewById<View>(R.id.layout_xcard).setOnClickListener {
            startActivity(Intent(mContext, MainActivity::class.java))
        }
        requireView().findViewById<View>(R.id.layout_swap).setOnClickListener {
            startActivity(Intent(mContext, ZrxSwapActivity::class.java))
        }
        requireView().findViewById<View>(R.id.layout_bridge).setOnClickListener {
            startActivity(Intent(mContext, LaunchCrossChainBridgeActivity::class.java))
        }


        // The pager was just set to page 0, so this normally yields -1.
        mSelectPosition = getSelectPosition()

        requireView().findViewById<RelativeLayout>(R.id.rl_layout_back).setOnClickListener {
            // fillAfter keeps the arrow turned 180 degrees while the popup is open; onCloseTab
            // turns it from 180 to 360, which looks the same as the start.
            requireView().findViewById<ImageView>(R.id.iv_arrow).startAnimation(angleMarkRotateAnimation(0f, 180f))
            val tabSelectPopupView = MainTabSelectPopupView(mContext)
            tabSelectPopupView.setTabSelectCallback(object : MainTabSelectPopupView.TabSelectCallback {
                override fun onItemClick(position: Int) {
                    // Popup positions are tabList indexes, so +1 skips the all-chains page;
                    // position 2 opens page 3.
                    requireView().findViewById<ViewPager>(R.id.vp_dapp_list).setCurrentItem(position + 1)
                }

                override fun onItemSwapped(position: Int) {
                    // The navigator rebuilds its title views, so the old index must not be used to
                    // collapse a stale title.
                    oldPosition = -1
                    // Captures the coin shown before the reload, because a reorder can move it to
                    // another index.
                    val selectPosition = getSelectPosition()
                    var mSelectCoin: Coin? = null
                    if (selectPosition != -1)
                        mSelectCoin = tabList[selectPosition]
                    // Rereads the list from the same cache key that is passed to the popup through
                    // setCacheType.
                    initTabData()
                    mFixedTabNavigator.notifyDataSetChanged()
                    requireView().findViewById<ViewPager>(R.id.vp_dapp_list).setCurrentItem(0)
                    // page 0 is the all-chains page; the following pages map to tabList
                    for (i in 0..tabList.size) {
                        if (i == 0)
                            continue
                        // Reuses the pages made in initMagicIndicator and rebinds each to the coin
                        // now at its slot.
                        val walletDappMusterFragment = mViewPagerAdapter?.getItem(i) as WalletDappMusterFragment
                        if (mSelectCoin == tabList[i - 1]) {
                            // Runs 50 ms later, after the jump to page 0, so the pager lands on
                            // the previously shown coin's new page; if that coin moved from index
                            // 4 to 1, the pager goes to page 2.
                            lifecycleScope.launch(Dispatchers.Main) {
                                delay(50)
                                requireView().findViewById<ViewPager>(R.id.vp_dapp_list).setCurrentItem(i)
                            }
                        }
                        walletDappMusterFragment.mCoin = tabList[i - 1]
                        walletDappMusterFragment.refreshDappData()
                    }
                }

                override fun onCloseTab() {
                    requireView().findViewById<ImageView>(R.id.iv_arrow).startAnimation(angleMarkRotateAnimation(180f, 360f))
                }
            })
                    .setSelectPosition(mSelectPosition)
                    .setCacheType("chain_cache_tab_crypeto").createView()
            // The dismiss listener does nothing; the arrow is turned back only through onCloseTab.
            tabSelectPopupView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FAF4F4F4)).setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {

                }
            })
                    .showPopupWindow()

        }

    }

    private var mSelectPosition = 0

    /**
     * Maps a pager index to a tabList index: page 0 gives -1, and page 3 gives 2.
     */
    fun getSelectPosition(): Int {
        return if (requireView().findViewById<ViewPager>(R.id.vp_dapp_list).currentItem == 0) {
            -1
        } else {
            requireView().findViewById<ViewPager>(R.id.vp_dapp_list).currentItem - 1
        }
    }


    /**
     * The pivot is the view centre (0.5, 0.5 of its own size), and the animation lasts 100 ms.
     */
    fun angleMarkRotateAnimation(fromDegrees: Float, toDegrees: Float): RotateAnimation {
        val rotateAnimation = RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotateAnimation.duration = 100
        rotateAnimation.fillAfter = true
        return rotateAnimation
    }

    /**
     * Clears the list, then parses a JSON array of Coin stored under the cache key. Any exception
     * from the query or the parse is printed and swallowed, which leaves the list empty.
     */
    fun initTabData() {
        tabList.clear()
        try {
            val queryResource = WalletDaoManager.getInstance().queryResource("chain_cache_tab_crypeto")
            if (!queryResource.isNullOrEmpty()) {
                val depositList: ArrayList<Coin> = GsonUtils.fromJson(queryResource, object : TypeToken<ArrayList<Coin>>() {}.type)
                tabList.addAll(depositList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing, empty or unreadable cache falls back to six fixed coins, so the list is not
        // left empty.
        if (tabList.size <= 0) {
            tabList.add(Coin.ETHEREUM)
            tabList.add(Coin.BINANCE_SMART_CHAIN)
            tabList.add(Coin.FX_COIN)
            tabList.add(Coin.FX_RALVOVEL)
            tabList.add(Coin.BITCOIN)
            tabList.add(Coin.POLYGON)
        }


    }

    val tabList = mutableListOf<Coin>()

    /**
     * Creates one page for all chains plus one page per coin, then binds the navigator and the
     * listener to the same pager.
     */
    fun initMagicIndicator() {
        initTabData()
        val fragments = ArrayList<Fragment>()
        // The range 0..size is inclusive and gives size+1 pages; with six coins it makes seven.
        for (i in 0..tabList.size) {
            if (i == 0) {
                fragments.add(WalletDappMusterFragment(null))
                continue
            }
            fragments.add(WalletDappMusterFragment(tabList[i - 1]))
        }
        mViewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragments)

        requireView().findViewById<ViewPager>(R.id.vp_dapp_list).adapter = mViewPagerAdapter
        // Keeps every page alive, so onItemSwapped can fetch and refresh each one through the
        // adapter.
        requireView().findViewById<ViewPager>(R.id.vp_dapp_list).offscreenPageLimit = fragments.size
        mFixedTabNavigator = FixedTabNavigator(mContext)
        // The right padding is the screen width minus 100 dp.
        mFixedTabNavigator.setRightPadding(UIUtil.getScreenWidth(mContext) - DensityUtils.dp2px(context, 100f))
        mFixedTabNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }


            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // The all-chains tab passes -1 for both images, and the chain tabs use the coin's
                // dark and light icons.
                val imgRes = if (index == 0) {
                    FixedClipPagerTitleView(context, -1, -1, 32)
                } else {
                    FixedClipPagerTitleView(context, tabList[index - 1].chainBlackImg, tabList[index - 1].chainWhiteImg, 32)
                }
                imgRes.setTextColor(Color.parseColor("#33080A32"))
                imgRes.setClipColor(Color.WHITE)
                if (index == 0) {
                    imgRes.text = "ALL CHAINS"
                } else {
                    // Chain tabs start as icons only; onPageSelected adds the coin's describe text
                    // when a tab is selected.
                    imgRes.text = ""
                }
                imgRes.textSize = DensityUtils.dip2px(context, 14f).toFloat()
                imgRes.setOnClickListener {
                    // Tapping a title moves the pager, and the pager's listener then updates the
                    // indicator.
                    requireView().findViewById<ViewPager>(R.id.vp_dapp_list).currentItem = index
                }
                return imgRes
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val chgUtilsIndicator = WrapPagerIndicator(context)
                chgUtilsIndicator.fillColor = Color.parseColor("#080A32")
                return chgUtilsIndicator
            }
        })
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = mFixedTabNavigator

        // The pager is linked to the indicator only through this listener, which forwards every
        // event by hand.
        requireView().findViewById<ViewPager>(R.id.vp_dapp_list).addOnPageChangeListener(mPageChangeListener)
        requireView().findViewById<ViewPager>(R.id.vp_dapp_list).currentItem = 0
    }


    private var mPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageSelected(position: Int) {
            // Uses the same mapping as getSelectPosition, so page 0 stores -1.
            mSelectPosition = position - 1
            // If the navigator has not created this title view yet, the titles are left as they
            // are and oldPosition keeps its old value.
            if (mFixedTabNavigator.getPagerTitleView(position) != null) {
                val imgRes = mFixedTabNavigator.getPagerTitleView(position) as FixedClipPagerTitleView
                if (position == 0) {
                    imgRes.text = "ALL CHAINS"
                } else {
                    imgRes.text = tabList[position - 1].describe
                }
                if (oldPosition != -1) {
                    // Collapses the previous title: page 0 shortens to "ALL", and a chain tab goes
                    // back to its icon.
                    val oldPosition1 = mFixedTabNavigator.getPagerTitleView(oldPosition) as FixedClipPagerTitleView
                    if (oldPosition == 0) {
                        oldPosition1.text = "ALL"
                    } else {
                        oldPosition1.text = ""
                    }
                }
                oldPosition = position
            }
            // Called even when the title view was missing, so the indicator position stays in sync
            // with the pager.
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
        }
    }

}
