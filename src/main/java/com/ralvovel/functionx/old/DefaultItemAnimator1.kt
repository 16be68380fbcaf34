package com.ralvovel.functionx.old

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the card list: the default add/remove/move animations, without the change
 * cross-fade, and slower moves so the cards are seen sliding into place.
 */
class DefaultItemAnimator1 : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
        moveDuration = 300
    }
}
