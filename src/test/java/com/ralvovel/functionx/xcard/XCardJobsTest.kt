package com.ralvovel.functionx.xcard

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.ralvovel.core.ethereum.EthereumService
import com.ralvovel.functionx.TestWallet
import com.ralvovel.functionx.xcard.home.ScanQrCodeActivity
import com.ralvovel.functionx.xcard.viewmodel.WalletServiceViewModelFactory
import java.math.BigInteger
import org.bitcoinj.core.ECKey
import org.bitcoinj.core.Utils
import org.web3j.crypto.Keys
import org.web3j.utils.Convert
import org.web3j.utils.Numeric
import standin.CosmosChain
import standin.TronNode
import walletconnect.DappPeer
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.common.utils.ByteUtils
import com.ralvovel.functionx.xcard.standin.StandInCard
import com.ralvovel.functionx.xcard.wallet.redux.ProgressState
import java.math.BigDecimal
import java.time.Duration
import kotlinx.coroutines.Job
import com.ralvovel.common.base.BaseApplication
import com.ralvovel.core.coin.Coin
import com.ralvovel.core.FunctionxNodeConfig
import com.ralvovel.core.fxcore.FxCoreTransation
import io.functionx.Client
import io.functionx.config.Config as FxConfig
import org.robolectric.annotation.Config
import org.junit.After
import org.junit.AfterClass
import org.robolectric.RuntimeEnvironment
import com.ralvovel.common.utils.ToastUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The card wallet's jobs, from MainActivity, with a stand-in card held to the phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class, shadows = [StandInCardIsoDep::class], qualifiers = "w360dp-h720dp-xhdpi")
class XCardJobsTest {
    /**
     * Put on the ETH chain in start and expected back unchanged on screen ("1.5 ETH"), in the
     * state, and in the sender's full balance after a refused send.
     */
    private val ETH_BALANCE = BigDecimal("1.5")
    private lateinit var host: XCardTestHost
    /**
     * A getter, not a copy, so a test that replaces host (as the odd-Y test does) also gets the
     * new host's card.
     */
    private val card get() = host.card
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    /**
     * ToastUtil is set up before the activity is built. The host funds ETH on the router before
     * setup() runs the activity through create, start and resume, so its first balance lookup
     * already sees the funds.
     */
    @Before
    fun start() {
        ToastUtil.init(RuntimeEnvironment.getApplication())
        host = XCardTestHost()
        host.fund(Coin.ETHEREUM, ETH_BALANCE)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    /**
     * The isInitialized check lets tearDown run even when start failed before the activity was
     * built.
     */
    @After
    fun stop() {
        // A new start has no work left from before: the card's balance lookups end in this test.
        waitFor { scope.coroutineContext[Job]!!.children.none() }
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    companion object {
        /**
         * The denom that the odd-Y test credits and reads back on the f(x) ledger, and in which
         * its fee is also paid.
         */
        private const val IBC_DENOM = "ibc/169A52CA4862329131348484982CE75B3D6CC78AFB94C3107026C70CB66E7B2E"
        /**
         * A base64 PNG placed as a data URI in the minted NFT's metadata, so the image loads
         * without a network.
         */
        private const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="

        /**
         * Runs once after all tests, because XCardTestHost shares one set of servers across the
         * class.
         */
        @JvmStatic
        @AfterClass
        fun stopServers() = XCardTestHost.stopServers()
    }

    /**
     * compareTo, not equals, so a balance read back with another scale (1.50 against 1.5) still
     * matches.
     */
    @Test
    fun scanCardShowsItsWalletsWithBalances() {
        val address = scanCard()
        assertEquals("Home", store.state.navigationState.backStack.first().name)
        // The six wallets come first with zero balances, then with the balances read from the nodes.
        waitFor { store.state.walletState.wallets.any { it.currencyData.currencySymbol == "ETH" && it.currencyData.balance.signum() > 0 } }
        val eth = store.state.walletState.wallets.first { it.currencyData.currencySymbol == "ETH" }
        assertEquals(0, ETH_BALANCE.compareTo(eth.currencyData.balance))
        waitFor { activity.findViewById<RecyclerView>(R.id.rv_multiwallet).adapter!!.itemCount == 6 }
        assertEquals(address, store.state.walletState.address)
    }

    @Test
    fun aFailedFxBalanceQueryLeavesTheOtherWalletsTheirBalances() {
        // The key is the node URL followed by the hrp. The client kept under it is put back in
        // finally, or the key is removed if there was none, because the app keeps its node clients
        // for the whole class.
        val node = FunctionxNodeConfig.getInstance().getNodeConfig(Coin.FX_RALVOVEL).url + Coin.FX_RALVOVEL.hrp
        val kept = FxCoreTransation.clientMap[node]
        // Nothing listens on port 1: the f(x) node is out of reach.
        FxCoreTransation.clientMap[node] = Client(FxConfig.ConfigBuilder().withRpcUrl("127.0.0.1:1").withHrp(Coin.FX_RALVOVEL.hrp).build())
        try {
            scanCard()
            waitFor { store.state.walletState.wallets.any { it.currencyData.currencySymbol == "ETH" && it.currencyData.balance.signum() > 0 } }
            val fx = store.state.walletState.wallets.first { it.currencyData.currencySymbol == "RALVOVEL" }
            // With the f(x) query failing, that wallet keeps the zero balance it starts with,
            // while ETH still gets its 1.5.
            assertEquals(0, fx.currencyData.balance.signum())
        } finally {
            if (kept == null) FxCoreTransation.clientMap.remove(node) else FxCoreTransation.clientMap[node] = kept
        }
    }

    /**
     * Row 0 is the ETH wallet, as the title check below confirms; the copy button must put the
     * same checksum address on the clipboard that the screen shows.
     */
    @Test
    fun walletDetailsShowTheReceiveAddressAndCopyIt() {
        val address = scanCard()
        waitFor { store.state.walletState.wallets.size == 6 && store.state.walletState.state == ProgressState.Done }
        touch(walletRow(0).findViewById(R.id.tv_currency_symbol))
        waitFor { activity.findViewById<TextView>(R.id.tv_address)?.text?.toString() == address }
        assertEquals("ETH", activity.findViewById<TextView>(R.id.tv_currency_title).text.toString())
        assertEquals("1.5 ETH", activity.findViewById<TextView>(R.id.tv_fiat_amount).text.toString())
        TestWallet.tap(activity.findViewById<android.view.View>(R.id.btn_copy))
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    /**
     * Sets PIN 1234, then tries to change it with the wrong old PIN 0000 and then with the right
     * one. Each attempt needs a new tap of the card.
     */
    @Test
    fun setPinThenChangeItAfterOneWrongTry() {
        store.dispatch(NavigationAction.NavigateTo(AppScreen.ManagerSecurity))
        idle()
        TestWallet.tap(activity.findViewById<TextView>(R.id.tv_set_pin))
        idle()
        activity.findViewById<EditText>(R.id.pin).setText("1234")
        TestWallet.tap(activity.findViewById<android.view.View>(R.id.btn_confirm))
        tapCard()
        // After the PIN is set, the dialog shown must contain the card's PUK in hex.
        assertArrayEquals("1234".toByteArray(), card.pin)
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shownMessage(shown).contains(ByteUtils.bytesToHex(card.puk)))

        store.dispatch(NavigationAction.NavigateTo(AppScreen.ChangePin))
        idle()
        activity.findViewById<EditText>(R.id.oldPin).setText("0000")
        activity.findViewById<EditText>(R.id.newPin).setText("98765")
        TestWallet.tap(activity.findViewById<android.view.View>(R.id.btn_confirm))
        tapCard()
        // The wrong old PIN costs one try and leaves the PIN as it was.
        assertEquals(StandInCard.MAX_PIN_TRIES - 1, card.pinTriesLeft)
        assertArrayEquals("1234".toByteArray(), card.pin)
        // Only the old PIN is retyped; newPin still holds 98765 from the failed try, and that is
        // what the card then takes.
        activity.findViewById<EditText>(R.id.oldPin).setText("1234")
        TestWallet.tap(activity.findViewById<android.view.View>(R.id.btn_confirm))
        tapCard()
        assertArrayEquals("98765".toByteArray(), card.pin)
        assertTrue(shownMessage(ShadowDialog.getLatestDialog() as AlertDialog).contains(ByteUtils.bytesToHex(card.puk)))
    }

    @Test
    fun sendEthSignedByTheCard() {
        // A 20-byte address, written as 40 hex digits after 0x.
        val to = "0x" + "22".repeat(20)
        openSendScreen("ETH")
        // The QR button's scan of a payment link fills in its address.
        TestWallet.tap(activity.findViewById<android.view.View>(R.id.imvQrCode))
        val scan = shadowOf(activity).nextStartedActivityForResult
        // An EIP-681 payment link: the address, then @1 for chain id 1; the address field must
        // show only the address.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(ScanQrCodeActivity.SCAN_RESULT, "ethereum:$to@1"))
        waitFor { activity.findViewById<EditText>(R.id.etAddressOrPayId).text.toString() == to }
        send(to, "0.5")
        val chain = host.standIns.ledger.evm(EthereumService(Coin.ETHEREUM).chainId)
        // The recipient gets exactly 0.5 ether in wei. The sender keeps 1.5 − 0.5 = 1.0 minus the
        // gas fee, which is strictly below 1.0.
        assertEquals(Convert.toWei("0.5", Convert.Unit.ETHER).toBigInteger(), chain.balanceOf(to))
        assertTrue(chain.balanceOf(host.address) < Convert.toWei("1.0", Convert.Unit.ETHER).toBigInteger())
    }

    /**
     * 0x1234 is only 2 bytes: nothing arrives there, and the sender keeps all 1.5 ether, so no fee
     * was paid either.
     */
    @Test
    fun sendToARecipientThatIsNot20BytesIsRefused() {
        openSendScreen("ETH")
        send("0x1234", "0.2")
        val chain = host.standIns.ledger.evm(EthereumService(Coin.ETHEREUM).chainId)
        assertEquals(BigInteger.ZERO, chain.balanceOf("0x1234"))
        assertEquals(Convert.toWei(ETH_BALANCE, Convert.Unit.ETHER).toBigInteger(), chain.balanceOf(host.address))
    }

    @Test
    fun sendTrxSignedByTheCard() {
        val tron = host.standIns.ledger.tronMain
        // Numeric.toHexString gives "0x04…" for the card's uncompressed key; substring(4) drops
        // "0x04" so Keys.getAddress hashes the 64-byte X‖Y. The Tron address is the same 20 bytes
        // with the 41 prefix, in base58.
        val from = TronNode.base58("41" + Keys.getAddress(Numeric.toHexString(card.publicKey(1)).substring(4)))
        val to = TronNode.base58("41" + "33".repeat(20))
        // 10,500,000 sun is 10.5 TRX, the balance the send screen must show.
        tron.fund(from, 10_500_000)
        openSendScreen("TRX")
        assertEquals(0, BigDecimal("10.5").compareTo(store.state.walletState.selectedWallet!!.currencyData.balance))
        send(to, "2")
        assertEquals(2_000_000L, tron.account(to).balance)
        // Sending 2 TRX leaves at most 10.5 − 2 = 8.5 TRX (8,500,000 sun), less if a fee was
        // taken.
        assertTrue(tron.account(from).balance <= 8_500_000L)
    }

    /** A key with an odd Y: its f(x) address is that of its "03" compressed form, not of "02" + X. */
    @Test
    fun sendOnFxChainSignedByACardWhoseKeyHasAnOddY() {
        // A new host whose card key has an odd Y; card and the ledger below now refer to it.
        host = XCardTestHost(oddY = true)
        val fx = host.standIns.ledger.fx
        // getEncoded(true) gives the 33-byte compressed key with prefix 03 for an odd Y. Its
        // SHA-256 then RIPEMD-160 hash in bech32 with hrp "px" is the address the app must show.
        val compressed = ECKey.fromPublicOnly(card.publicKey(1)).pubKeyPoint.getEncoded(true)
        val from = CosmosChain.bech32("px", Utils.sha256hash160(compressed))
        val to = CosmosChain.bech32("px", ByteArray(20) { 4 })
        // 5 × 10^18 of the ibc denom is credited; sending 2 must leave the sender below 3 × 10^18,
        // since the fee also comes out of it.
        fx.credit(from, IBC_DENOM, BigInteger.TEN.pow(18).multiply(BigInteger.valueOf(5)))
        openSendScreen("RALVOVEL")
        assertEquals(from, store.state.walletState.selectedWallet!!.walletAddresses!!.selectedAddress.address)
        send(to, "2")
        assertEquals(BigInteger.TEN.pow(18).multiply(BigInteger.valueOf(2)), fx.balance(to, IBC_DENOM))
        // The fee is paid in the same (ibc) denom.
        assertTrue(fx.balance(from, IBC_DENOM) < BigInteger.TEN.pow(18).multiply(BigInteger.valueOf(3)))
    }

    @Test
    fun nftsOfTheCardAddressAreListedOnEachVisit() {
        // Mints token 7 of the contract at 0x44…44 on kovan to the card's address, with a name and
        // an inline image in its metadata.
        host.standIns.router.nftIndex.mint("kovan", "0x" + "44".repeat(20), "7", host.address, "Card Cats", "CAT",
            """{"name":"Cat #7","image":"data:image/png;base64,$PNG"}""")
        val nfts = WalletServiceViewModelFactory.viewModel.nftLiveData
        for (visit in 1..2) {
            // The LiveData's value before this visit; the !== check below holds only once a new
            // list has been posted, so the second visit cannot pass on the first visit's list.
            val before = nfts.value
            scanCard()
            waitFor { activity.findViewById<ViewPager2>(R.id.view_pager) != null }
            // Page 1 of the pager is where the NFT list is.
            activity.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
            // Each visit reads the NFTs anew and hands them to the observers.
            waitFor { nfts.value !== before && activity.findViewById<RecyclerView>(R.id.rv_nft)?.findViewHolderForAdapterPosition(0) != null }
            // Back to home, where the card is scanned again for the second visit.
            if (visit == 1) activity.onBackPressed()
        }
        val list = activity.findViewById<RecyclerView>(R.id.rv_nft)
        // After two visits the list still holds one NFT, not two copies; tvNum shows the token id
        // with a # in front.
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Cat #7", row.findViewById<TextView>(R.id.tvNftName).text.toString())
        assertEquals("#7", row.findViewById<TextView>(R.id.tvNum).text.toString())
    }

    @Test
    fun walletConnectSessionApprovedAndItsTransactionSignedByTheCard() {
        val chainId = EthereumService(Coin.ETHEREUM).chainId
        val chain = host.standIns.ledger.evm(chainId)
        val to = "0x" + "55".repeat(20)
        // use closes the dapp peer even when an assertion fails inside.
        DappPeer(host.standIns.bridgeUrl()).use { dapp ->
            scanCard()
            store.dispatch(NavigationAction.NavigateTo(AppScreen.Setting))
            idle()
            TestWallet.tap(activity.findViewById<android.view.View>(R.id.tv_wallet_connect))
            idle()
            TestWallet.tap(activity.findViewById<android.view.View>(R.id.fab_open_session))
            idle()
            // The camera reads the dapp's QR code.
            val scan = shadowOf(activity).nextStartedActivityForResult
            assertEquals(ScanQrCodeActivity::class.java.name, scan.intent.component!!.className)
            shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(ScanQrCodeActivity.SCAN_RESULT, dapp.uri()))
            idle()
            // Session request id 1; the card must be tapped before the wallet sends back its
            // approval.
            dapp.requestSession(1, "Dapp", chainId)
            tapCard()
            val approval = dapp.next(10)!!.getAsJsonObject("result")
            // The approved account is the card's address, compared without case because the
            // checksum letters may differ.
            assertEquals(host.address.lowercase(), approval.getAsJsonArray("accounts")[0].asString.lowercase())
            waitFor { store.state.walletConnectState.sessions.size == 1 }

            // 0x5208 is 21000, the gas of a plain value transfer, and the value is 0.25 ether in
            // wei as hex.
            dapp.send(2, "eth_sendTransaction", listOf(mapOf("from" to host.address, "to" to to, "gas" to "0x5208",
                "value" to Numeric.toHexStringWithPrefix(Convert.toWei("0.25", Convert.Unit.ETHER).toBigInteger()))))
            tapCard()
            // The card tap is followed by a confirm dialog; its positive button sends, and the
            // dapp's answer must be the hash of the transaction the chain recorded.
            waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            TestWallet.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
            idle()
            val answer = dapp.next(10)!!
            assertEquals(Convert.toWei("0.25", Convert.Unit.ETHER).toBigInteger(), chain.balanceOf(to))
            assertEquals(chain.txsOf(to).first().hash, answer.get("result").asString)
        }
    }

    /** From the wallet list, the wallet of the symbol, its details, then its send screen. */
    private fun openSendScreen(symbol: String) {
        // Waits for all six wallets and a Done state so the row index found from the state matches
        // the list on screen.
        scanCard()
        waitFor { store.state.walletState.wallets.size == 6 && store.state.walletState.state == ProgressState.Done }
        val index = store.state.walletState.wallets.indexOfFirst { it.currencyData.currencySymbol == symbol }
        touch(walletRow(index).findViewById(R.id.tv_currency_symbol))
        waitFor { activity.findViewById<TextView>(R.id.tv_currency_title)?.text?.toString() == symbol }
        // btn_confirm on the details screen opens the send screen; it counts as open once
        // tvAmountCurrency shows the symbol.
        TestWallet.tap(activity.findViewById<android.view.View>(R.id.btn_confirm))
        waitFor { activity.findViewById<TextView>(R.id.tvAmountCurrency)?.text?.toString() == symbol }
    }

    /** The wallet list's row of the index, scrolled to until the list shows it (a list handed in later starts at the top). */
    private fun walletRow(index: Int): android.view.View {
        // The scroll is repeated inside the wait, and the list is looked up anew each time,
        // because a list handed in later replaces it and starts at the top again.
        waitFor {
            activity.findViewById<RecyclerView>(R.id.rv_multiwallet).scrollToPosition(index)
            activity.findViewById<RecyclerView>(R.id.rv_multiwallet).findViewHolderForAdapterPosition(index) != null
        }
        return activity.findViewById<RecyclerView>(R.id.rv_multiwallet).findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Fills in the send screen, sends, and holds the card to the phone to sign. */
    private fun send(to: String, amount: String) {
        // Amount is a decimal string in the coin's main unit ("0.5" ETH, "2" TRX).
        activity.findViewById<EditText>(R.id.etAddressOrPayId).setText(to)
        activity.findViewById<EditText>(R.id.etAmountToSend).setText(amount)
        TestWallet.tap(activity.findViewById<android.view.View>(R.id.btnSend))
        tapCard()
    }

    /** Home's scan button, then the card: returns the card's checksum address. */
    private fun scanCard(): String {
        // The card must be held after the scan button starts the NFC session.
        TestWallet.tap(activity.findViewById<android.view.View>(R.id.btn_scan_card))
        tapCard()
        return host.address
    }

    /** Holds the card to the phone once its session waits for it, then lets the session finish. */
    private fun tapCard() {
        // The tag is offered again and again until the card has logged a new command, because the
        // session may not yet be listening on the first offer. Then 4 s of looper clock let its
        // delayed steps on the main thread run.
        val before = card.commands.size
        waitFor {
            nfcManager.onTagDiscovered(card.tag())
            card.commands.size > before
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        idle()
    }

    /** A finger down and up on the middle of the view, as the window hands touches on. */
    private fun touch(view: android.view.View) {
        // getLocationInWindow gives the view's top-left in window coordinates. For a view at (0,
        // 200) that is 360 × 80, both events land at (180, 240) and go through the decor view, so
        // the hierarchy routes them as real touches.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        idle()
    }

    private fun shownMessage(dialog: AlertDialog): String =
        dialog.findViewById<TextView>(android.R.id.message).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Waits on the app's state, up to 90 s of real time however slow the machine is. */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is in real time (nanoTime), not looper time. Each pass moves the main
        // looper on 50 ms, checks, then sleeps 20 ms so background threads can progress. Past 90 s
        // it throws AssertionError.
        val end = System.nanoTime() + Duration.ofSeconds(90).toNanos()
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }
}
