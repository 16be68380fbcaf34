/*
 * Shows a list of the assets held by the selected address on the passed coin's chain, and reports
 * the tapped asset through a listener. initView fills the header from the selected chain's address
 * and remark and wires the adapter. initData builds the view model, loads the list once, and
 * reloads it each time the view model's shared chain-data flow emits while the dialog is at least
 * STARTED. getData, on the IO dispatcher, finds that address's entry in the view model's data map
 * and marks which child assets match the passed coin. getData needs both lateinit fields, the
 * adapter and the view model, to be set before it runs.
 */
package com.ralvovel.functionx.acitivity.pub

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseBlurDialogFragment
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.adapter.SelectAssetAdapter
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.model.MainSecondCoinModel
import com.ralvovel.functionx.repository.CoinRepository
import com.ralvovel.functionx.utils.FontUtils
import com.ralvovel.functionx.view.style.FunctionxCoinChainView
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * initView and getData both dereference coinModel with !!, so a null coinModel throws there;
 * addressModel is stored but not read in this class.
 */
class PublicSelectAssetDialogFragment(var coinModel: CoinModel? = null, var addressModel: AddressModel? = null, var addressSelectListener: AddressSelectListener? = null) : BaseBlurDialogFragment() {

    lateinit var selectAssetAdapter: SelectAssetAdapter
    lateinit var viewModel: WalletServiceViewModel

    companion object {
        /**
         * Unlike the constructor, this requires a non-null listener.
         */
        fun getInstance(coinModel: CoinModel?, addressModel: AddressModel?, addressSelectListener: AddressSelectListener): PublicSelectAssetDialogFragment {
            return PublicSelectAssetDialogFragment(coinModel, addressModel, addressSelectListener)
        }
    }
    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_public_select_asset
    }

    override fun initView(view: View?) {
        // Re-created by the system: the caller's coin and listener are gone, so the dialog closes.
        if (addressSelectListener == null) return dismissAllowingStateLoss()
        selectAssetAdapter = SelectAssetAdapter()
        getView()!!.findViewById<RecyclerView>(R.id.rv_asset).layoutManager = LinearLayoutManager(mContext)
        getView()!!.findViewById<RecyclerView>(R.id.rv_asset).adapter = selectAssetAdapter
        // The header shows the chain's currently selected address, not the passed addressModel.
        val selectChainModel = WalletDaoManager.getInstance().getSelectChain(
            coinModel!!.chainType
        )
        getView()!!.findViewById<TextView>(R.id.tv_address).text = selectChainModel.address
        getView()!!.findViewById<FunctionxCoinChainView>(R.id.view_coin).setChainType(FunctionxCoinChainView.TPYE.FRAME,
            selectChainModel.chainType, "", "")
        val addressRemarkModel = WalletDaoManager.getInstance().getRemarkFromCache(selectChainModel.address)
        // With a remark, the remark sits above the address and the address shrinks to 14sp;
        // without one, the remark row is hidden.
        if (addressRemarkModel != null) {
            getView()!!.findViewById<TextView>(R.id.tv_remark).text = addressRemarkModel.remark
            getView()!!.findViewById<TextView>(R.id.tv_address).textSize = 14F
            FontUtils.setText(context, getView()!!.findViewById(R.id.tv_address))
        } else {
            getView()!!.findViewById<TextView>(R.id.tv_remark).visibility = View.GONE
        }
        // The cast holds because getData only ever fills the adapter with MainSecondCoinModel
        // items; the listener gets that row's own coin and address models.
        selectAssetAdapter.setOnItemClickListener { adapter, view, position ->
            val coinModel = selectAssetAdapter.data[position] as MainSecondCoinModel
            addressSelectListener?.selectAddress(coinModel.coinModel, coinModel.addressModel)
            dismiss()
        }
        getView()!!.findViewById<AppCompatTextView>(R.id.tv_back).setOnClickListener {
            dismiss()
        }
    }

    override fun initData() {
        viewModel = WalletServiceViewModelFactory.getFactory().create(
            WalletServiceViewModel::class.java)
        // Collection pauses below STARTED and resumes on return, and each emission starts a new
        // getData load; an exception is printed and ends collection.
        lifecycleScope.launch {
            viewModel.mChainDataShared.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { th ->
                    th.printStackTrace()
                }.collect {
                    getData()
                }
        }
        // The first load runs at once rather than waiting for the shared flow to emit.
        getData()
    }

    fun getData() {
        lifecycleScope.launch {
            flow {
                val selectChainModel = WalletDaoManager.getInstance().getSelectChain(
                    coinModel!!.chainType
                )
                // If the map has no entry for this chain's coin, or no entry matches the address,
                // nothing is emitted and the adapter keeps its previous list.
                val mainCoinModels =
                    viewModel.dataMap[ServiceChainType.getChainType(selectChainModel.chainType).coin] as List<MainCoinModel>?
                if (mainCoinModels != null) {
                    val mainCoinModel = mainCoinModels.find {
                        it.address == selectChainModel.address
                    }
                    if (mainCoinModel != null) {
                        // Only the list is new; its items are the same objects held by the view
                        // model, so the isSelect writes below change those shared models.
                        val list = ArrayList<MainSecondCoinModel>()
                        list.addAll(mainCoinModel.childData)
                        // Every item is set, so flags left over from an earlier load are reset; an
                        // item is selected only when isDuplicateCoin matches it to the passed
                        // coin.
                        list.forEach { mainSecondCoinModel ->
                            coinModel?.let {
                                if (CoinRepository.getInstance().isDuplicateCoin(mainSecondCoinModel.coinModel, it)) {
                                    mainSecondCoinModel.isSelect = true
                                } else {
                                    mainSecondCoinModel.isSelect = false
                                }
                            }
                        }
                        emit(list)
                    }
                }
            }
                .flowOn(Dispatchers.IO)
                .catch { it.printStackTrace() }
                .collect {
                    // Collected in lifecycleScope, so the adapter is updated off the IO dispatcher
                    // and its list is replaced whole.
                    selectAssetAdapter.setList(it)
                }
        }
    }

    override fun getAnimView(): View {
        return getView()!!.findViewById<RelativeLayout>(R.id.layout_Root)
    }

    /**
     * Called once per tap, just before the dialog dismisses itself.
     */
    interface AddressSelectListener {
        fun selectAddress(coinModel: CoinModel, addressModel: AddressModel)
    }
}
