/*
 * Sets up the singletons the whole app shares: an NFC manager, an IO coroutine scope, and a redux
 * Store built from appReducer, a fresh AppState and AppState.middleware. It also defines the
 * activity that ties them to the Android lifecycle. onCreate must run before anything reads
 * nfcManager or xCardSdkManager, because both are lateinit and are set there. Between onStart and
 * onStop the activity listens to the store for the global dialog only. newState turns a
 * WalletConnect transaction request into a modal dialog whose buttons dispatch back to the store.
 */
package com.ralvovel.functionx.xcard

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.ralvovel.functionx.xcard.card.XCardSdkManager
import com.ralvovel.functionx.xcard.common.nfc.NfcManager
import com.ralvovel.functionx.xcard.common.redux.AppState
import com.ralvovel.functionx.xcard.common.redux.StateDialog
import com.ralvovel.functionx.xcard.common.redux.appReducer
import com.ralvovel.functionx.xcard.common.redux.global.GlobalAction
import com.ralvovel.functionx.xcard.common.redux.navigation.AppScreen
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectAction
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectDialog
import java.lang.ref.WeakReference
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.rekotlin.Store
import org.rekotlin.StoreSubscriber

/**
 * Set in MainActivity.onCreate, and reading it earlier throws because it is lateinit.
 */
lateinit var nfcManager: NfcManager
/**
 * Combines a plain Job, Dispatchers.IO and the logging handler below; because the Job is not a
 * SupervisorJob, one failing child cancels the whole scope.
 */
val scope = CoroutineScope(getCoroutineContext())
val store: Store<AppState> = Store<AppState>(
    reducer = ::appReducer,
    state = AppState(),
    middleware = AppState.middleware
)

private fun getCoroutineContext(): CoroutineContext {
    val job = Job()
    val coroutineContext: CoroutineContext = job.plus(Dispatchers.IO)
    return coroutineContext.plus(initCoroutineExceptionHandler())
}

/**
 * Writes the exception's full stack trace to the log under the tag Coroutine, then rethrows it.
 */
private fun initCoroutineExceptionHandler(): CoroutineExceptionHandler {
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            exception.printStackTrace(pw)
            val exceptionAsString = sw.toString()
            Log.e("Coroutine", exceptionAsString)
            throw exception
        }
    }
}

/**
 * The card wallet's one activity: it owns the NFC reader, hosts the screens in fragment_container
 * and opens Home. Screens change through NavigationAction; dialogs through GlobalAction.ShowDialog.
 */
class MainActivity : AppCompatActivity(), StoreSubscriber<StateDialog?> {

    companion object {
        /**
         * Replaced with a new instance bound to this activity on every onCreate.
         */
        lateinit var xCardSdkManager: XCardSdkManager
    }

    /**
     * The dialog currently open for the store's dialog state, kept so that the next state change
     * or onDestroy can dismiss it.
     */
    private var shownDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xcard_activity_main)
        nfcManager = NfcManager().apply { setCurrentActivity(this@MainActivity) }
        xCardSdkManager = XCardSdkManager(this)
        store.dispatch(NavigationAction.ActivityCreated(WeakReference(this)))
        // A non-null bundle means the activity is being recreated, so Home is not navigated to a
        // second time.
        if (savedInstanceState == null) {
            store.dispatch(NavigationAction.NavigateTo(AppScreen.Home))
        }
    }

    override fun onStart() {
        super.onStart()
        // skipRepeats makes newState fire only when the dialog value changes, not on every store
        // update.
        store.subscribe(this) { state ->
            state.skipRepeats { old, new -> old.globalState.dialog == new.globalState.dialog }
                .select { it.globalState.dialog }
        }
    }

    override fun onResume() {
        super.onResume()
        nfcManager.onResume()
    }

    override fun onPause() {
        nfcManager.onPause()
        super.onPause()
    }

    override fun onStop() {
        // Pairs with the subscribe in onStart, so no dialog is built while the activity is
        // stopped.
        store.unsubscribe(this)
        super.onStop()
    }

    override fun onDestroy() {
        store.dispatch(NavigationAction.ActivityDestroyed)
        shownDialog?.dismiss()
        shownDialog = null
        nfcManager.onDestroy()
        super.onDestroy()
    }

    /** A transaction a dapp asked for, signed by the card: the user sends its hash back or rejects it. */
    override fun newState(state: StateDialog?) {
        // Any earlier dialog closes first, so a null or non-transaction state leaves no dialog
        // open.
        shownDialog?.dismiss()
        shownDialog = null
        if (state is WalletConnectDialog.RequestTransaction) {
            val data = state.dialogData
            // The dialog cannot be cancelled, so the user must choose send or reject; each choice
            // dispatches its WalletConnect action before GlobalAction.HideDialog.
            shownDialog = AlertDialog.Builder(this)
                .setTitle(data.dAppName)
                .setMessage(getString(R.string.wallet_connect_transaction_message,
                    data.dAppUrl, data.transactionAmount, data.transactionFee, data.transactionTotal))
                .setPositiveButton(R.string.wallet_connect_send) { _, _ ->
                    store.dispatch(WalletConnectAction.SendTransaction(data.session))
                    store.dispatch(GlobalAction.HideDialog)
                }
                .setNegativeButton(R.string.wallet_connect_reject) { _, _ ->
                    store.dispatch(WalletConnectAction.RejectRequest(data.session, data.id))
                    store.dispatch(GlobalAction.HideDialog)
                }
                .setCancelable(false)
                .show()
        }
    }
}
