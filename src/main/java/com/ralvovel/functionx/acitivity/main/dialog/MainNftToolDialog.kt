/*
 * Shows a small dialog of actions for one NFT: sending it, saving it and, on Ethereum and Polygon
 * only, sharing or opening its OpenSea page. The send action wraps the NFT in a TransactionModel
 * flagged as an NFT transfer and hands it to SendNftAddressActivity under "key_data". The save
 * action is passed to the caller's NftToolsListener. Share and open both build their link with
 * getOpenUrl. Each action closes the dialog once it has started.
 */
package com.ralvovel.functionx.acitivity.main.dialog

import android.content.Intent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.ralvovel.account.database.CoinNftModel
import com.ralvovel.common.base.BaseNewBlurDialogFragment
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.coin.ServiceChainType
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.WebViewActivity
import com.ralvovel.functionx.acitivity.transfer.SendNftAddressActivity
import com.ralvovel.functionx.model.TransactionModel

import java.io.Serializable

class MainNftToolDialog(
    var nftModel: CoinNftModel,
    var nftToolsListener: NftToolsListener
) : BaseNewBlurDialogFragment() {

    override fun getLayoutViewId(): Int {
        return R.layout.dialog_fragment_ntf_tool
    }

    override fun initView(view: View?) {
        requireView().findViewById<AppCompatTextView>(R.id.tvSend).setOnClickListener(View.OnClickListener {
            val transactionModel = TransactionModel()
            transactionModel.nftModel = nftModel
            transactionModel.isNftTransfer = true
            // The coin comes from the NFT's chain type, so the send screen works on the network
            // the NFT lives on.
            transactionModel.coin = ServiceChainType.getChainType(nftModel.chanType).coin
            val intent = Intent(mContext, SendNftAddressActivity::class.java)
            // The cast selects the Serializable overload of putExtra, and the receiving screen
            // reads the model back under "key_data".
            intent.putExtra("key_data", transactionModel as Serializable?)
            startActivity(intent)
            dismiss()
        })

        requireView().findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener(View.OnClickListener {
            dismiss()
        })

        requireView().findViewById<AppCompatTextView>(R.id.tvSave).setOnClickListener(View.OnClickListener {
            // This dialog does no saving itself. The listener supplied at construction decides
            // what saving means.
            nftToolsListener.clickDownlaod(nftModel)
            dismiss()
        })

        // The chain decides which rows work. Only ETHEREUM and POLYGON get listeners on share and
        // OpenSea, while every other coin hides those two rows and their dividers.
        when (ServiceChainType.getChainType(nftModel.chanType).coin) {
            Coin.ETHEREUM, Coin.POLYGON -> {
                requireView().findViewById<AppCompatTextView>(R.id.tvShare).setOnClickListener(View.OnClickListener {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        getOpenUrl(ServiceChainType.getChainType(nftModel.chanType).coin , nftModel.contractAddress , nftModel.tokenId)
                    )
                    // Because of context?., nothing is launched if the dialog has no context, but
                    // dismiss still runs. The chooser title is the NFT name and token id joined by
                    // a dash, for example a name "Ape" and token "12" give "Ape-12".
                    context?.startActivity(
                        Intent.createChooser(
                            sendIntent,
                            nftModel.name + "-" + nftModel.tokenId
                        )
                    )
                    dismiss()
                })

                requireView().findViewById<AppCompatTextView>(R.id.tvOpenSea).setOnClickListener(View.OnClickListener {
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra(
                        "key_url" , getOpenUrl(ServiceChainType.getChainType(nftModel.chanType).coin , nftModel.contractAddress , nftModel.tokenId)
                    )
                    startActivity(intent)
                    dismiss()
                })
            }
            else -> {
                // Once these views are hidden, the unsupported chains have no way to reach the
                // share or OpenSea actions.
                requireView().findViewById<View>(R.id.view1).visibility = View.GONE
                requireView().findViewById<View>(R.id.view2).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tvOpenSea).visibility = View.GONE
                requireView().findViewById<AppCompatTextView>(R.id.tvShare).visibility = View.GONE
            }
        }
    }

    override fun onBackClickListener() {
        dismiss()
    }

    override fun initData() {

    }

    override fun isBlurEngine(): Boolean {
        return false
    }

    interface NftToolsListener {
        fun clickDownlaod(nftModel: CoinNftModel)
    }

    /**
     * Builds the OpenSea asset path from the contract address followed by the token id. Polygon
     * adds a "matic" segment before the contract. Any other coin returns an empty string, but the
     * dialog calls this only from the Ethereum and Polygon branch.
     */
    fun getOpenUrl(coin: Coin , contractAddress: String , tokenId: String): String {
        var head = ""
        if (coin == Coin.ETHEREUM) {
            head = "https://opensea.io/assets/" + contractAddress + "/" + tokenId
        }
        if (coin == Coin.POLYGON) {
            head = "https://opensea.io/assets/matic/" + contractAddress + "/" + tokenId
        }
        return head
    }
}
