package com.ralvovel.functionx.xcard.common.extensions

import com.ralvovel.functionx.xcard.common.utils.postUI
import org.rekotlin.Action
import org.rekotlin.Store

/** Dispatches on the main thread, from whatever thread calls it. */
fun Store<*>.dispatchOnMain(action: Action) {
    postUI { dispatch(action) }
}
