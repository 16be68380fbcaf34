/*
 * Opens a web address in an Android Custom Tab, with the tab's navigation bar colored from the
 * app's toolbar color resource.
 */
package com.ralvovel.functionx.xcard.common.redux

import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import com.ralvovel.functionx.xcard.R

internal class CustomTabsManager {
    fun openUrl(url: String, context: Context) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setNavigationBarColor(context.getColor(R.color.toolbarColor))
                    .build()
            )
            .build()
        // Uri.parse does not validate, so a malformed url is still handed to the tab launch.
        customTabsIntent.launchUrl(context, Uri.parse(url))
    }
}
