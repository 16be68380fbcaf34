/*
 * Launches the scanner activity when first created and turns its result into a WalletConnect
 * session request, leaving this screen in every case.
 */
package com.ralvovel.functionx.xcard.walletconnect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ralvovel.functionx.xcard.common.redux.navigation.NavigationAction
import com.ralvovel.functionx.xcard.home.ScanQrCodeActivity
import com.ralvovel.functionx.xcard.store
import com.ralvovel.functionx.xcard.walletconnect.redux.walletconnect.WalletConnectAction

/** Scans a dapp's WalletConnect QR code and opens its session, then goes back to the sessions. */
class QrScanFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment recreated with saved state skips this, so the scanner does not open a second
        // time.
        if (savedInstanceState == null) {
            startActivityForResult(
                Intent(requireContext(), ScanQrCodeActivity::class.java),
                ScanQrCodeActivity.SCAN_QR_REQUEST_CODE
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != ScanQrCodeActivity.SCAN_QR_REQUEST_CODE) return
        val uri = data?.getStringExtra(ScanQrCodeActivity.SCAN_RESULT)
        // Leaving the screen comes before the result check, so a cancel or a code without "wc:"
        // also returns.
        store.dispatch(NavigationAction.PopBackTo())
        if (resultCode == Activity.RESULT_OK && uri != null && uri.startsWith("wc:")) {
            store.dispatch(WalletConnectAction.OpenSession(uri))
        }
    }
}
