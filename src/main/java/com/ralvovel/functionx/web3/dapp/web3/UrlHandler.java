/*
 * Handler that names a URI scheme and turns a Uri into a string.
 */
package com.ralvovel.functionx.web3.dapp.web3;

import android.net.Uri;

public interface UrlHandler {
    String getScheme();

    String handle(Uri data);
}
