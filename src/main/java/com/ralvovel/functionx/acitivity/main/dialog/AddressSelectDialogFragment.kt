/*
 * Shows a sheet of actions for one wallet address on one chain and hands each action off to
 * another screen, the clipboard or a caller-supplied listener. The caller passes the address,
 * chain type and listeners through a constructor, and initView then wires every control. Most
 * actions start an activity or open another dialog and then dismiss the sheet. Deleting only asks
 * for confirmation here; the removal itself is left to AddressSelectDialogListener. For Tron
 * addresses, a TronViewModel refreshes account data, and its LiveData keeps the detail view
 * current.
 */
package com.ralvovel.functionx.acitivity.main.dialog

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.ralvovel.account.BitcoinUtil
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.SelectChainModel
import com.ralvovel.common.base.BaseNewBlurDialogFragment
import com.ralvovel.common.dialog.PublicTipsDialogFragment
import com.ralvovel.common.utils.SystemUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.WebViewActivity
import com.ralvovel.functionx.acitivity.main.TxRecordActivity
import com.ralvovel.functionx.acitivity.receive.ReceiveAddressActivity2
import com.ralvovel.functionx.acitivity.tron.TronResourceActivity
import com.ralvovel.functionx.enums.ExplorerType
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.utils.BlockLinkUtils
import com.ralvovel.functionx.view.TronDetailView
import com.ralvovel.functionx.view.style.FunctionxCoinChainView
import com.ralvovel.functionx.viewmodel.TronViewModel
import com.ralvovel.functionx.viewmodel.TronViewModelFactory
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory
import kotlinx.android.synthetic.main.dialog_fragment_address_select.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every parameter has a default so the system can re-create the fragment with no arguments;
 * initView relies on that case leaving addressSelectDialogListener null.
 */
class AddressSelectDialogFragment(
    var assetNum: Int = 0,
    var address: String = "",
    var chainType:Int=0,
    var addressSelectDialogListener: AddressSelectDialogListener? = null,
    var remarkListener: RemarkDialogFragment2.RemarkChangeListener? = null
) : BaseNewBlurDialogFragment() {
    lateinit var viewModel: WalletServiceViewModel
    /**
     * Takes the address and chainType from a MainCoinModel; nothing else from the model is kept.
     */
    constructor(
        assetNum: Int,
        mainCoinModel: MainCoinModel,
        addressSelectDialogListener: AddressSelectDialogListener,
        remarkListener: RemarkDialogFragment2.RemarkChangeListener
    ) : this(
        assetNum,
        mainCoinModel.address,
        mainCoinModel.chainType,
        addressSelectDialogListener,
        remarkListener
    )

    /**
     * Same as the MainCoinModel constructor, but reads address and chainType from a
     * SelectChainModel.
     */
    constructor(
        assetNum: Int,
        selectChain: SelectChainModel,
        addressSelectDialogListener: AddressSelectDialogListener,
        remarkListener: RemarkDialogFragment2.RemarkChangeListener
    ) : this(
        assetNum,
        selectChain.address,
        selectChain.chainType,
        addressSelectDialogListener,
        remarkListener
    )

    override fun isBlurEngine(): Boolean {
        return false
    }

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_address_select
    }

    override fun initView(view: View) {
        // Re-created by the system: the caller's address and listeners are gone, so the sheet closes.
        if (addressSelectDialogListener == null) return dismissAllowingStateLoss()
        // Scoped to this fragment, so the Tron data it holds is dropped with the sheet.
        val tronViewModel = ViewModelProviders.of(this, TronViewModelFactory())[TronViewModel::class.java]

        // Deleting is only offered when the chain holds more than one distinct address
        lifecycleScope.launch {
            // The count is built on the IO dispatcher and read back on Main, so the database query
            // never blocks the UI thread and ivDelect is only changed on the main thread.
            var addressSize = 0
            withContext(Dispatchers.IO) {
                val addressList = WalletDaoManager.getInstance().getAddressModelForChainType(chainType)
                // For Bitcoin chains, the list is passed through BitcoinUtil.filterBtcAddress
                // before counting, so the delete decision uses the filtered list.
                if (ServiceChainType.getChainType(chainType).coin == Coin.BITCOIN) {
                    BitcoinUtil.filterBtcAddress(addressList)
                }
                // Duplicate address strings count once; for example, three rows holding two
                // distinct addresses give 2, which shows the delete icon.
                addressSize += addressList.map { it.address }.toSet().size
                if (addressSize > 1) {
                    return@withContext
                }
            }
            withContext(Dispatchers.Main) {
                if (addressSize > 1) {
                    ivDelect.visibility = View.VISIBLE
                } else {
                    ivDelect.visibility = View.GONE
                }
            }
        }

        // Only Tron chains show the detail view: it first gets the stored address model, and a
        // fresh account fetch is requested.
        if (ServiceChainType.getChainType(chainType).coin!=Coin.TRON) {
            tronDetailView.visibility = View.GONE
        } else {
            tronViewModel.upDataTronAccountInfo(address)
            val addressList = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(address, chainType)
            if (addressList.size > 0) {
                tronDetailView.setAddressData(addressList[0])
            }
            tronDetailView.clickTronListener = object : TronDetailView.ClickTronDetailListener {
                override fun click() {
                    val intent = Intent(context, TronResourceActivity::class.java)
                    // Passes the chain's coin entry with an empty or null contract; first throws
                    // if the coin list has no such entry.
                    intent.putExtra("key_data", WalletDaoManager.getCoinListForIndex().first { it.chainType == chainType && it.contract.isNullOrEmpty() })
                    // If the address model is missing, nothing is started and the sheet stays
                    // open.
                    val addressModel = WalletDaoManager.getInstance().getAddressModelForAddressAndChainType(address, chainType).firstOrNull() ?: return
                    intent.putExtra("key_data2", addressModel)
                    startActivity(intent)
                    dismiss()
                }
            }
        }

        // FX_DEX chains hide the history entry and the v_context view.
        if (ServiceChainType.getChainType(chainType).coin == Coin.FX_DEX) {
            tv_history.visibility = View.GONE
            v_context.visibility = View.GONE
        }

            // Results from upDataTronAccountInfo arrive here; only models whose address equals
            // this sheet's address are applied to the view.
            tronViewModel.addressLiveData.observe(this) {
            if (it.address.equals(address)) {
                tronDetailView.setAddressData(it)
            }
        }

        ivBack.setOnClickListener { dismiss() }
        tvExplorer.setOnClickListener {
            // The explorer link is built from the chain's coin, the ADDRESS explorer type and the
            // address.
            val url = BlockLinkUtils.getBlockLinkUrl(
                ServiceChainType.getChainType(chainType).coin,
                ExplorerType.ADDRESS,
                address
            )
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtra("key_url", url)
            startActivity(intent)
            dismiss()
        }
            tvCopy.setOnClickListener {
            SystemUtils.copy(mContext, address)
            dismiss()
        }
        tvTagName.setOnClickListener {
            // Shown on the activity's fragment manager rather than this fragment's, so the remark
            // dialog stays after this sheet is dismissed.
            RemarkDialogFragment2.getInstance(address, remarkListener).show(requireActivity().supportFragmentManager, "remark")
            dismiss()
        }
        tvQr.setOnClickListener {
            val intent = Intent(context, ReceiveAddressActivity2::class.java)
            intent.putExtra("key_data", ServiceChainType.getChainType(chainType).coin)
            intent.putExtra("key_data2", address)
            startActivity(intent)
            dismiss()
        }

        conChainView.setChainType(FunctionxCoinChainView.TPYE.WHITE, chainType,"")
        tvAssetNum.text = String.format(getString(R.string.menu_assets),assetNum.toString())
        ivDelect.setOnClickListener {
            // The sheet closes first and the confirmation is shown on the activity's fragment
            // manager; only the positive button calls the listener, and the neutral button does
            // nothing.
            dismiss()
            PublicTipsDialogFragment.Builder()
                .setIcon(R.drawable.icon_trash_b)
                .setTitle(getString(R.string.delete_address_notice1), -1, 20)
                .setMsg(getString(R.string.delete_address_notice2))
                .setNeutralButton(
                    getString(R.string.not_now),
                    16, false
                ) { }
                .setPositiveButton(
                    getString(R.string.menu_remove), 18, true
                ) {
                    addressSelectDialogListener?.delectAdress(address, chainType)
                }
                .setStyle(
                    PublicTipsDialogFragment.STYLE.BLACK,
                    PublicTipsDialogFragment.STYLE.RED
                )
                .setOrientation(LinearLayout.HORIZONTAL)
                .show(requireActivity().supportFragmentManager, "delect")
        }
        // Opens the transaction history with the address and chain type as extras.
        tv_history.setOnClickListener {
            val itTxRecord = Intent(context, TxRecordActivity::class.java)
            itTxRecord.putExtra("key_data", address)
            itTxRecord.putExtra("key_data2", chainType)
            startActivity(itTxRecord)
            dismiss()
        }

        // With a cached remark, the remark takes the main address line and the raw address moves
        // to tvRemark; without one, only the address shows.
        val remark =
            WalletDaoManager.getInstance().getRemarkFromCache(address)
        if (remark == null) {
            tvAddress.text = address
            tvRemark.visibility = View.GONE
        }else{
            tvRemark.visibility = View.VISIBLE
            tvRemark.text = address
            tvAddress.text = remark.remark
        }
    }

    /**
     * Creates WalletServiceViewModel straight from its factory rather than through a
     * ViewModelProvider.
     */
    override fun initData() {
        viewModel = WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java)
    }

    /**
     * Implemented by the caller to remove the address; called only after the user confirms in the
     * delete dialog.
     */
    interface AddressSelectDialogListener {
        fun delectAdress(address: String, chainType: Int)

    }

}
