package com.ralvovel.functionx.xcard

import android.nfc.Tag
import android.nfc.tech.IsoDep
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowIsoDep

/**
 * Robolectric's IsoDep answers only canned bytes; this one hands each command to the tag's own
 * service, so a StandInCard tag answers what the app sends.
 */
@Implements(IsoDep::class)
class StandInCardIsoDep : ShadowIsoDep() {
    private var tag: Tag? = null

    @Implementation
    override fun __constructor__(tag: Tag) {
        this.tag = tag
    }

    @Implementation
    override fun transceive(data: ByteArray): ByteArray {
        val tag = tag ?: return super.transceive(data)
        return tag.tagService.transceive(tag.serviceHandle, data, false).responseOrThrow
    }
}
