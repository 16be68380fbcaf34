/*
 * Computes the next navigation state. Non-navigation actions return it unchanged, and NavigateTo
 * appends its screen to the back stack. PopBackTo trims the stack, and the activity actions set or
 * clear the weak activity reference.
 */
@file:JvmName("NavigationReducerKt")

package com.ralvovel.functionx.xcard.common.redux.navigation

import com.ralvovel.functionx.xcard.common.extensions.getPreviousScreen
import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Action

internal fun internalReduce(action: Action, state: AppState): NavigationState {
    val backStackAction = action as? NavigationAction ?: return state.navigationState
    val navigationState = state.navigationState
    return when (backStackAction) {
        is NavigationAction.NavigateTo -> {
            navigationState.copy(backStack = navigationState.backStack + backStackAction.screen)
        }
        is NavigationAction.PopBackTo -> {
            // An explicit screen wins; otherwise the previous screen comes from the activity, or
            // null if the activity is gone.
            val popBackToScreen =
                backStackAction.screen ?: navigationState.activity?.get()?.getPreviousScreen()
            // lastIndexOf returns -1 for a null or absent screen, so the index becomes 0 and the
            // stack empties; with [Home, Wallet, Send] and Wallet, 1+1=2 keeps [Home, Wallet].
            val popBackToIndex = navigationState.backStack.lastIndexOf(popBackToScreen) + 1
            state.navigationState.copy(backStack = navigationState.backStack.subList(0, popBackToIndex))
        }
        is NavigationAction.ActivityCreated -> {
            navigationState.copy(activity = backStackAction.activity)
        }
        is NavigationAction.ActivityDestroyed -> {
            navigationState.copy(activity = null)
        }
        else -> navigationState
    }
}
