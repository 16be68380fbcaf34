/*
 * Provides a static entry point that hands home-state reduction to internalReduce with no added
 * logic.
 */
package com.ralvovel.functionx.xcard.home.redux

import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Action

internal class HomeReducer {
    companion object {
        fun reduce(action: Action, state: AppState): HomeState = internalReduce(action, state)
    }
}
