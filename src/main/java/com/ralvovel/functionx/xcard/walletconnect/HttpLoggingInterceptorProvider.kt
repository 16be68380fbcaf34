/*
 * Builds a new OkHttp logging interceptor on each call, set to log headers and full request and
 * response bodies.
 */
package com.ralvovel.functionx.xcard.walletconnect

import okhttp3.logging.HttpLoggingInterceptor

internal object HttpLoggingInterceptorProvider : () -> HttpLoggingInterceptor {
    override fun invoke(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
    }
}
