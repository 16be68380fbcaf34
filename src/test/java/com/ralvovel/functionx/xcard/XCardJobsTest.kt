package com.ralvovel.functionx.xcard

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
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
import com.ralvovel.common.base.BaseApplication
import com.ralvovel.core.coin.Coin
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
@Config(application = BaseApplication::class, shadows = [StandInCardIsoDep::class])
class XCardJobsTest {
    private val ETH_BALANCE = BigDecimal("1.5")
    private lateinit var host: XCardTestHost
    private val card get() = host.card
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun start() {
        ToastUtil.init(RuntimeEnvironment.getApplication())
        host = XCardTestHost()
        host.fund(Coin.ETHEREUM, ETH_BALANCE)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    @After
    fun stop() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    companion object {
        @JvmStatic
        @AfterClass
        fun stopServers() = XCardTestHost.stopServers()
    }

    @Test
    fun scanCardShowsItsWalletsWithBalances() {
        val address = scanCard()
        assertEquals("Home", store.state.navigationState.backStack.first().name)
        waitFor { store.state.walletState.state == ProgressState.Done && store.state.walletState.wallets.size == 6 }
        val eth = store.state.walletState.wallets.first { it.currencyData.currencySymbol == "ETH" }
        assertEquals(0, ETH_BALANCE.compareTo(eth.currencyData.balance))
        val list = activity.findViewById<RecyclerView>(R.id.rv_multiwallet)
        waitFor { list.adapter!!.itemCount == 6 }
        assertEquals(address, store.state.walletState.address)
    }

    @Test
    fun walletDetailsShowTheReceiveAddressAndCopyIt() {
        val address = scanCard()
        waitFor { store.state.walletState.wallets.size == 6 && store.state.walletState.state == ProgressState.Done }
        val list = activity.findViewById<RecyclerView>(R.id.rv_multiwallet)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.card_wallet).performClick()
        waitFor { activity.findViewById<TextView>(R.id.tv_address)?.text?.toString() == address }
        assertEquals("ETH", activity.findViewById<TextView>(R.id.tv_currency_title).text.toString())
        activity.findViewById<android.view.View>(R.id.btn_copy).performClick()
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(address, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun setPinThenChangeItAfterOneWrongTry() {
        store.dispatch(NavigationAction.NavigateTo(AppScreen.ManagerSecurity))
        idle()
        activity.findViewById<TextView>(R.id.tv_set_pin).performClick()
        idle()
        activity.findViewById<EditText>(R.id.pin).setText("1234")
        activity.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        tapCard()
        assertArrayEquals("1234".toByteArray(), card.pin)
        val shown = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(shownMessage(shown).contains(ByteUtils.bytesToHex(card.puk)))

        store.dispatch(NavigationAction.NavigateTo(AppScreen.ChangePin))
        idle()
        activity.findViewById<EditText>(R.id.oldPin).setText("0000")
        activity.findViewById<EditText>(R.id.newPin).setText("98765")
        activity.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        tapCard()
        assertEquals(StandInCard.MAX_PIN_TRIES - 1, card.pinTriesLeft)
        assertArrayEquals("1234".toByteArray(), card.pin)
        activity.findViewById<EditText>(R.id.oldPin).setText("1234")
        activity.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        tapCard()
        assertArrayEquals("98765".toByteArray(), card.pin)
        assertTrue(shownMessage(ShadowDialog.getLatestDialog() as AlertDialog).contains(ByteUtils.bytesToHex(card.puk)))
    }

    /** Home's scan button, then the card: returns the card's checksum address. */
    private fun scanCard(): String {
        activity.findViewById<android.view.View>(R.id.btn_scan_card).performClick()
        tapCard()
        return host.address
    }

    /** Holds the card to the phone once its session waits for it, then lets the session finish. */
    private fun tapCard() {
        val before = card.commands.size
        waitFor {
            nfcManager.onTagDiscovered(card.tag())
            card.commands.size > before
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        idle()
    }

    private fun shownMessage(dialog: AlertDialog): String =
        dialog.findViewById<TextView>(android.R.id.message).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }
}
