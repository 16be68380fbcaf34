/*
 * Holds home screen state, whose scan-on-resume flag defaults to false.
 */
package com.ralvovel.functionx.xcard.home.redux

import org.rekotlin.StateType

data class HomeState(val shouldScanCardOnResume: Boolean = false) : StateType
