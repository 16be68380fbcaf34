/*
 * Wraps globalMiddlewareHandler in a companion so that AppState can list it as
 * GlobalMiddleware.handler.
 */
package com.ralvovel.functionx.xcard.common.redux.global

import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Middleware

class GlobalMiddleware {
    companion object {
        val handler: Middleware<AppState> = globalMiddlewareHandler
    }
}
