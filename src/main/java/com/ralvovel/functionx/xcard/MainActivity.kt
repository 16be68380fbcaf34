package com.ralvovel.functionx.xcard

import android.util.Log
import com.ralvovel.functionx.xcard.common.nfc.NfcManager
import com.ralvovel.functionx.xcard.common.redux.AppState
import com.ralvovel.functionx.xcard.common.redux.appReducer
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.rekotlin.Store

/**
 * Must be assigned before its first read, or Kotlin throws UninitializedPropertyAccessException.
 */
lateinit var nfcManager: NfcManager
/**
 * Shared scope on the IO dispatcher under one plain Job, so a failed child cancels that Job for
 * every coroutine in the scope.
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

private fun initCoroutineExceptionHandler(): CoroutineExceptionHandler {
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * Logs the full stack trace, then rethrows, so the exception still reaches the thread's
         * uncaught handler.
         */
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
