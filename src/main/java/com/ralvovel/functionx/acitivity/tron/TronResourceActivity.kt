/*
 * Shows the energy and bandwidth of one Tron account as two progress bars, and hosts a freeze tab
 * and an unfreeze tab that swap in a single container. The coin and address arrive as intent
 * extras and are passed to each tab as arguments. An address picker can switch them, which
 * refreshes the bars and the tabs. The freeze tab calls back into this activity to preview a
 * resource change on the bars, scroll the page and run a freeze transaction. That transaction flow
 * closes the activity when it reports back or done.
 */
package com.ralvovel.functionx.acitivity.tron

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.common.utils.DensityUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.factory.TransationResult
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment
import com.ralvovel.functionx.acitivity.transfer.TransactionManager
import com.ralvovel.functionx.base.BaseActivity
import com.ralvovel.functionx.model.PayTransactionModel
import com.ralvovel.functionx.model.TransactionModel
import com.ralvovel.functionx.utils.BalanceUtils
import com.ralvovel.functionx.view.MyClipPagerTitleView

import kotlinx.android.synthetic.main.layout_tron_resource.*

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView

import org.tron.protos.contract.Common

class TronResourceActivity : BaseActivity(), TronFreezeFragment.FreezeFragmentListener {

    /**
     * Created in initMagicIndicator and used by the tab click handlers to move the indicator to
     * the tapped tab.
     */
    lateinit var mFramentContainerHelper: FragmentContainerHelper;
    /**
     * Kept for the whole activity; on an address change it is updated in place through changeData
     * rather than recreated.
     */
    lateinit var freezeFragment: TronFreezeFragment;
    /**
     * Replaced by a new instance whenever another address is picked, because it receives its
     * account only through its arguments.
     */
    lateinit var unFreezeFragment: TronUnFreezeFragment;
    /**
     * Current coin and account, set from the intent in initView and swapped by the address picker;
     * read when building tab arguments and filling the bars.
     */
    lateinit var coinModel: CoinModel;
    lateinit var addressModel: AddressModel;

    override fun getContentViewId(): Int {
        return R.layout.layout_tron_resource
    }

    override fun initView() {
        initToolbar()
        // Both extras must be present and of these types, otherwise the cast throws; initData and
        // changeProgressBar read these fields, so they must be set before either runs.
        coinModel = intent.getSerializableExtra("key_data") as CoinModel
        addressModel = intent.getSerializableExtra("key_data2") as AddressModel
        GlideUtils.dispCirclelayImageView(mContext, R.drawable.ic_energy, ivEnergy)
        changeProgressBar()
        viewSelectAddress.setOnClickListener {
            PublicSelectCoinAndAddressDialogFragment.getInstance(
                TransactionModel(), Coin.TRON, null, null, object : PublicSelectCoinAndAddressDialogFragment.AddressSelectListener {
                    override fun selectBack() {

                    }

                    override fun selectUseAddress(coinModel: CoinModel?, addressModel: AddressModel?) {
                        // Ignores a cancelled or partial selection and re-picking the current
                        // address, so nothing is rebuilt for no change.
                        if (addressModel != null && coinModel != null &&
                            addressModel.address != this@TronResourceActivity.addressModel.address
                        ) {
                            this@TronResourceActivity.addressModel = addressModel
                            this@TronResourceActivity.coinModel = coinModel
                            // The freeze tab is given the newly selected account and the unfreeze
                            // tab is rebuilt for it.
                            freezeFragment.changeData(coinModel, addressModel)
                            // Checked before the field is reassigned: the new unfreeze tab is
                            // swapped into the container only if the old one was attached,
                            // otherwise it appears when its tab is next tapped.
                            val showingUnFreeze = unFreezeFragment.isAdded
                            unFreezeFragment = getTronUnFreezeFragment()
                            if (showingUnFreeze) {
                                setDefaultFragment(unFreezeFragment)
                            }
                            viewSelectAddress.setData(coinModel, addressModel)
                            changeProgressBar()
                        }
                    }

                }).show(supportFragmentManager, "address")
        }
    }

    /**
     * Each bar uses the limit as max and the available amount as secondary progress, leaving
     * primary progress at 0 so changeBar can draw a preview on top; e.g. limit 1000 and available
     * 400 fill the secondary layer to 40%.
     */
    fun changeProgressBar() {
        var accountTron = addressModel.accountTron
        tvEnergyNoUse.text = BalanceUtils.formatNumber(accountTron.energyAvailable.toString(), 2)
        tvEnergyLimit.text = "/" + BalanceUtils.formatNumber(accountTron.energyLimit.toString(), 2)
        pbEnergy.max = accountTron.energyLimit.toInt()
        pbEnergy.secondaryProgress = accountTron.energyAvailable.toInt()
        pbEnergy.progress = 0

        tvBandWithNoUse.text = BalanceUtils.formatNumber(accountTron.bandWithAvailable.toString(), 2)
        tvBandWithLimit.text = "/" + BalanceUtils.formatNumber(accountTron.bandWithTotalLimit.toString(), 2)
        pbBandith.max = accountTron.bandWithTotalLimit.toInt()
        pbBandith.secondaryProgress = accountTron.bandWithAvailable.toInt()
        pbBandith.progress = 0
    }

    /**
     * Relies on coinModel and addressModel having been set in initView; the freeze tab is shown
     * first, matching tab index 0.
     */
    override fun initData() {
        viewSelectAddress.setData(coinModel, addressModel)
        freezeFragment = getTronFreezeFragment()
        unFreezeFragment = getTronUnFreezeFragment()
        setDefaultFragment(freezeFragment)
        initMagicIndicator()
    }

    /**
     * Replace removes whichever tab is in the container; commit is asynchronous, so the swap takes
     * effect later on the main thread.
     */
    internal fun setDefaultFragment(fragment: Fragment) {
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft.replace(R.id.fragmentContainer, fragment)
        ft.commit()
    }

    private fun getTronFreezeFragment(): TronFreezeFragment {
        val tronFreezeFragment = TronFreezeFragment()
        val bundle = Bundle()
        bundle.putSerializable("key_data", coinModel)
        bundle.putSerializable("key_data2", addressModel)
        tronFreezeFragment.arguments = bundle
        // Registers this activity so the freeze tab's scroll, preview and transaction callbacks
        // arrive here.
        tronFreezeFragment.freezeFrgamentListener = this
        return tronFreezeFragment
    }

    private fun getTronUnFreezeFragment(): TronUnFreezeFragment {
        val tronUnFreezeFragment = TronUnFreezeFragment()
        val bundle = Bundle()
        bundle.putSerializable("key_data", coinModel)
        bundle.putSerializable("key_data2", addressModel)
        tronUnFreezeFragment.arguments = bundle
        // Unlike the freeze tab, this one gets no listener.
        return tronUnFreezeFragment
    }

    private fun initMagicIndicator() {
        val mDataList = mutableListOf(getString(R.string.freeze), getString(R.string.unfreeze))
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        val padding = UIUtil.dip2px(mContext, 4.0).toFloat()
        commonNavigator.leftPadding = padding.toInt()
        commonNavigator.rightPadding = padding.toInt()
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView: ClipPagerTitleView = MyClipPagerTitleView(context)
                clipPagerTitleView.text = mDataList[index]
                clipPagerTitleView.setTextColor(getColor(R.color.color_080A32))
                clipPagerTitleView.setClipColor(getColor(R.color.color_080A32))
                clipPagerTitleView.setOnClickListener {
                    // Index 0 is the freeze tab and any other index the unfreeze tab, matching the
                    // order of mDataList.
                    if (index == 0) {
                        setDefaultFragment(freezeFragment)
                    } else {
                        setDefaultFragment(unFreezeFragment)
                    }
                    // Only moves the indicator; the fragment swap above is done by hand.
                    mFramentContainerHelper.handlePageSelected(index)

                }
                return clipPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                val navigatorHeight = UIUtil.dip2px(context, 56.0).toFloat()
                val borderWidth = UIUtil.dip2px(context, 4.0).toFloat()
                // With a 56dp bar and a 4dp border the line is 48dp high with a 24dp radius and a
                // 4dp offset, so a pill fills the bar inside the border.
                val lineHeight = navigatorHeight - 2 * borderWidth
                indicator.lineHeight = lineHeight
                indicator.roundRadius = lineHeight / 2
                indicator.yOffset = borderWidth
                indicator.setColors(Color.WHITE)
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Built after the navigator is attached; the click handlers read it only on tap, after
        // this has run.
        mFramentContainerHelper = FragmentContainerHelper(magicIndicator)
    }

    override fun scrollCenter() {
        // Scrolls to a fixed 260dp offset converted to pixels for the device density.
        svTron.scrollTo(0, DensityUtils.dip2px(mContext, 260f))
    }

    override fun scrollDown() {
        svTron.fullScroll(NestedScrollView.FOCUS_DOWN)
    }

    override fun tronFreeze(transactionManager: TransactionManager) {
        // Back and done both finish this activity after the base handling; success only defers to
        // the base class.
        transactionManager.listener(object : TransactionManager.PayManagerLisener(this) {
            override fun onPaySuccess(payTransactionModel: PayTransactionModel, transationResult: TransationResult) {
                super.onPaySuccess(payTransactionModel, transationResult)
            }

            override fun listenerBack(owner: LifecycleOwner?, observer: Observer<Boolean>) {
                super.listenerBack(owner, observer)
                finish()
            }

            override fun listenrDone(owner: LifecycleOwner?, observer: Observer<Boolean>) {
                super.listenrDone(owner, observer)
                finish()
            }

        }).start()
    }

    // Previews the resource change on top of what is currently available
    override fun changeBar(type: Common.ResourceCode, num: Long) {
        // Adds num to the available amount held as secondary progress; e.g. available 400 and num
        // 250 give progress 650, which ProgressBar clamps to max. Any type other than ENERGY is
        // drawn on the bandwidth bar.
        if (type == Common.ResourceCode.ENERGY) {
            pbEnergy.progress = (pbEnergy.secondaryProgress + num).toInt()

        } else {
            pbBandith.progress = (pbBandith.secondaryProgress + num).toInt()
        }
    }


}
