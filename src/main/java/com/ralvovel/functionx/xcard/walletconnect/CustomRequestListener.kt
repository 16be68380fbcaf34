/*
 * Logs each custom request's raw payload through Timber at debug level; the request id is ignored.
 */
package com.ralvovel.functionx.xcard.walletconnect

import timber.log.Timber

internal object CustomRequestListener : (Long, String) -> Unit {

    override fun invoke(id: Long, data: String) {
        Timber.d("Custom Request")
        Timber.d(data)
    }
}
