/*
 * Binds each MainCoinModel to an address-switch row showing a derivation-index tag with any cached
 * remark, the address, the chain icon and the digital balance. The row matching selectChain is
 * highlighted. In add mode, rows not yet added are dimmed and show an add icon; tapping it marks
 * the item added, restores the row and hands the item to the AddressAddListener. Rows whose chain
 * resolves to Coin.FX_DEX show a DEX card with a child DEX count, and all others show the standard
 * card with child count, legal balance and NFT count. selectChain and isAdd are vars read on every
 * bind, so a change shows once rows are rebound.
 */
package com.ralvovel.functionx.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralvovel.account.WalletDaoManager
import com.ralvovel.account.database.SelectChainModel
import com.ralvovel.common.glide.GlideUtils
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.ext.toDerivationIndex
import com.ralvovel.functionx.ext.toDigitalBalance
import com.ralvovel.functionx.ext.toLegalBalance
import com.ralvovel.functionx.model.MainCoinModel

class SwitchAddressAdapter(
    data: MutableList<MainCoinModel>, var selectChain: SelectChainModel?,
    var isAdd: Boolean,
    private val addListener: AddressAddListener
):  BaseQuickAdapter<MainCoinModel, BaseViewHolder>(
    R.layout.item_address_switch, data
),  LoadMoreModule {

    /**
     * Callback the adapter invokes when the user taps the add icon on a row that is not yet added.
     */
    interface AddressAddListener{
        fun addAddress(item: MainCoinModel)


    }

    fun getAddListener(): AddressAddListener {
        return addListener;
    }


    override fun convert(holder: BaseViewHolder, item: MainCoinModel) {

        val remarkTag = holder.getView<AppCompatTextView>(R.id.tv_tag)
       // The remark is looked up by address alone; when none is cached the tag shows only "#" and
       // the derivation index, for example "#3".
       val  tag=WalletDaoManager.getInstance().getRemarkFromCache(item.address)
        if (tag!=null){
            remarkTag.setText("#" + item.derivationPath.toDerivationIndex()+"-"+tag.remark)

        }else{
            remarkTag.setText("#" + item.derivationPath.toDerivationIndex())

        }




        val tvAddress = holder.getView<AppCompatTextView>(R.id.tv_address)
        tvAddress.text = item.address

        val tvTotal = holder.getView<AppCompatTextView>(R.id.tv_total)
        // The NFT count stays 0 when no cached model exists for this address and chain type; only
        // the non-DEX summary text uses it.
        val allCoinNft = WalletDaoManager.getInstance().getAllCoinNftModel(item.address, item.chainType);
        var nftSize = 0
        if (allCoinNft != null) {
            nftSize = allCoinNft!!.data.size
        }
        val imgChain = holder.getView<AppCompatImageView>(R.id.img_chain)
        GlideUtils.dispCirclelayImageView(
            context,
            ServiceChainType.getChainType(item.chainType).coin.chainCoinImg,
            imgChain
        )

        val tvAmount = holder.getView<AppCompatTextView>(R.id.tv_digital_amount)
        tvAmount.text = item.toDigitalBalance()

        val sLayout1 = holder.getView<RelativeLayout>(R.id.sLayout1)
        // Both chain type and address must match to highlight a row, and a null selectChain leaves
        // every row transparent; a background is set on every path because holders are reused
        // between items.
        if(selectChain!=null){
            if(item.chainType ==selectChain!!.chainType&&selectChain!!.address==item.address ){
                sLayout1.setBackgroundResource(R.drawable.shape_rectangle_radius24_080552dc);
            }else{
                sLayout1.setBackgroundResource(R.drawable.shape_rectangle_radius24_transparent);
            }
        }else{
            sLayout1.setBackgroundResource(R.drawable.shape_rectangle_radius24_transparent);
        }



        val ivAdd = holder.getView<AppCompatImageView>(R.id.iv_add)

        // In add mode, added items show at full opacity with the icon hidden, and items not added
        // show at half opacity with the icon visible; outside add mode every row looks added.
        if(isAdd){
            if(item.isAdd()){
                sLayout1.setAlpha(1f);
                ivAdd.visibility=View.INVISIBLE;
            }else{
                sLayout1.setAlpha(0.5f);
                ivAdd.visibility=View.VISIBLE;
            }



        }else{
            sLayout1.setAlpha(1f);
            ivAdd.visibility=View.INVISIBLE;
        }

        // The click updates the item and this row's views in place before calling the listener,
        // and it is rebound on each convert, so a reused view always acts on its current item.
        ivAdd.setOnClickListener {
            item.setAdd(true)
            sLayout1.setAlpha(1f);
            ivAdd.visibility=View.INVISIBLE;
            addListener.addAddress(item);
        }

        val imgChainBgOther = holder.getView<AppCompatImageView>(R.id.imgChainBgOther)
        val imgChainBgDex = holder.getView<AppCompatImageView>(R.id.imgChainBgDex)
        val cardviewOther = holder.getView<CardView>(R.id.cv_other)
        val cardviewDex = holder.getView<CardView>(R.id.cv_dex)
        val layoutBalance = holder.getView<LinearLayout>(R.id.layout_balance)
        // Each branch sets the visibility of both cards and the balance layout, so a reused row
        // never keeps the other mode's layout.
        if (ServiceChainType.getChainType(item.chainType).coin == Coin.FX_DEX) {
            layoutBalance.visibility=View.GONE
            cardviewOther.visibility = View.GONE
            cardviewDex.visibility = View.VISIBLE
            imgChainBgDex.setImageResource(item.coin.chainBlackImg)
            // A null or empty legal balance shows the null_state string in place of the figure,
            // and " USDT" is appended in both cases.
            if (item.allLegalBalance==null||item.allLegalBalance.isEmpty())
                tvTotal.text = String.format(context.getString(R.string.overview_assets), item.childDexData.size.toString(),
                        context.getString(R.string.null_state)) + " USDT"
            else
                tvTotal.text = String.format(context.getString(R.string.overview_assets), item.childDexData.size.toString(),
                        item.allLegalBalance) + " USDT"

        } else {
            layoutBalance.visibility=View.VISIBLE
            cardviewOther.visibility = View.VISIBLE
            cardviewDex.visibility = View.GONE
            imgChainBgOther.setImageResource(item.coin.chainBlackImg)
            tvTotal.text =   String.format(context.getString(R.string.overview_assets1),item.childData.size.toString(),item.toLegalBalance(),nftSize)
        }



    }

}
