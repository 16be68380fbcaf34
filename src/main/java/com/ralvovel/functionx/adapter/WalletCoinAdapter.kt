/*
 * Binds each wallet address (a MainCoinModel) to a card showing its remark or address, its total
 * legal balance, a chain badge, a "#n" index and a nested list of its coins run by a new
 * WalletCoinSecondAdapter. State is kept in maps keyed by address plus chain type: whether the
 * coin list is expanded, and the last total shown. A third map of per-coin amounts is handed to
 * every nested adapter. convert reads each cached amount before storing the new one, so a rebind
 * hands the balance view both the previous and the current value; removeKey clears an address's
 * cached amounts.
 */
package com.ralvovel.functionx.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.common.view.LoadingView
import com.ralvovel.functionx.R
import com.ralvovel.functionx.enums.BlockState
import com.ralvovel.functionx.model.MainCoinModel
import com.ralvovel.functionx.utils.RateSymbolUtils
import com.ralvovel.functionx.view.AppCompatChangeTextView
import com.ralvovel.functionx.view.style.FunctionxCoinChainView
import com.ralvovel.functionx.viewmodel.WalletServiceViewModel
import com.ralvovel.functionx.viewmodel.WalletServiceViewModelFactory

class WalletCoinAdapter(data: MutableList<MainCoinModel>?, private var walletChildItemClickListener: WalletChildItemClickListener) :
    BaseQuickAdapter<MainCoinModel, BaseViewHolder>(R.layout.item_wallet_coin, data) {

    /**
     * Absent keys read as collapsed; keys join address and chain type, so "addr" with 1 gives
     * "addr1".
     */
    private val cacheExpand: MutableMap<String, Boolean> = mutableMapOf()
    private val cacheAmount: MutableMap<String, String> = mutableMapOf()
    /**
     * One map is shared by every WalletCoinSecondAdapter built in convert, so per-coin amounts
     * outlive the child adapter, which is rebuilt on each bind.
     */
    private val cacheSecondAmount: MutableMap<String, String> = mutableMapOf()

    fun getExpand(address: String, chainType: Int): Boolean {
        val expand = cacheExpand[address + chainType]
        return expand ?: false
    }

    /**
     * A key not seen before becomes true, because absence already reads as false; after that each
     * call flips the stored value.
     */
    fun changeExpand(address: String, chainType: Int) {
        var expand = cacheExpand[address + chainType]
        if (expand == null){
            cacheExpand[address + chainType] = true
        } else {
            expand = expand.let{ !it }
            cacheExpand[address + chainType] = expand
        }
    }

    /**
     * A missing or empty entry gives "0", so the first bind of a card passes "0" as its previous
     * total.
     */
    private fun getChangeAmount(item: MainCoinModel): String {
        val amount = cacheAmount[item.address + item.chainType]
        return if (amount.isNullOrEmpty()) "0" else amount
    }

    /**
     * Empty balances are skipped, so a blank refresh keeps the last known total.
     */
    fun setChangeAmount(item: MainCoinModel) {
        if (!TextUtils.isEmpty(item.allLegalBalance)) {
            cacheAmount[item.address + item.chainType] = item!!.allLegalBalance
        }
    }

    /**
     * Receives the card's layout position and the tapped row's position in the nested list.
     */
    interface WalletChildItemClickListener {
        fun clickChildItem(position: Int, childPosition: Int)
    }

    override fun convert(holder: BaseViewHolder, item: MainCoinModel) {
        // A new LinearLayoutManager and child adapter are set on every bind, so no nested list
        // state carries over between binds.
        val rvCoin: RecyclerView = holder.getView(com.ralvovel.functionxBeta.R.id.rvCoin)
        val layoutManager = LinearLayoutManager(context)
        rvCoin.layoutManager = layoutManager
        val tvAddress: AppCompatTextView = holder.getView(com.ralvovel.functionxBeta.R.id.tvAddress)
        val tvRemark: AppCompatTextView = holder.getView(com.ralvovel.functionxBeta.R.id.tvRemark)
        // With a cached remark, the remark becomes the title and the address moves to the second
        // line, which is hidden otherwise.
        val walletAddressCache = WalletDaoManager.getInstance().getRemarkFromCache(item.address)
        if (walletAddressCache != null) {
            tvAddress.text = walletAddressCache.remark
            tvRemark.text = item.address
            tvRemark.visibility = View.VISIBLE
        } else {
            tvAddress.text = item.address
            tvRemark.visibility = View.GONE
        }
        val tvAllLegalBalance: AppCompatChangeTextView = holder.getView(R.id.tvAllLegalBalance)
        tvAllLegalBalance.type = AppCompatChangeTextView.TYPE.PREVIEW_LEGAL_BALANCE
        if (item.allLegalBalance.isNullOrEmpty()) {
            tvAllLegalBalance.text = RateSymbolUtils.getInstance().symbol + " " + context.getString(R.string.null_state)
        } else {
            // The cached total must be read before setChangeAmount replaces it; in the reverse
            // order, last and new text would be the same value.
            tvAllLegalBalance.setLastText(getChangeAmount(item))
            tvAllLegalBalance.setChangeText(item.allLegalBalance)
            setChangeAmount(item)
        }
        val viewCoinChain: FunctionxCoinChainView = holder.getView(R.id.viewCoinChain)
        viewCoinChain.setChainType(item.chainType, "", true)
        val tvNum: AppCompatTextView = holder.getView(R.id.tvNum)
        // Positions start at 0, so the first card reads "#1".
        tvNum.text = "#" + (holder.layoutPosition + 1)

        val footView: View = LayoutInflater.from(context).inflate(R.layout.item_wallet_coin_foot, null)
        val imgArrow: AppCompatImageView = footView.findViewById(R.id.imgArrow)
        val tvArrowTip: AppCompatTextView = footView.findViewById(R.id.tvArrowTip)
        val MAX_SHOW_SIZE = 4
        // The child adapter starts with the full childData; only the collapsed branch narrows it
        // to the first four.
        val walletCoinAdapter = WalletCoinSecondAdapter(cacheSecondAmount, item.childData)
        // With 6 children: expanded shows all 6 plus a "less" footer, collapsed shows 4 plus a
        // "more" footer; with 4 or fewer there is no footer and all are shown.
        if(getExpand(item.address, item.chainType) && item.childData.size > MAX_SHOW_SIZE){
            imgArrow.rotation = -180f
            tvArrowTip.setText(R.string.assets_list_less)
            walletCoinAdapter.addFooterView(footView)
        } else if (item.childData.size > MAX_SHOW_SIZE) {
            walletCoinAdapter.setNewInstance(item.childData.subList(0, MAX_SHOW_SIZE))
            imgArrow.rotation = 0f
            tvArrowTip.setText(R.string.assets_list_more)
            walletCoinAdapter.addFooterView(footView)
        } else {
            walletCoinAdapter.removeAllFooterView()
        }
        // The footer toggles between the shortened preview and the full child list
        footView.setOnClickListener{
            // The flag is read before changeExpand flips it. With 6 children, collapsed: the first
            // tap shows all 6 and stores true, and the next tap goes back to 4.
            val expand = getExpand(item.address, item.chainType)
            if (expand){
                if(item.childData.size < MAX_SHOW_SIZE){
                    imgArrow.rotation = -180f
                    tvArrowTip.setText(R.string.assets_list_less)
                    walletCoinAdapter.setNewInstance(item.childData)
                } else {
                    imgArrow.rotation = 0f
                    tvArrowTip.setText(R.string.assets_list_more)
                    walletCoinAdapter.setNewInstance(item.childData.subList(0, MAX_SHOW_SIZE))
                }
            } else {
                imgArrow.rotation = -180f
                tvArrowTip.setText(R.string.assets_list_less)
                walletCoinAdapter.setNewInstance(item.childData)
            }
            changeExpand(item.address, item.chainType)
        }

        // An empty child list gets an empty view: a loading state while the block state is
        // PENDING, otherwise an add-assets prompt.
        if(item.childData.size > 0){
            walletCoinAdapter.removeEmptyView()
        }else{
            val emptyView = LayoutInflater.from(context).inflate(R.layout.item_wallet_coin_nodata, null)
            val layoutAssetsPending: LinearLayout = emptyView.findViewById(R.id.layoutAssetsPending)
            val layoutAddAssets: LinearLayout = emptyView.findViewById(R.id.layoutAddAssets)
            val loadingView: LoadingView = emptyView.findViewById(R.id.loadingView)
            walletCoinAdapter.setEmptyView(emptyView)

            if(item.blockState == BlockState.PENDING){
                layoutAssetsPending.visibility = View.VISIBLE
                layoutAddAssets.visibility = View.GONE
                loadingView.visibility = View.VISIBLE
            }else{
                layoutAssetsPending.visibility = View.GONE
                layoutAddAssets.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
            }

            emptyView.findViewById<RelativeLayout>(R.id.layoutScan).setOnClickListener{
                // Asks the wallet service view model to scan coins for this card's chain type and
                // address.
                WalletServiceViewModelFactory.getFactory().create(WalletServiceViewModel::class.java).addScanWalletCoin(item.chainType, item.address)
            }
        }
        rvCoin.adapter = walletCoinAdapter
        // holder.layoutPosition is read when the tap happens, so it gives the card's position at
        // that time.
        walletCoinAdapter.setOnItemClickListener{ adapter, view, position ->
            walletChildItemClickListener.clickChildItem(holder.layoutPosition, position)
        }
    }

    /**
     * Per-coin keys are built as symbol + contract + chainType + address + suffix, so matching the
     * substring chainType + address removes every coin entry of this address.
     */
    fun removeKey(item: MainCoinModel) {
        cacheAmount.remove(item.address + item.chainType)
        val itertor = cacheSecondAmount.entries.iterator()
        while (itertor.hasNext()) {
            val next = itertor.next()
            if (next.key.contains("" + item.chainType + item.address)) {
                itertor.remove()
            }
        }
    }
}
