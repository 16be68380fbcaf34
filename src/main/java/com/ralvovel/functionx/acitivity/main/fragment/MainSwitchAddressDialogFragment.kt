/*
 * Lets the user pick or add an address for one chain, using pages in a ViewPager2. The chain type
 * is stored in the arguments in init and read back in onCreate. initView calls initMagicIndicator,
 * which fills tabList and then, after a short delay, builds one SwitchAddressFragment per entry
 * and attaches them to the pager. Two fields hold shared state: isAdd marks add mode and
 * seletPosition marks the visible page. The add button, the page callbacks and page changes all
 * change that state and then call updataAddress, which tells the current page to reload.
 */
package com.ralvovel.functionx.acitivity.main.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.ralvovel.common.base.BaseBlurDialogFragment
import com.ralvovel.common.view.ShadowLayout
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.ViewPager2Adapter
import com.ralvovel.functionx.ext.init
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.view.style.FunctionxCoinChainView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainSwitchAddressDialogFragment(var chainType: Int = 0) : BaseBlurDialogFragment() {
    init {
        // Kept in the arguments, so a dialog the system re-creates shows the same chain.
        arguments = Bundle().apply { putInt("key_data", chainType) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are always set in init, so the !! cannot fail here. A missing key would
        // read as 0.
        chainType = arguments?.getInt("key_data")!!
    }

    /**
     * True while add mode is on, which is shown by the add button faded to 0.2 alpha.
     * updataAddress passes this flag to the page.
     */
    var isAdd = false
    /**
     * Holds the index of the visible pager page. updataAddress uses it to pick the fragment to
     * reload.
     */
    var seletPosition = 0
    /**
     * Each entry becomes one pager page, so an index here equals a page position and an index in
     * the adapter's fragment list.
     */
    private val tabList: MutableList<Coin> = ArrayList()

    companion object {
        fun getInstance(chainType: Int): MainSwitchAddressDialogFragment {
            return MainSwitchAddressDialogFragment(chainType)
        }
    }

    interface ChangeAddressListener {
        fun changeAddress(mainCoinModel: MainCoinModel?)
    }

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_main_switch
    }

    override fun initView(view: View?) {
        initMagicIndicator()
        requireView().findViewById<AppCompatImageView>(R.id.img_close).setOnClickListener(View.OnClickListener { dismiss() })
    }

    override fun initData() {}

    private fun initTabData() {
        // Only the dialog's own chain is added, so the pager ends up with a single page.
        tabList.add(
            ServiceChainType.getChainType(chainType).coin
        )
    }

    fun initMagicIndicator() {
        initTabData()
        lifecycleScope.launch {
            // short pause before the pages are built and shown
            withContext(Dispatchers.IO) {
                // The delay runs in IO, and the rest of the block resumes on lifecycleScope's main
                // dispatcher, where view work is allowed.
                delay(200)
            }
            requireView().findViewById<RelativeLayout>(R.id.layout_add).visibility = View.VISIBLE
            requireView().findViewById<ProgressBar>(R.id.loading_progress).visibility = View.GONE
            val fragments: MutableList<Fragment> = ArrayList<Fragment>()
            for (i in tabList.indices) {
                // The page reports back through these callbacks, and each one updates this
                // dialog's add state or closes it.
                val switchAddressFragment = SwitchAddressFragment(object: SwitchAddressFragment.ChangeAddressListener {
                    // After a successful add, the dialog leaves add mode, restores the button and
                    // reloads the page without add mode.
                    override fun addAddressSuccess() {
                        isAdd = false
                        requireView().findViewById<AppCompatTextView>(R.id.tv_add_address).alpha = 1f
                        updataAddress()
                    }

                    override fun selectAddressSuccess() {
                        dismiss()
                    }

                    // Only an empty result acts. The first empty report switches into add mode,
                    // the same as a tap on the add button, and reloads. A later empty report while
                    // already in add mode only hides the underline.
                    override fun resultSize(size: Int) {
                        Log.e("TAG", "resultSize: $size")
                        if (size == 0) {
                            if (!isAdd) {
                                requireView().findViewById<View>(R.id.view_line).visibility = View.VISIBLE
                                requireView().findViewById<AppCompatTextView>(R.id.tv_add_address).alpha = 0.2f
                                isAdd = !isAdd
                                updataAddress()
                            } else {
                                requireView().findViewById<View>(R.id.view_line).visibility = View.INVISIBLE
                            }
                        }
                    }
                })
                val bundle = Bundle()
                // The page receives the node chain type mapped from its coin, not the raw
                // chainType this dialog was given.
                bundle.putInt("key_data", FunctionxNodeConfig.getInstance().getNodeChainType(tabList[i]))
                switchAddressFragment.arguments = bundle
                fragments.add(switchAddressFragment)
            }
            requireView().findViewById<ViewPager2>(R.id.vp_swith).init(requireActivity(),fragments)
        }
        // This listener is set at once, while the pages are built only after the delay. The first
        // tap enters add mode. A tap while in add mode only hides the underline, because isAdd
        // returns to false only through addAddressSuccess.
        requireView().findViewById<AppCompatTextView>(R.id.tv_add_address).setOnClickListener(View.OnClickListener {
            if (!isAdd) {
                requireView().findViewById<View>(R.id.view_line).visibility=View.VISIBLE
                requireView().findViewById<AppCompatTextView>(R.id.tv_add_address).alpha = 0.2f
                isAdd = !isAdd
                updataAddress()
            } else {
                requireView().findViewById<View>(R.id.view_line).visibility=View.GONE
            }
        })

        requireView().findViewById<ViewPager2>(R.id.vp_swith).registerOnPageChangeCallback(object:
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                seletPosition = position
                updataAddress()
                // The chain badge follows the selected page, using that page's node chain type and
                // empty text values.
                requireView().findViewById<FunctionxCoinChainView>(R.id.view_chain).setChainType(
                    FunctionxCoinChainView.TPYE.NONE,
                    FunctionxNodeConfig.getInstance().getNodeChainType(tabList[position]),
                    "",
                    ""
                )
            }
        })
    }

    /**
     * This needs the pager adapter from the delayed block and a valid seletPosition. It casts the
     * fragment at that position and reloads it with the current isAdd flag.
     */
    fun updataAddress() {
        val adapter = requireView().findViewById<ViewPager2>(R.id.vp_swith).adapter as ViewPager2Adapter?
        val switchAddressFragment = adapter!!.getmFragments()[seletPosition] as SwitchAddressFragment
        switchAddressFragment.loadMoreData(isAdd)
    }

    /**
     * Returns the root shadow layout as the view the base dialog animates.
     */
    override fun getAnimView(): View {
        return requireView().findViewById<ShadowLayout>(R.id.layout_Root)
    }
}
