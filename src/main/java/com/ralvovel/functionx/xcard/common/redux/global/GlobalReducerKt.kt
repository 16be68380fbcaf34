/*
 * Builds the new globalState for each dispatched action, falling back to the current one whenever
 * nothing matches.
 */
package com.ralvovel.functionx.xcard.common.redux.global

import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Action

internal fun globalReducer(action: Action, state: AppState): GlobalState {
    return if (action !is GlobalAction) {
        state.globalState
    } else {
        val globalState = state.globalState

        // Only the dialog changes: ShowDialog sets it and HideDialog clears it to null.
        when (action) {
            is GlobalAction.ShowDialog -> globalState.copy(dialog = action.stateDialog)
            is GlobalAction.HideDialog -> globalState.copy(dialog = null)
            else -> globalState
        }
    }
}
