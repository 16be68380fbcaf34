/*
 * Hosts the wallet's main screen: a pager with one NFT page, one all-chains page and one page per
 * coin in the tab list, plus a header with the legal-currency total, a notice stack and a settings
 * menu. Page index = tab-list index + 2, and the tab strip, the tab-select popup and the
 * page-change listener all rely on that offset. initData builds the pager and tab strip first,
 * then the notice observers and menu, and then starts the wallet service view model, whose balance
 * flow drives the total. Block-query results add or delete pending-transfer notices, and each
 * change ends in noticeNotify, which redraws the notice stack and the menu dot.
 */
package com.ralvovel.functionx.old

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import com.ralvovel.account.User
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.NoticeModel
import com.ralvovel.account.enums.NoticeType
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.common.utils.GsonUtils
import com.ralvovel.common.utils.PreferencesUtil
import com.ralvovel.common.utils.RxUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.FunctionxApp
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.NoticeListActivity
import com.ralvovel.functionx.acitivity.setting.SettingActivity
import com.ralvovel.functionx.adapter.ViewPagerAdapter
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.enums.BlockTaskState
import com.ralvovel.functionx.enums.UpdateState
import com.ralvovel.functionx.listener.AppBarStateChangeListener
import com.ralvovel.functionx.model.AllChainModel
import com.ralvovel.functionx.model.BlockChangedModel
import com.ralvovel.functionx.utils.RateSymbolUtils
import com.ralvovel.functionx.view.AppCompatChangeTextView
import com.ralvovel.functionx.view.MainTabSelectPopupView
import com.ralvovel.functionx.view.StackNumNoticeView
import com.ralvovel.functionx.view.TipsPopupView
import com.ralvovel.functionx.viewmodel.BlockQueryViewModel
import com.ralvovel.functionx.viewmodel.BlockQueryViewModelFactory
import com.ralvovel.functionx.viewmodel.CoinResourcesViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable

import java.math.BigDecimal
import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.fragment_wallet_main.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.FixedTabNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.FixedClipPagerTitleView

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * barStateChangeListener receives bar-state changes and write-permission requests from the NFT
 * page. isFirst chooses between a full coin scan and a merge of stored asset data in
 * checkScanAsset.
 */
class WalletMainFragment(barStateChangeListener: WalletMainListener?, isFirst: Boolean) :
    BaseFragment() {
    /**
     * The no-argument constructor lets the framework recreate the fragment; a recreated instance
     * has no listener and isFirst set to false.
     */
    constructor() : this(null, false)

    /**
     * Pager pages in display order: NFT at 0, all chains at 1, then one WalletCoinFragment per
     * tabList entry; its size is always tabList.size + 2 after initMagicIndicator.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private lateinit var viewModel: WalletServiceViewModel

    /**
     * Coins in tab order, loaded from the "chain_cache_tab" resource or, if that yields nothing,
     * from every Coin value.
     */
    val tabList: MutableList<Coin> = ArrayList()

    private lateinit var mBlockQueryViewModel: BlockQueryViewModel
    var barStateChangeListener: WalletMainListener? = barStateChangeListener
    var isFirst = isFirst

    /**
     * Position relative to the coin tabs, passed to the tab-select popup; onPageSelected stores
     * position - 2, so page 0 gives -2, page 1 gives -1 and page 3 gives 1.
     */
    private var mSelectPosition = 0

    /**
     * Allows one strip scroll to the navigator's offset on the first page-scroll event when no
     * first-run animation exists.
     */
    private var isOffsetX = true
    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_main
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {

    }

    var disposable: Disposable? = null
    /**
     * Order matters here: the navigator must exist before initMagicIndicator uses it, and the
     * pager must be built before the tab-select click handler reads vpChain.
     */
    override fun initData() {
        mFixedTabNavigator =  FixedTabNavigator(mContext)
        initMagicIndicator()
        initNoticeView()
        initMenu()
        // With no stored user the name view keeps its layout text.
        val userInfo = User.getUserInfo()
        if (userInfo != null) {
            requireView().findViewById<AppCompatTextView>(R.id.tvName).setText("@" + userInfo.userName)
        }
        // The service view model opens its socket here and closes it in onDestroy.
        viewModel = WalletServiceViewModelFactory.getFactory()
            .create(WalletServiceViewModel::class.java)
        viewModel.startWebSocketConnect()
        // The stored batch number is parsed as an Int; 0 means coin resources are not ready yet,
        // so scanning waits for the resource view model to report SUCCESS.
        val batchNum = PreferencesUtil.getStringData(
            FunctionxApp.getContext(),
            "coin_resources_v1",
            "batch_num_101"
        )
        if (batchNum.toInt() == 0) {
            CoinResourcesViewModel.getInstance().stateLiveData.observe(this) { state: UpdateState ->
                if (state == UpdateState.SUCCESS) {
                    checkScanAsset()
                }
            }
        } else {
            checkScanAsset()
        }
        requireView().findViewById<AppCompatChangeTextView>(R.id.tvMoney).setType(AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE)
        // The balance flow is collected only while the fragment is at least STARTED, and
        // collection restarts when it returns to that state.
        lifecycleScope.launch {
            viewModel.mChainDataShared.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Sums every balance entry of every map value on the IO dispatcher; for
                    // example, entries "1.50" and "2.5" add to 4.00, which toPlainString renders
                    // as "4.00".
                    val allLegalBalance = withContext(Dispatchers.IO) {
                        var all = BigDecimal.ZERO
                        for (pair in it) {
                            pair.value.forEach { balanceDTO ->
                                all = all.add(BigDecimal(balanceDTO.allLegalBalance))
                            }

                        }
                        return@withContext all
                    }
                    // lastMonney holds the last rendered total, so an unchanged sum does not
                    // restart the change animation; it starts as "0", so a first total equal to
                    // BigDecimal.ZERO with scale 0 leaves the view untouched, while "0.00" does
                    // not match and is written.
                    if (lastMonney != allLegalBalance.toPlainString()) {
                        // compareTo ignores scale, so 0, 0.00 and 0.000 all show the currency
                        // symbol followed by the empty-state text.
                        if (allLegalBalance.compareTo(BigDecimal.ZERO) == 0) {
                            requireView().findViewById<AppCompatChangeTextView>(R.id.tvMoney)
                                .setText(RateSymbolUtils.getInstance().symbol + " " + getString(R.string.null_state))
                        } else {
                            requireView().findViewById<AppCompatChangeTextView>(R.id.tvMoney).setChangeText(
                                allLegalBalance.toPlainString()
                            )
                        }
                        lastMonney = allLegalBalance.toPlainString()
                    }
                }
        }

        // Maps app-bar states to bar states for the host: EXPANDED gives NONE, COLLAPSED gives
        // GARY, and intermediate states change nothing.
        requireView().findViewById<AppBarLayout>(R.id.abl_appbar).addOnOffsetChangedListener(object :
            AppBarStateChangeListener() {
            override fun onOffsetChanged(verticalOffset: Int, appBarLayout: AppBarLayout?) {
            }

            override fun onStateChanged(
                appBarLayout: AppBarLayout?,
                state: State?
            ) {
                when (state) {
                    State.EXPANDED -> {
                        barStateChangeListener?.changBarState(BARSTATE.NONE)
                    }

                    State.COLLAPSED -> {
                        barStateChangeListener?.changBarState(BARSTATE.GARY)
                    }
                    else -> {

                    }
                }

            }
        })
        // The host starts in NONE before any app-bar state arrives.
        barStateChangeListener?.changBarState(BARSTATE.NONE)

        // Taken once here; onPageSelected updates it afterwards, and the popup receives the value
        // current at each click.
        mSelectPosition = getSelectPosition()
        requireView().findViewById<RelativeLayout>(R.id.rl_layout_back).setOnClickListener {
            // The arrow turns to 180 degrees on open and from 180 to 360 on close; fillAfter holds
            // each end angle between the two animations.
            iv_arrow.startAnimation(angleMarkRotateAnimation(0F, 180F))
            val tabSelectPopupView =
                MainTabSelectPopupView(mContext)
            // The popup lists coin tabs without the two fixed pages, so its positions are
            // converted with + 2 when selecting a page.
            tabSelectPopupView.setTabSelectCallback(object :
                MainTabSelectPopupView.TabSelectCallback {
                override fun onCloseTab() {
                    iv_arrow.startAnimation(
                        angleMarkRotateAnimation(
                            180F,
                            360F
                        )
                    )
                }

                override fun onItemClick(pos: Int) {
                    vpChain.setCurrentItem(pos + 2)
                }

                // Called after the popup reorders tabs under the same "chain_cache_tab" key that
                // initTabData reads; existing pages are reused and given new coins instead of
                // being rebuilt.
                override fun onItemSwapped(position: Int) {
                    // -1 makes the next onPageSelected pick a default previous title, since the
                    // old title index may no longer match the new order.
                    oldPosition = -1
                    // The coin shown before the reorder is captured before tabList is reloaded, so
                    // its page can be found again afterwards.
                    val selectPosition = getSelectPosition()
                    var mSelectCoin: Coin? = null
                    if (selectPosition != -1) {
                        mSelectCoin = tabList.get(selectPosition)
                    }

                    // The page count is not rebuilt, so the reloaded list must keep the same
                    // length; tabList.get(i - 2) below reads one entry per existing coin page.
                    initTabData()
                    mFixedTabNavigator.notifyDataSetChanged()
                    vpChain.setCurrentItem(position + 2)
                    for (i in 0..(tabList.size + 1)) {
                        when (i) {
                            0 -> {
                            }

                            1 -> {
                                // When the all-chains page stays selected, the strip scroll is
                                // restored after 50 ms on the main dispatcher, letting the
                                // navigator finish its refresh first.
                                if (vpChain.currentItem == i) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        // Short delay before restoring the tab strip scroll
                                        delay(50)
                                        mFixedTabNavigator.setScrollTo(mFixedTabNavigator.getOffsetX())
                                    }

                                }
                                // Page 1 is always the WalletAllChainFragment created in
                                // initMagicIndicator, so the cast matches and the page reloads its
                                // list.
                                val item = mViewPagerAdapter!!.getItem(i) as WalletAllChainFragment
                                item.upDataList()
                            }

                            else -> {

                                val walletCoinFragment =
                                    mViewPagerAdapter!!.getItem(i) as WalletCoinFragment

                                val coin = tabList.get(i - 2)
                                // If the coin that was on screen now sits at page i, that page is
                                // selected 50 ms later; this overrides the position + 2 selection
                                // above, so the same coin stays visible.
                                if (mSelectCoin == coin) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        // Short delay before reselecting the previously selected coin page
                                        delay(50)
                                        vpChain.setCurrentItem(i)
                                    }
                                }
                                // Each coin page is pointed at the coin now at its index, e.g.
                                // page 4 gets tabList[2].
                                walletCoinFragment.changeData(coin)
                            }
                        }

                    }
                }

            }).setSelectPosition(mSelectPosition).setCacheType("chain_cache_tab").createView()
            tabSelectPopupView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FAF4F4F4))
                .setOnDismissListener(object :
                    BasePopupWindow.OnDismissListener() {
                    override fun onDismiss() {
                    }
                }).showPopupWindow()
        }

    }

    /**
     * Maps the pager position to a coin-tab index: pages 0 and 1 both give -1, and page 5 gives 3.
     */
    fun getSelectPosition(): Int {
        var selectIndex = 0
        when (vpChain.currentItem) {
            0 -> {
                selectIndex = -1
            }

            1 -> {
                selectIndex = -1
            }

            else -> {
                selectIndex = vpChain.currentItem - 2
            }
        }
        return selectIndex
    }

    /**
     * Rotates around the view's centre over 100 ms; fillAfter keeps the final angle once the
     * animation ends.
     */
    fun angleMarkRotateAnimation(from: Float, to: Float): RotateAnimation {
        val rotateAnimation = RotateAnimation(
            from, to,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.duration = 100
        rotateAnimation.fillAfter = true;
        return rotateAnimation;
    }


    /**
     * Plain-string form of the last total written to tvMoney, compared in the balance collector.
     */
    var lastMonney = "0";
    /**
     * A first start scans every coin; otherwise already stored asset data is merged.
     */
    private fun checkScanAsset() {
        if (isFirst) {
            viewModel.scanAllCoin()
        } else {
            viewModel.mergeAllAssetData()
        }
    }


    /**
     * True when the database holds at least one transaction in PENDING state.
     */
    fun loadingViewShow(): Boolean {
        val transactionModels = WalletDaoManager.getInstance()
            .queryAllTransaction(BlockState.PENDING.state)
        return transactionModels.size > 0
    }

    private fun initMenu() {
        menuTipsDot()
        // The button dims to half opacity while the popup is shown; the popup's dismiss listener
        // restores it.
        rl_main_setting.setOnClickListener {
            rl_main_setting.alpha = 0.5F
            showSettingPopWindow()
        }
    }

    /**
     * Returns early when the fragment has no view or the dot is not in it, so calls from
     * noticeNotify before or after the view's lifetime do nothing.
     */
    private fun menuTipsDot() {
        if (view?.findViewById<View>(R.id.v_tips_set) == null) return
        // The dot shows for pending transactions, unread notices or a wallet that is not backed
        // up; only when none of these holds is it hidden.
        if (isNoticeState() || !isBackups()) {
            v_tips_set.visibility = View.VISIBLE
        } else {
            v_tips_set.visibility = View.GONE
        }
    }


    /**
     * Without stored user info the wallet counts as not backed up.
     */
    private fun isBackups(): Boolean {
        val userInfo = User.getUserInfo()
        return userInfo?.isBackups ?: false
    }

    /**
     * True when any transaction is pending or queryNoticeNoRrad returns at least one entry.
     */
    private fun isNoticeState(): Boolean {
        val showLoadView = loadingViewShow()
        val queryNoticeMsg = WalletDaoManager.getInstance().queryNoticeNoRrad()
        return showLoadView || queryNoticeMsg.size > 0
    }

    /**
     * The popup is inflated fresh on each click, so its dot and icon reflect the state at the
     * moment it opens.
     */
    private fun showSettingPopWindow() {
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.layout_main_setting_pop, null)
        val layoutNotice: LinearLayout = inflate.findViewById(R.id.layoutNotice)
        val layoutSetting: LinearLayout = inflate.findViewById(R.id.layoutSetting)
        val ivSettingsIcon: AppCompatImageView = inflate.findViewById(R.id.iv_settings_icon)
        val vTipsSet: View = inflate.findViewById(com.ralvovel.functionxBeta.R.id.v_tips_set)
        // In the popup the dot tracks notice state only; backup state is shown by the settings
        // icon instead.
        vTipsSet.visibility = if (isNoticeState()) View.VISIBLE else View.GONE
        setBackUpsIcon(ivSettingsIcon)
        // The popup scales in right-to-left and top-to-bottom, each over 200 ms, anchored at the
        // settings button.
        val tipsPopupView = TipsPopupView(mContext)
        tipsPopupView.apply {
            this.contentView = inflate
        }.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent))
            .setShowAnimation(AnimationHelper.asAnimation().withScale(ScaleConfig.RIGHT_TO_LEFT.duration(200)).withScale(
                ScaleConfig.TOP_TO_BOTTOM.duration(200)).toShow()
            ).showPopupWindow(rl_main_setting)

        // Each menu item dismisses the popup before starting its activity, which also fires the
        // dismiss listener that resets the alpha.
        layoutSetting.setOnClickListener {
            tipsPopupView.dismiss()
            startActivity(Intent(mContext, SettingActivity::class.java))

        }
        layoutNotice.setOnClickListener {
            tipsPopupView.dismiss()
            startActivity(Intent(mContext, NoticeListActivity::class.java))
        }

        tipsPopupView.setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                rl_main_setting.alpha = 1F
            }
        })
    }

    /**
     * A backed-up wallet gets the plain settings icon; otherwise the notify variant is shown.
     */
    fun setBackUpsIcon(ivSettingsIcon: AppCompatImageView) {
        if (isBackups()) {
            ivSettingsIcon.setBackgroundResource(R.drawable.icon_main_settings_2)
        } else {
            ivSettingsIcon.setBackgroundResource(R.drawable.settings_notify)
        }
    }

    var mViewPagerAdapter: ViewPagerAdapter? = null
    lateinit var walletNftFragment: WalletNftFragment

    /**
     * Rebuilds tabList in place, so other holders of this list see the new order.
     */
    fun initTabData() {
        tabList.clear()
        try {
            // The cached JSON array is parsed into Coin values; any parse or query exception is
            // printed and leaves the list empty.
            val query = WalletDaoManager.getInstance().queryResource("chain_cache_tab")
            if (!query.isNullOrEmpty()) {
                var fromJson = GsonUtils.fromJson<ArrayList<Coin>>(
                    query,
                    object : TypeToken<ArrayList<Coin>>() {}.type
                )
                tabList.addAll(fromJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // An empty or unreadable cache falls back to every Coin value in declaration order.
        if (tabList.size <= 0) {
            tabList.addAll(Coin.values().toMutableList())
        }
    }

    lateinit var mFixedTabNavigator: FixedTabNavigator
    /**
     * Builds the pages, the pager adapter, the tab strip and its page listener, then selects the
     * all-chains page and, once per install, plays the strip scroll hint.
     */
    fun initMagicIndicator() {
        initTabData()
        walletNftFragment =
            WalletNftFragment(object : WalletNftFragment.WalletNftFragmentListener {
                override fun checkWritePermission() {
                    barStateChangeListener?.checkWritePermission()
                }
            })
        fragments.clear()
        // With three coins, i runs from 0 to 4, giving five pages: NFT, all chains and three coin
        // pages.
        for (i in 0..(tabList.size + 1)) {
            when (i) {
                0 -> {
                    fragments.add(walletNftFragment)
                }

                1 -> {
                    val allChainFragment = WalletAllChainFragment()
                    // A row tap on the all-chains page finds the first coin page whose coin equals
                    // the row's coin and switches to it; with no match the page stays.
                    allChainFragment.setOnItemClickListener { adapter, view, position ->
                        val datum = adapter.data[position] as AllChainModel

                        for (it in fragments.indices) {
                            val fragment = fragments[it]
                            if (fragment is WalletCoinFragment) {
                                if (fragment.coin == datum.coin) {
                                    vpChain.currentItem = it
                                    return@setOnItemClickListener
                                }
                            }

                        }


                    }
                    fragments.add(allChainFragment)
                }

                else -> {
                    val walletCoinFragment = WalletCoinFragment()
                    val bundle = Bundle()
                    // Each coin page reads its coin from the "key_coin" argument, so tabList[i -
                    // 2] must be Serializable.
                    bundle.putSerializable("key_coin", tabList[i - 2])
                    walletCoinFragment.arguments = bundle
                    fragments.add(walletCoinFragment)
                }
            }
        }

        mViewPagerAdapter =
            ViewPagerAdapter(childFragmentManager, fragments)
        vpChain.adapter = mViewPagerAdapter
        // Up to 10 pages on each side stay alive, so the coin fragments touched in onItemSwapped
        // and onPageSelected usually keep their views.
        vpChain.offscreenPageLimit = 10

        // Right padding is the screen width minus 100 dp; on a 1080 px screen at density 3 that is
        // 1080 - 300 = 780 px.
        mFixedTabNavigator.setRightPadding(
            UIUtil.getScreenWidth(mContext) - DensityUtils.dp2px(
                context,
                100f
            )
        )
        // One title per fragment; the two fixed pages get text titles, and coin pages get the
        // coin's black and white images with empty text.
        mFixedTabNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getTitleView(
                context: Context,
                i: Int
            ): IPagerTitleView {
                val clipPagerTitle: FixedClipPagerTitleView
                when (i) {
                    0 -> {
                        clipPagerTitle = FixedClipPagerTitleView(
                            context,
                            -1,
                            -1,
                            32
                        )
                    }

                    1 -> {
                        clipPagerTitle = FixedClipPagerTitleView(
                            context,
                            -1,
                            -1,
                            32
                        )
                    }

                    else -> {
                        clipPagerTitle = FixedClipPagerTitleView(
                            context,
                            tabList[i - 2].chainBlackImg,
                            tabList[i - 2].chainWhiteImg,
                            32
                        )
                    }

                }
                // The given text colour is used for unselected titles; setClipColor gives the part
                // under the indicator white.
                clipPagerTitle.setTextColor(Color.parseColor("#33080A32"))
                clipPagerTitle.setClipColor(Color.WHITE) //前景色、
                when (i) {
                    0 -> {
                        clipPagerTitle.setText("NFT")
                    }

                    1 -> {
                        clipPagerTitle.setText("ALL CHAINS")
                    }

                    else -> {
                        clipPagerTitle.setText("")
                    }
                }
                clipPagerTitle.setTextSize(DensityUtils.dip2px(context, 14f).toFloat())
                // Tapping a title selects its page, which runs onPageSelected below.
                clipPagerTitle.setOnClickListener {
                    vpChain.currentItem = (i)
                }
                return clipPagerTitle
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = Color.parseColor("#080A32")
                return indicator
            }
        }
        val indicator = magic_indicator
        indicator.setNavigator(mFixedTabNavigator)
        // Syncs the magic indicator with the pager and swaps short and long title texts as pages
        // change.
        val mPageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // While the first-run hint is playing, scrolling to any page but 1 cancels it;
                // otherwise, with no hint animator, the first scroll event moves the strip to its
                // offset once.
                if (isAnimator && position != 1) {
                    mValueAnimator?.cancel()
                } else if (mValueAnimator == null && isOffsetX) {
                    mFixedTabNavigator.setScrollTo(mFixedTabNavigator.getOffsetX())
                    isOffsetX = false
                }
                magic_indicator.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )

            }

            // Runs for taps, swipes and setCurrentItem calls alike.
            override fun onPageSelected(position: Int) {
                mSelectPosition = position - 2
                // Only the selected coin page gets true; every other coin page gets false.
                for (i in fragments.indices) {
                    val object_ = fragments[i]
                    if (object_ is WalletCoinFragment) {
                        object_.changeUpdata(position == i)
                    }
                }

                val pagerTitleView =
                    mFixedTabNavigator.getPagerTitleView(position)
                if (pagerTitleView != null) {
                    val clipPagerTitle =
                        pagerTitleView as FixedClipPagerTitleView
                    // The selected title gets its long text: "NFT ASSETS", "ALL CHAINS" or the
                    // coin's describe value.
                    when (position) {
                        0 -> {
                            clipPagerTitle.setText("NFT ASSETS")
                            // After a reset to -1, page 0 treats page 1 as the previous title and
                            // every other page treats page 0 that way, so the cast below always
                            // has a view.
                            if (oldPosition == -1) {
                                oldPosition = 1
                            }

                        }

                        1 -> {
                            clipPagerTitle.setText("ALL CHAINS")
                            if (oldPosition == -1) {
                                oldPosition = 0
                            }
                        }

                        else -> {
                            clipPagerTitle.setText(tabList.get(position - 2).describe)
                            if (oldPosition == -1) {
                                oldPosition = 0
                            }
                        }
                    }
                    // The previous title returns to its short text; e.g. going from page 1 to page
                    // 3 sets page 3 to tabList[1].describe and page 1 to "ALL".
                    val oldpagerTitleView =
                        mFixedTabNavigator.getPagerTitleView(
                            oldPosition
                        )

                    val oldclipPagerTitle =
                        oldpagerTitleView as FixedClipPagerTitleView
                    when (oldPosition) {
                        0 -> {
                            oldclipPagerTitle.setText("NFT")
                        }

                        1 -> {
                            oldclipPagerTitle.setText("ALL")
                        }

                        else -> {
                            oldclipPagerTitle.setText("")
                        }
                    }


                    // oldPosition is updated only when the new title view exists, so a missing
                    // view keeps the earlier title as the one to shrink next time.
                    oldPosition = position
                }
                magic_indicator.onPageSelected(position)
                // After 200 ms on the timer's own thread, the NFT page refreshes if page 0 was
                // selected; the timer then cancels itself, so each selection uses one short-lived
                // thread.
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        if (position == 0) {
                            walletNftFragment.upDataNftInfo()
                        }
                        timer.cancel()
                    }
                }, 200)

            }

            override fun onPageScrollStateChanged(state: Int) {
                magic_indicator.onPageScrollStateChanged(state)
            }
        }
        vpChain.addOnPageChangeListener(mPageChangeListener)
        // Listener is attached first, so this initial selection already runs onPageSelected and
        // sets the "ALL CHAINS" title.
        vpChain.setCurrentItem(1)
        val isTabScroll = PreferencesUtil.getBooleanData(mContext, "tabScroll")
        // The "tabScroll" flag is saved right after starting, so the hint plays at most once per
        // stored preferences.
        if (!isTabScroll) {
            // Keyframes 1, 0, 0, 1 over 3 s scroll the strip from its offset to 0, hold there,
            // then return; with an offset of 600 px the scroll goes 600, 0, 0, 600.
            mValueAnimator = ValueAnimator.ofFloat(1f, 0f, 0f, 1f)
            mValueAnimator!!.setDuration(3000)
            mValueAnimator!!.setInterpolator(AccelerateInterpolator())
            mValueAnimator!!.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val curValue = animation.animatedValue as Float
                    mFixedTabNavigator.setScrollTo((mFixedTabNavigator.getOffsetX() * curValue).toInt())
                }
            })
            mValueAnimator!!.start()
            isAnimator = true
            PreferencesUtil.saveBooleanData(mContext, "tabScroll", true)
        }
    }

    /**
     * isAnimator becomes true when the hint starts and is what onPageScrolled checks to cancel it.
     */
    private var isAnimator = false
    private var mValueAnimator: ValueAnimator? = null
    /**
     * Starts the block query task before observing its results, then draws the notice stack once
     * from the database.
     */
    private fun initNoticeView() {
        mBlockQueryViewModel = BlockQueryViewModelFactory.getFactory()
            .create(BlockQueryViewModel::class.java)
        mBlockQueryViewModel?.startQueryTask()
        getBlockHashResult()
        noticeNotify()
        requireView().findViewById<StackNumNoticeView>(R.id.main_notice).setOnClickListener {
            val itMessage = Intent(
                getContext(),
                NoticeListActivity::class.java
            )
            // key_type 1 is passed when opening the list from the notice stack; the settings popup
            // opens the same activity without it.
            itMessage.putExtra("key_type", 1)
            startActivity(itMessage)
        }
    }

    /**
     * Handles block-query results: new builds add pending-transfer notices, SUCCESS removes
     * notices for confirmed hashes, and other states are ignored.
     */
    private fun getBlockHashResult() {
        mBlockQueryViewModel?.getBlockHashResult()?.observeForever { model: BlockChangedModel ->
            run {
                val taskState = model.taskState
                val transactionList = model.transactionModel
                when (taskState) {
                    BlockTaskState.NEW_BUILD, BlockTaskState.CROSS_CHAIN_BUILD -> {
                        // A build result with no transaction list is dropped before any database
                        // work.
                        if (transactionList == null) return@observeForever
                        Observable.create { emitter: ObservableEmitter<Boolean> ->
                            val transactionModels =
                                WalletDaoManager.getInstance()
                                    .queryAllTransaction(BlockState.PENDING.state) ?: ArrayList()
                            // With no pending transactions stored, the stream completes without
                            // emitting, so noticeNotify is not called.
                            if (transactionModels.size <= 0) {
                                emitter.onComplete()
                                return@create
                            }
                            for (transactionModel in transactionList) {
                                val hash = transactionModel.hash
                                // Only hashes without a pending notice get one, so repeated build
                                // results for the same transaction add a single notice.
                                if (isTransactionHash(hash!!)) {
                                    val noticeModel = NoticeModel()
                                    noticeModel.msgType = NoticeType.TRANSFER_PENDING.noticeId
                                    noticeModel.transactionModel = transactionModel
                                    WalletDaoManager.getInstance().addNoticeMsg(noticeModel)
                                }
                            }
                            // The single emission triggers noticeNotify through doOnNext.
                            emitter.onNext(true)
                            emitter.onComplete()
                        }.compose(RxUtils.rxSchedulerHelper()).doOnNext { aBoolean: Boolean -> noticeNotify() }
                            .subscribe()
                    }

                    // Every pending notice whose transaction hash appears in this result is
                    // deleted; the mapped false values are not used.
                    BlockTaskState.SUCCESS -> {
                        val mNoticeModels =
                            WalletDaoManager.getInstance().queryPendingNoticeMsg()
                        Observable.fromIterable(mNoticeModels).map { noticeModel: NoticeModel ->
                            val transactionModel = noticeModel.transactionModel
                            if (transactionModel != null) {
                                for (transactionModel1 in transactionList) {
                                    if (transactionModel1.hash == transactionModel.hash) {
                                        WalletDaoManager.getInstance()
                                            .deleteNotice(noticeModel.id)
                                    }
                                }
                            }
                            false
                        }.compose(RxUtils.rxSchedulerHelper()).doOnComplete {
                            // The stack is redrawn on completion only if the fragment is resumed;
                            // onResume redraws it otherwise.
                            if (isResumed) {
                                noticeNotify()
                            }
                        }.subscribe()
                    }

                    else -> {
                    }
                }
            }
        }

    }

    /**
     * True when no pending notice refers to this hash, including when there are no pending notices
     * at all.
     */
    private fun isTransactionHash(hash: String): Boolean {
        val noticeModels = WalletDaoManager.getInstance().queryPendingNoticeMsg()
        if (noticeModels.size <= 0) return true
        for (noticeModel in noticeModels) {
            if (noticeModel.transactionModel.hash == hash) return false
        }
        return true
    }

    private fun addAllNotice(data: List<NoticeModel>) {
        requireView().findViewById<StackNumNoticeView>(R.id.main_notice).addAllData(data)
    }


    /**
     * Refreshes the menu dot and the notice stack from unread notices, then resets the host bar to
     * NONE.
     */
    fun noticeNotify() {
        menuTipsDot()
        val noticeModels = WalletDaoManager.getInstance().queryUnreadNoticeMsg()
        // Stops only when the fragment is not resumed and has no notice view; if either holds, the
        // update continues.
        if (!isResumed && view?.findViewById<StackNumNoticeView>(R.id.main_notice) == null) return
        addAllNotice(noticeModels)

        // The unread query runs again here; a non-empty result shows the stack, an empty one hides
        // it, and both redraw.
        if (WalletDaoManager.getInstance().queryUnreadNoticeMsg().size > 0) {
            requireView().findViewById<StackNumNoticeView>(R.id.main_notice).visibility = View.VISIBLE
            requireView().findViewById<StackNumNoticeView>(R.id.main_notice).notifyDataSetChanged()
        } else {
            requireView().findViewById<StackNumNoticeView>(R.id.main_notice).visibility = View.GONE
            requireView().findViewById<StackNumNoticeView>(R.id.main_notice).notifyDataSetChanged()
        }
        barStateChangeListener?.changBarState(BARSTATE.NONE)

    }

    /**
     * Notices and the menu dot refresh on every resume.
     */
    override fun onResume() {
        super.onResume()
        noticeNotify()
        menuTipsDot()
        // The first resume only sets isStart, since initData has just started loading assets;
        // later resumes ask the service to refresh all balances.
        if (isStart) {
            viewModel.upDataAllBalance()
        } else {
            isStart = true
        }
    }

    var isStart = false;


    /**
     * WHITE when the notice stack is visible, GARY when it is hidden or gone.
     */
    fun getBarState(): BARSTATE {
        if (requireView().findViewById<StackNumNoticeView>(R.id.main_notice).visibility == View.VISIBLE) {
            return BARSTATE.WHITE
        } else {
            return BARSTATE.GARY
        }
    }


    /**
     * Bar states sent to the host through WalletMainListener.
     */
    enum class BARSTATE {
        WHITE, GARY, NONE
    }

    /**
     * Host callbacks: bar-state changes from the app bar and notices, and write-permission
     * requests from the NFT page.
     */
    interface WalletMainListener {
        fun changBarState(barstate: BARSTATE)
        fun checkWritePermission()
    }

    /**
     * Closes the socket opened in initData and disposes disposable if one was set.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.closeWebSocketConnect()
        disposable?.dispose()
    }

    /**
     * Pager index whose title currently shows its long text; -1 tells onPageSelected to pick a
     * default.
     */
    var oldPosition = 0

    /**
     * Runs the NFT page's download on a new thread; walletNftFragment is set in
     * initMagicIndicator, so initData must have run first.
     */
    fun downloadFile(){
        Thread{
            walletNftFragment.downLoadFile()
        }.start()
    }
}
