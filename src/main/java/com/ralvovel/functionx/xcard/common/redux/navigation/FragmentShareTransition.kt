/*
 * Bundles shared elements with enter and exit transition sets, which NavigateTo passes on to
 * openFragment.
 */
package com.ralvovel.functionx.xcard.common.redux.navigation

import androidx.transition.TransitionSet

data class FragmentShareTransition(
    val shareElements: List<ShareElement>,
    val enterTransitionSet: TransitionSet,
    val exitTransitionSet: TransitionSet,
)
