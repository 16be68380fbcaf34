/*
 * Computes the next home state; non-home actions and every home action except
 * ShouldScanCardOnResume return the current state unchanged.
 */
@file:JvmName("HomeReducerKt")

package com.ralvovel.functionx.xcard.home.redux

import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Action

internal fun internalReduce(action: Action, stateType: AppState): HomeState {
    if (action !is HomeAction) return stateType.homeState
    var state = stateType.homeState
    when (action) {
        is HomeAction.ShouldScanCardOnResume -> {
            // For example, ShouldScanCardOnResume(true) on a default state yields
            // HomeState(shouldScanCardOnResume = true).
            state = state.copy(shouldScanCardOnResume = action.shouldScanCard)
        }

        else -> {}
    }
    return state
}
