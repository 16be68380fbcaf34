/*
 * Defines the actions dispatched for navigation. The middleware performs the fragment, URL and
 * share side effects for them, and the reducer updates the back stack and the held activity.
 */
package com.ralvovel.functionx.xcard.common.redux.navigation

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import org.rekotlin.Action

sealed class NavigationAction : Action {
    data class NavigateTo(
        val screen: AppScreen,
        val fragmentShareTransition: FragmentShareTransition? = null,
        val addToBackstack: Boolean = true
    ) : NavigationAction()
    
    /**
     * A null screen means pop to the previous screen as reported by the activity; Home is handled
     * separately by the middleware.
     */
    data class PopBackTo(val screen: AppScreen? = null) : NavigationAction()
    data class OpenUrl(val url: String) : NavigationAction()
    data class Share(val data: String) : NavigationAction()
    
    /**
     * The activity is held weakly, so the state does not keep a destroyed activity alive.
     */
    data class ActivityCreated(val activity: WeakReference<FragmentActivity>) : NavigationAction()
    object ActivityDestroyed : NavigationAction()
}
