package com.ralvovel.functionx.xcard.home

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dlazaro66.qrcodereaderview.QRCodeReaderView

/** Reads one QR code with the camera and returns its text as SCAN_RESULT. */
class ScanQrCodeActivity : AppCompatActivity(), QRCodeReaderView.OnQRCodeReadListener {

    companion object {
        const val SCAN_QR_REQUEST_CODE = 1001
        const val SCAN_RESULT = "scan_result"
    }

    private lateinit var qrCodeReaderView: QRCodeReaderView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        qrCodeReaderView = QRCodeReaderView(this)
        qrCodeReaderView.setOnQRCodeReadListener(this)
        qrCodeReaderView.setQRDecodingEnabled(true)
        qrCodeReaderView.setBackCamera()
        setContentView(qrCodeReaderView)
    }

    override fun onResume() {
        super.onResume()
        qrCodeReaderView.startCamera()
    }

    override fun onPause() {
        qrCodeReaderView.stopCamera()
        super.onPause()
    }

    override fun onQRCodeRead(text: String, points: Array<android.graphics.PointF>) {
        qrCodeReaderView.setQRDecodingEnabled(false)
        setResult(RESULT_OK, Intent().putExtra(SCAN_RESULT, text))
        finish()
    }
}
