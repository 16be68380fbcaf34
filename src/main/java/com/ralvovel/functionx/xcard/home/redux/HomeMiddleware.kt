/*
 * Exposes the home middleware, which forwards each action unchanged, as a static handler.
 */
package com.ralvovel.functionx.xcard.home.redux

internal class HomeMiddleware {
    companion object {
        val handler = homeMiddleware
    }
}
