/*
 * Redux navigation state: a back stack that starts with Home, plus a weakly held host activity,
 * which may be null.
 */
package com.ralvovel.functionx.xcard.common.redux.navigation

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import org.rekotlin.StateType

data class NavigationState(
    val backStack: List<AppScreen> = listOf(AppScreen.Home),
    val activity: WeakReference<FragmentActivity>? = null
) : StateType
