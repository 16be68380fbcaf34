// Stand-in for the WalletConnect v1 client library (com.trustwallet.walletconnect), which is not served here:
// a "wc:{topic}@{version}?bridge={url}&key={hex}" session.
package com.trustwallet.walletconnect.models.session

import java.net.URLDecoder
import java.net.URLEncoder

data class WCSession(
    val topic: String,
    val version: String,
    val bridge: String,
    val key: String
) {
    fun toUri(): String = "wc:$topic@$version?bridge=${URLEncoder.encode(bridge, "UTF-8")}&key=$key"

    companion object {
        fun from(from: String): WCSession? {
            if (!from.startsWith("wc:")) return null
            val body = from.removePrefix("wc:")
            val at = body.indexOf('@')
            val question = body.indexOf('?')
            if (at <= 0 || question < at) return null
            val params = body.substring(question + 1).split("&").mapNotNull {
                val eq = it.indexOf('=')
                if (eq < 0) null else it.substring(0, eq) to URLDecoder.decode(it.substring(eq + 1), "UTF-8")
            }.toMap()
            val bridge = params["bridge"] ?: return null
            val key = params["key"] ?: return null
            return WCSession(body.substring(0, at), body.substring(at + 1, question), bridge, key)
        }
    }
}
