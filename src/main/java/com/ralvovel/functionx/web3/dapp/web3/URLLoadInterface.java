/*
 * Callback pair for a page URL and title, and for load completion.
 */
package com.ralvovel.functionx.web3.dapp.web3;

public interface URLLoadInterface {
    void onWebpageLoaded(String url, String title);
    void onWebpageLoadComplete();
}
