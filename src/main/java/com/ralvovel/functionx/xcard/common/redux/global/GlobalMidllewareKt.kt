/*
 * Turns the ScanCard and InputAccessCode actions into asynchronous calls on
 * MainActivity.xCardSdkManager. Each call is launched in the app-wide scope through
 * withMainContext. Results go to the action's own optional callbacks, and store state is never
 * read or changed here.
 */
package com.ralvovel.functionx.xcard.common.redux.global

import com.ralvovel.functionx.xcard.MainActivity
import com.ralvovel.functionx.xcard.common.nfc.CompletionResult
import com.ralvovel.functionx.xcard.common.redux.AppState
import com.tangem.tap.common.extensions.withMainContext
import kotlinx.coroutines.launch
import org.rekotlin.Middleware

internal val globalMiddlewareHandler: Middleware<AppState> = { dispatch, appState ->
    { nextDispatch -> { action ->
        if (action is GlobalAction.ScanCard) {
            action.apply {
                val appScope = com.ralvovel.functionx.xcard.scope
                appScope.launch {
                    withMainContext {
                        // Success hands its data to onSuccess and Failure hands its error to
                        // onFailure. If the matching callback is null, that result is dropped.
                        MainActivity.xCardSdkManager.scanProduct(data) { result ->
                            if (result is CompletionResult.Success)
                                onSuccess?.invoke(result.data)
                            else if (result is CompletionResult.Failure)
                                onFailure?.invoke(result.error)
                        }
                    }
                }
            }
        } else if (action is GlobalAction.InputAccessCode) {
            action.apply {
                val appScope = com.ralvovel.functionx.xcard.scope
                appScope.launch {
                    withMainContext {
                        MainActivity.xCardSdkManager.showInputAccessCode { result ->
                            if (result is CompletionResult.Success)
                                onSuccess?.invoke(result.data)
                            else if (result is CompletionResult.Failure)
                                onFailure?.invoke(result.error)
                        }
                    }
                }
            }
        }
       // Every action reaches this line, including the two handled above. The launched coroutine
       // is not awaited, so reducers see the action before any SDK result arrives.
       nextDispatch(action)
    } }
}
