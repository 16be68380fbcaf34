/*
 * Shows the given card error's custom message as a toast when invoked, so the toast can be passed
 * around as a plain callback.
 */
package com.ralvovel.functionx.xcard.walletconnect

import com.ralvovel.common.utils.ToastUtil
import com.ralvovel.functionx.xcard.card.XCardError

internal class ScanCardToSignErrorToast(private val error: XCardError) : () -> Unit {
    override fun invoke() {
        ToastUtil.toastMessage(error.customMessage)
    }
}
