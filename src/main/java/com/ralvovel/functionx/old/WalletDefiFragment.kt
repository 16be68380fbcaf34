/*
 * A fragment with three buttons, each opening a web page inside DappWebViewActivity. A tap first
 * shows a chain picker limited to three chains, then an address picker for the chosen chain. The
 * chosen address, its derivation path, the chain and the page URL then go to the activity as
 * extras. The two dialogs are chained through listener callbacks, so the activity starts only
 * after both choices; backing out of the address dialog does nothing. The fragment also shows an
 * image built from an inline encoded string.
 */
package com.ralvovel.functionx.old

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.ralvovel.account.database.AddressModel
import com.ralvovel.account.database.CoinModel
import com.ralvovel.common.base.BaseFragment
import com.ralvovel.core.coin.Coin
import com.ralvovel.functionx.R
import com.ralvovel.functionx.acitivity.pub.PublicSelectChainDialog
import com.ralvovel.functionx.acitivity.pub.PublicSelectCoinAndAddressDialogFragment
import com.ralvovel.functionx.model.TransactionModel
import com.ralvovel.functionx.utils.BitmapUtils
import com.ralvovel.functionx.web3.dapp.web3.DappWebViewActivity

class WalletDefiFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_wallet_defi
    }

    /**
     * Each button passes only its own URL; the rest of the flow is shared through showChainDialog.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        getView()!!.findViewById<Button>(R.id.btnSwap).setOnClickListener {
            showChainDialog("https://app.uniswap.org/?utm_source=fxwallet#/swap")
        }
        getView()!!.findViewById<Button>(R.id.btnAave).setOnClickListener {
            showChainDialog("https://cn.sushi.com/swap?utm_source=fxwallet")
        }
        getView()!!.findViewById<Button>(R.id.btnDydx).setOnClickListener {
            showChainDialog("https://trade.dydx.exchange/?utm_source=fxwallet")

        }
        // The image comes from a string constant converted by BitmapUtils.stringToBitmap, not from
        // a drawable resource.
        getView()!!.findViewById<ImageView>(R.id.imgLoad).setImageBitmap(BitmapUtils.stringToBitmap("PHN2ZyB4bWxucz0iaHR0cDovL3d3dy53My5vcmcvMjAwMC9zdmciIHByZXNlcnZlQXNwZWN0UmF0aW89InhNaW5ZTWluIG1lZXQiIHZpZXdCb3g9IjAgMCAzNTAgMzUwIj48c3R5bGU+LmJhc2UgeyBmaWxsOiB3aGl0ZTsgZm9udC1mYW1pbHk6IHNlcmlmOyBmb250LXNpemU6IDE0cHg7IH08L3N0eWxlPjxyZWN0IHdpZHRoPSIxMDAlIiBoZWlnaHQ9IjEwMCUiIGZpbGw9ImJsYWNrIiAvPjx0ZXh0IHg9IjEwIiB5PSIyMCIgY2xhc3M9ImJhc2UiPldhcmhhbW1lcjwvdGV4dD48dGV4dCB4PSIxMCIgeT0iNDAiIGNsYXNzPSJiYXNlIj5MZWF0aGVyIEFybW9yPC90ZXh0Pjx0ZXh0IHg9IjEwIiB5PSI2MCIgY2xhc3M9ImJhc2UiPk9ybmF0ZSBIZWxtPC90ZXh0Pjx0ZXh0IHg9IjEwIiB5PSI4MCIgY2xhc3M9ImJhc2UiPk9ybmF0ZSBCZWx0PC90ZXh0Pjx0ZXh0IHg9IjEwIiB5PSIxMDAiIGNsYXNzPSJiYXNlIj5EaXZpbmUgU2xpcHBlcnM8L3RleHQ+PHRleHQgeD0iMTAiIHk9IjEyMCIgY2xhc3M9ImJhc2UiPkdhdW50bGV0czwvdGV4dD48dGV4dCB4PSIxMCIgeT0iMTQwIiBjbGFzcz0iYmFzZSI+QW11bGV0PC90ZXh0Pjx0ZXh0IHg9IjEwIiB5PSIxNjAiIGNsYXNzPSJiYXNlIj5UaXRhbml1bSBSaW5nPC90ZXh0Pjwvc3ZnPg=="))
    }

    /**
     * Left empty because the whole screen is set up in initView.
     */
    override fun initData() {

    }

    fun showChainDialog(dappUrl: String) {
        // Only these three Coin values are offered, and selectChain receives the one the user
        // picks.
        PublicSelectChainDialog.getInstance(arrayOf(Coin.ETHEREUM, Coin.POLYGON, Coin.BINANCE_SMART_CHAIN), object : PublicSelectChainDialog.SelectChainListener {
            override fun selectChain(coin: Coin) {
                // A new, empty TransactionModel is passed each time, together with the chosen
                // coin.
                PublicSelectCoinAndAddressDialogFragment.getInstance(TransactionModel(), coin, null, null, object : PublicSelectCoinAndAddressDialogFragment.AddressSelectListener {
                    override fun selectUseAddress(coinModel: CoinModel?, addressModel: AddressModel?) {
                        val intent = Intent(mContext, DappWebViewActivity::class.java)
                        // Both models are nullable; the safe calls turn a missing model into null
                        // extras instead of an exception.
                        intent.putExtra("key_address", addressModel?.getAddress())
                        intent.putExtra("key_address_path", addressModel?.getDerivationPath())
                        // The chain extra is rebuilt from the coin model's stored value through
                        // Coin.getCoin.
                        intent.putExtra("key_chain_coin", Coin.getCoin(coinModel?.getCoinVaules()))
                        intent.putExtra("key_url", dappUrl)
                        startActivity(intent)
                    }

                    // Backing out of the address picker ends the flow with no page opened.
                    override fun selectBack() {
                    }
                }).show(childFragmentManager, "address1")
            }
        }).show(childFragmentManager, "chainm")
    }
}
