@file:JvmName("HomeMiddlewareKt")

package com.ralvovel.functionx.xcard.home.redux

import com.ralvovel.functionx.xcard.common.redux.AppState
import org.rekotlin.Middleware

// Passes every action on unchanged
internal val homeMiddleware: Middleware<AppState> = { _, _ ->
    { next ->
        { action ->
            next(action)
        }
    }
}
