/*
 * Declares the home screen's store actions; of these, only ShouldScanCardOnResume changes state in
 * the reducer.
 */
package com.ralvovel.functionx.xcard.home.redux

import org.rekotlin.Action

internal sealed class HomeAction : Action {
    object Init : HomeAction()
    data class ShouldScanCardOnResume(val shouldScanCard: Boolean) : HomeAction()
    object ReadCard : HomeAction()
    data class SetTermsOfUseState(val isDisclaimerAccepted: Boolean) : HomeAction()
}
