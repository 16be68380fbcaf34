package com.ralvovel.functionx.xcard.common.redux.navigation

import android.view.View
import java.lang.ref.WeakReference

/** A view that moves into the next screen under the transition name elementName. */
data class ShareElement(
    val wView: WeakReference<View>,
    val elementName: String,
)
