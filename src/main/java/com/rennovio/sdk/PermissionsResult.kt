/*
 * Declares callbacks receiving WebView permission requests and page loading progress for
 * implementers.
 */
package com.rennovio.sdk

import android.webkit.PermissionRequest
import android.webkit.WebView

interface PermissionsResult {
    fun onPermissionRequest(request: PermissionRequest)
    fun onProgressChanged(view: WebView, newProgress: Int)
}
