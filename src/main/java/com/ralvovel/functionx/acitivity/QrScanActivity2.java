/*
 * Scans a QR code through a camera preview and returns the decoded text to the caller as a
 * RESULT_OK result under "key_data", but only once the code's first two corner points fall inside
 * the viewfinder rectangle. Camera start goes through the permission dispatcher: onCreate asks it
 * to check CAMERA, and it calls showCamera either directly or after the system result is forwarded
 * from onRequestPermissionsResult. The hasClosed flag is the torch state shared by the flash
 * button handler and onDestroy. The camera is stopped in both onPause and onDestroy.
 */
package com.ralvovel.functionx.acitivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.view.ViewfinderView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class QrScanActivity2 extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {
    @BindView(R.id.zxing_barcode_scanner)
    QRCodeReaderView qrCodeReaderView;

    @BindView(R.id.tv_flash)
    AppCompatTextView tvFlash;
    @BindView(R.id.mViewFinderView)
    ViewfinderView mFinderView;

    /**
     * True while the torch is treated as off; clickView reads it to pick openFlash or closeFlash,
     * and onDestroy reads it to switch the torch off on the way out.
     */
    public boolean hasClosed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the camera at once when CAMERA is already granted; otherwise the start waits for
        // the system dialog, whose answer must come back through onRequestPermissionsResult.
        QrScanActivity2PermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        qrCodeReaderView.setVisibility(View.GONE);
        qrCodeReaderView.setVisibility(View.VISIBLE);
        // Reached only once CAMERA is granted, either from onCreate or from the permission result.
        qrCodeReaderView.startCamera();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        // No explanation is shown; proceed goes straight to the system permission request.
        request.proceed();
    }

    /**
     * A refusal leaves the camera unstarted, and this screen shows nothing further.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, a grant from the system dialog never reaches showCamera; the
        // dispatcher ignores request codes other than its own.
        QrScanActivity2PermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qr_scan2;
    }

    @Override
    protected void initView() {
        initToolbar();
        toolbar.setBackground(null);
        qrCodeReaderView.setOnQRCodeReadListener(this);

        // Use this function to enable/disable decoding
        qrCodeReaderView.setQRDecodingEnabled(true);

        // Use this function to change the autofocus interval
        qrCodeReaderView.setAutofocusInterval(2000L);

        // Use this function to enable/disable Torch
        qrCodeReaderView.setTorchEnabled(true);

        // Use this function to set front camera preview
        qrCodeReaderView.setFrontCamera();

        // Use this function to set back camera preview
        qrCodeReaderView.setBackCamera();
    }

    @Override
    protected void initData() {

    }

    @Override
    public int toolbarLeftResources() {
        return R.drawable.close_b;
    }

    /**
     * 扫码结果返回
     * 只有当前两个角点都在取景框内时才返回结果
     *
     * @param text
     * @param points
     */
    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Example: with rectF spanning (50,150) to (650,750), points[0]=(120,300) and
        // points[1]=(600,300) are both inside and the result is returned, but points[1]=(700,300)
        // drops this read and scanning goes on.
        RectF rectF = mFinderView.getRectF();
        // A null rectangle, null points or fewer than three points discard this read silently.
        if (rectF == null || points == null || points.length <= 2) {
            return;
        }
        // Only the first two points are tested against the viewfinder; any further points are
        // ignored.
        if (rectF.contains(points[0].x, points[0].y) && rectF.contains(points[1].x, points[1].y)) {
            Intent intent = new Intent();
            intent.putExtra("key_data", text);
            setResult(RESULT_OK, intent);
            // Finishing right after setResult hands the text back to the caller and ends scanning.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stop camera on pause
        qrCodeReaderView.stopCamera();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The torch is switched off only if openFlash was the last toggle; closeFlash swallows any
        // exception, so teardown cannot fail here.
        qrCodeReaderView.stopCamera();
        if (!hasClosed) {
            closeFlash();
        }
    }


    @OnClick({R.id.tv_flash})
    public void clickView(View view) {
        // Only the flash label is routed here; each click flips the torch based on hasClosed.
        switch (view.getId()) {
            case R.id.tv_flash:
                if (hasClosed) {
                    openFlash();
                } else {
                    closeFlash();
                }
                break;
        }
    }

    private void openFlash() {
        // The flag is set before touching the torch, so the next click closes it even if a later
        // step fails.
        hasClosed = false;
        qrCodeReaderView.setTorchEnabled(true);
        tvFlash.setText(R.string.scan_turn_off);
        tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.lighton_b), null, null);
    }

    private void closeFlash() {
        // Resets the flag, turns the torch off and restores the off icon and label; any exception
        // is swallowed, leaving the flag already set to closed.
        try {
            hasClosed = true;
            qrCodeReaderView.setTorchEnabled(false);
            tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.lightoff_b), null, null);
            tvFlash.setText(R.string.scan_turn_on);
        } catch (Exception e) {
        }
    }

}
