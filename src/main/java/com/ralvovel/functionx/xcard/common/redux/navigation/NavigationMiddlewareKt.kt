/*
 * Performs the side effects of navigation actions against the activity held in navigation state,
 * then passes every action on to next. Each branch reads the activity through its weak reference
 * and skips the work if the state, the reference or the activity is missing. Actions dispatched
 * before ActivityCreated or after ActivityDestroyed therefore only reach the reducer.
 */
@file:JvmName("NavigationMiddlewareKt")

package com.ralvovel.functionx.xcard.common.redux.navigation

import com.ralvovel.functionx.xcard.common.extensions.openFragment
import com.ralvovel.functionx.xcard.common.extensions.popBackTo
import com.ralvovel.functionx.xcard.common.redux.AppState
import com.ralvovel.functionx.xcard.common.redux.CustomTabsManager
import org.rekotlin.Middleware

val navigationMiddleware: Middleware<AppState> = { dispatch, state ->
    { next ->
        { action ->
            if (action is NavigationAction) {
                if (action is NavigationAction.NavigateTo) {
                    state()?.navigationState?.activity?.get()?.also {
                        // The back stack flag and the transition come straight from the action;
                        // the reducer appends the screen on its own.
                        it.openFragment(action.screen, action.addToBackstack, action.fragmentShareTransition)
                    }
                } else if (action is NavigationAction.PopBackTo) {
                    // Home is not passed as a target; instead popBackTo gets a null screen and
                    // true.
                    if (action.screen === AppScreen.Home) {
                        state()?.navigationState?.activity?.get()?.also {
                            it.popBackTo(null, true)
                        }
                    } else {
                        state()?.navigationState?.activity?.get()?.also {
                            it.popBackTo(action.screen)
                        }
                    }
                } else if (action is NavigationAction.OpenUrl) {
                   state()?.navigationState?.activity?.get()?.also {
                        // A new CustomTabsManager is created for each OpenUrl.
                        CustomTabsManager().openUrl(action.url, it)
                    }
                } else if (action is NavigationAction.Share) {
                    // Sharing is not performed here; only the activity is looked up.
                    state()?.navigationState?.activity?.get()
                }
            }
            // Runs for navigation and non-navigation actions alike, so the reducer sees each
            // action after its side effect.
            next(action)
        }
    }
}
