// Stand-in for the WalletConnect v1 client library (com.zero.walletconnect), which is not served here.
package com.zero.walletconnect.walletconnect.log;

public interface LogCallBack {
    void e(String tag, String log);

    void i(String tag, String log);
}
