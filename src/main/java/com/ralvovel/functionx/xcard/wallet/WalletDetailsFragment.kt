/*
 * Shows one wallet's receive screen: currency name, balance, address text with its QR code and an
 * explorer link, all rebuilt from the store's wallet state. The fragment subscribes to the redux
 * store in onStart and unsubscribes in onStop. Between those calls, newState redraws the view and
 * caches the address, public key and selected wallet in fields, so a later onStart can dispatch a
 * reload with them. For RALVOVEL, BTC and TRX the shown address is derived from the public key;
 * BNB, ETH, AVAX and MATIC show the address from state as it is.
 */
package com.ralvovel.functionx.xcard.wallet

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.functionx.xcard.R
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.common.Blockchain
import com.ralvovel.functionx.xcard.common.extensions.toQrCode
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.common.utils.ByteUtils
import com.ralvovel.functionx.xcard.common.utils.postUI
import com.ralvovel.functionx.xcard.common.utils.toCompressedPublicKey
import com.ralvovel.functionx.xcard.wallet.redux.ProgressState
import com.ralvovel.functionx.xcard.wallet.redux.WalletAction
import com.ralvovel.functionx.xcard.wallet.redux.WalletData
import com.ralvovel.functionx.xcard.wallet.redux.WalletState
import io.functionx.acc.AccKey
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.LegacyAddress
import org.rekotlin.StoreSubscriber
import org.tron.common.utils.AddressHelper
import org.tron.common.utils.ByteArray

class WalletDetailsFragment : Fragment(R.layout.fragment_wallet_details), StoreSubscriber<WalletState> {
    /**
     * These three fields start null and are set only inside newState's posted block; they keep the
     * last wallet state seen so onStart can ask for a reload.
     */
    private var walletData: WalletData? = null
    private lateinit var token: String
    private var address: String? = null
    private var publicKey: String? = null

    override fun onStart() {
        super.onStart()
        // skipRepeats compares whole wallet states by equality, so newState runs only when
        // walletState changes; select then hands this fragment just the walletState slice.
        store.subscribe(this) { state ->
            state.skipRepeats { oldState, newState ->
                oldState.walletState == newState.walletState
            }.select { it.walletState }
        }
        // On the first start address is still null and nothing is dispatched. After a state has
        // been seen, every later start reloads with the cached address, key and wallet. The
        // subscription comes first, so the state this load produces reaches newState.
        address?.apply {
            store.dispatch(WalletAction.LoadSingleData(this, publicKey, walletData))
        }
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart, so state updates are delivered only while the
        // fragment is started.
        store.unsubscribe(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener {
            // Back navigation goes through a store action rather than the fragment manager.
            store.dispatch(NavigationAction.PopBackTo())
        }
        requireView().findViewById<Chip>(R.id.btn_copy).setOnClickListener {
            // Copies the text on screen, which for RALVOVEL, BTC and TRX is the address derived from
            // the public key.
            val address = requireView().findViewById<TextView>(R.id.tv_address).text.toString()
            store.dispatch(WalletAction.CopyAddress(address, requireContext()))
        }
        requireView().findViewById<Chip>(R.id.btn_share).setOnClickListener {
            // Like copy, share sends whatever address text is currently displayed.
            val address = requireView().findViewById<TextView>(R.id.tv_address).text.toString()
            store.dispatch(WalletAction.ShareAddress(address, requireContext()))
        }
    }

    override fun newState(state: WalletState) {
        Log.i("===WalletDetailsFragment==", state.toString())
        // The cached fields and all view updates are set inside this posted block, so they reflect
        // this state only once the block has run.
        postUI {
            // newState requires a selected wallet: every use below unwraps it with !!, so a state
            // without one throws.
            var selectedWallet = state.selectedWallet
            address = state.address
            publicKey = state.publicKey
            walletData = selectedWallet
            requireView().findViewById<TextView>(R.id.tv_currency_title).text =
                selectedWallet!!.currencyData.currencySymbol
            requireView().findViewById<TextView>(R.id.tv_currency_subtitle).text =
                selectedWallet!!.currencyData.currency
            // The format string gets the currency name first, then the symbol, e.g. "Bitcoin" and
            // "BTC" in that order.
            requireView().findViewById<TextView>(R.id.tv_receive_message).text =
                getString(R.string.address_qr_code_message_format).format(
                    selectedWallet!!.currencyData.currency,
                    selectedWallet!!.currencyData.currencySymbol
                )
            // Shows the raw balance followed by the symbol, e.g. balance 0.5 with symbol BTC gives
            // "0.5 BTC".
            requireView().findViewById<TextView>(R.id.tv_fiat_amount).text =
                "${selectedWallet!!.currencyData.balance} ${selectedWallet!!.currencyData.currencySymbol}"
            // Stays null when the symbol matches no branch below; the explore listener captures
            // whatever value the branch set.
            var exploreUrl: String? = null
            when (selectedWallet!!.currencyData.currencySymbol) {
                "RALVOVEL" -> {
                    //需要转化
                    // The compressed form of the full key: "02" or "03" by the parity of Y, then
                    // the 32-byte X coordinate.
                    val compressedPublicKey =
                        ByteUtils.bytesToHex(ByteUtils.fromHexString(state.publicKey!!).toCompressedPublicKey())
                    // The address is built from the compressed hex key with the prefix "px", and
                    // the same string feeds the text, QR code and explorer link.
                    val address = AccKey.getAddressByPubKey(compressedPublicKey, "px")
                    requireView().findViewById<TextView>(R.id.tv_address).text = address
                    requireView().findViewById<ImageView>(R.id.iv_qr_code)
                        .setImageBitmap(address!!.toQrCode())
                    requireView().findViewById<ImageFilterView>(R.id.iv_currency)
                        .setImageResource(R.drawable.ic_ralvovel)
                    // Each branch passes an empty string as the second explorer argument.
                    exploreUrl = Blockchain.RalvovelTestnet.getExploreUrl(address, "")
                }
                "BNB" -> {
                    // For BNB the address comes straight from state; the branch requires
                    // state.address to be non-null.
                    requireView().findViewById<ImageView>(R.id.iv_qr_code)
                        .setImageBitmap(state.address!!.toQrCode())
                    requireView().findViewById<ImageFilterView>(R.id.iv_currency)
                        .setImageResource(R.drawable.ic_binance)
                    requireView().findViewById<TextView>(R.id.tv_address).text = state.address
                    exploreUrl = Blockchain.BSCTestnet.getExploreUrl(state.address, "")
                }
                "BTC" -> {
                    // BTC builds a legacy Base58 address from the public-key-only EC key, under
                    // the network parameters of the shared node config. It reads the publicKey
                    // field, which was set from state.publicKey a few lines above.
                    val config = FunctionxNodeConfig.getInstance()
                    val address =
                        LegacyAddress.fromKey(
                            config.networkParameters,
                            ECKey.fromPublicOnly(ByteArray.fromHexString(publicKey))
                        ).toBase58()
                    Log.i("====BTC ADDRESS===>", "${address}====")
                    requireView().findViewById<ImageView>(R.id.iv_qr_code)
                        .setImageBitmap(address.toQrCode())
                    requireView().findViewById<ImageFilterView>(R.id.iv_currency)
                        .setImageResource(R.drawable.ic_btc)
                    requireView().findViewById<TextView>(R.id.tv_address).text = address
                    exploreUrl = Blockchain.BitcoinTestnet.getExploreUrl(address, "")
                }
                "ETH" -> {
                    requireView().findViewById<ImageView>(R.id.iv_qr_code)
                        .setImageBitmap(state.address!!.toQrCode())
                    requireView().findViewById<ImageFilterView>(R.id.iv_currency)
                        .setImageResource(R.drawable.ic_eth)
                    requireView().findViewById<TextView>(R.id.tv_address).text = state.address
                    exploreUrl = Blockchain.EthereumTestnet.getExploreUrl(state.address, "")
                }
                "TRX" -> {
                    // TRX derives a Base58 address from the state's public key. The result is
                    // unwrapped before it is used for the QR code.
                    val address = AddressHelper.publicKeyToBase58Address(state.publicKey)
                    requireView().findViewById<TextView>(R.id.tv_address).text = address
                    requireView().findViewById<ImageView>(R.id.iv_qr_code)
                        .setImageBitmap(address!!.toQrCode())
                    requireView().findViewById<ImageFilterView>(R.id.iv_currency)
                        .setImageResource(R.drawable.ic_tron)
                    exploreUrl = Blockchain.XRPTestnet.getExploreUrl(address, "")
                }
                "AVAX" -> {
                    requireView().findViewById<ImageView>(R.id.iv_qr_code)
                        .setImageBitmap(state.address!!.toQrCode())
                    requireView().findViewById<ImageFilterView>(R.id.iv_currency)
                        .setImageResource(R.drawable.ic_avax)
                    requireView().findViewById<TextView>(R.id.tv_address).text = state.address
                    exploreUrl = Blockchain.AvalancheTestnet.getExploreUrl(state.address, "")
                }
                "MATIC" -> {
                    requireView().findViewById<ImageView>(R.id.iv_qr_code)
                        .setImageBitmap(state.address!!.toQrCode())
                    requireView().findViewById<ImageFilterView>(R.id.iv_currency)
                        .setImageResource(R.drawable.ic_matic)
                    requireView().findViewById<TextView>(R.id.tv_address).text = state.address
                    exploreUrl = Blockchain.PolygonTestnet.getExploreUrl(state.address, "")
                }
                else -> {
                }
            }
            // The listener is replaced on every new state, so a click always uses the explorer URL
            // from the latest state.
            requireView().findViewById<TextView>(R.id.tv_explore).setOnClickListener {
                store.dispatch(WalletAction.ExploreAddress(exploreUrl!!, requireContext()))
            }
            requireView().findViewById<MaterialButton>(R.id.btn_confirm).setOnClickListener {
                // Send carries the wallet from this state, which is captured when the listener is
                // set.
                store.dispatch(WalletAction.Send(selectedWallet))
            }
        }
        // This listener is set outside the posted block, on every newState call, and captures that
        // call's state rather than the cached fields.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wallet_details).setOnRefreshListener {
            // The spinner is cleared at once, so the layout does not track the reload's progress.
            requireView().findViewById<SwipeRefreshLayout>(R.id.srl_wallet_details).isRefreshing =
                false
            // A reload is dispatched only when the state is not already Loading, so repeated pulls
            // during a load do not start duplicate loads.
            if (state.state != ProgressState.Loading) {
                store.dispatch(
                    WalletAction.LoadSingleData(
                        state.address,
                        state.publicKey,
                        state.selectedWallet
                    )
                )
            }
        }

    }
}
