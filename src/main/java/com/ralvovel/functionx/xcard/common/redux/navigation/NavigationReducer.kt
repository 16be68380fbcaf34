/*
 * Exposes the navigation reducer through a companion function that delegates unchanged to
 * internalReduce.
 */
package com.ralvovel.functionx.xcard.common.redux.navigation

import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Action

class NavigationReducer {
    companion object {
        fun reduce(action: Action, state: AppState): NavigationState {
            return internalReduce(action, state)
        }
    }
}
