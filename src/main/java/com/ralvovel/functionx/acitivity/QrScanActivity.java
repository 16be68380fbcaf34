/*
 * Scans a QR code with the camera and returns its text to the caller as the activity result. The
 * camera is started behind a runtime CAMERA permission check made at creation. The reader then
 * calls onQRCodeRead, which accepts a code only when its points fall inside the viewfinder's
 * frame. A torch button toggles the flash, and hasClosed records whether the flash is off so
 * onDestroy can turn it off if it was left on.
 */
package com.ralvovel.functionx.acitivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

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
public class QrScanActivity extends BaseActivity implements QRCodeReaderView.OnQRCodeReadListener {

    @BindView(R.id.zxing_barcode_scanner) QRCodeReaderView qrCodeReaderView;
    @BindView(R.id.mViewFinderView) ViewfinderView mFinderView;
    @BindView(R.id.tv_flash) AppCompatTextView tvFlash;
    /**
     * True while the torch counts as off; it starts true and flips in openFlash and closeFlash.
     */
    public  boolean hasClosed = true;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs showCamera immediately if CAMERA is already granted; otherwise it requests the
        // permission and runs showCamera from onRequestPermissionsResult once granted.
        QrScanActivityPermissionsDispatcher.showCameraWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void showCamera() {
        qrCodeReaderView.setVisibility(View.GONE);
        qrCodeReaderView.setVisibility(View.VISIBLE);
        qrCodeReaderView.startCamera();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        // Goes straight on to the system prompt without showing any explanation first.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void showDeniedForCamera() {
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    void showNeverAskForCamera() {

    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
        int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher call showCamera or the denial handlers.
        QrScanActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode,
                grantResults);
    }

    @Override public boolean toolbarRightShow() {
        return false;
    }

    @Override protected int getContentViewId() {
        return R.layout.activity_qr_scan;
    }

    @Override protected void initView() {
        initToolbar();
        toolbar.setBackground(null);
        qrCodeReaderView.setOnQRCodeReadListener(this);

        qrCodeReaderView.setQRDecodingEnabled(true);
        qrCodeReaderView.setAutofocusInterval(2000L);
        qrCodeReaderView.setTorchEnabled(true);
        // Choosing the front camera and then the back one leaves the back camera in use.
        qrCodeReaderView.setFrontCamera();
        qrCodeReaderView.setBackCamera();
    }

    @Override protected void initData() {

    }

    @Override public int toolbarLeftResources() {
        return R.drawable.close_b;
    }

    @Override public void onQRCodeRead(String text, PointF[] points) {
        RectF rectF = mFinderView.getRectF();
        // At least three points are required, but only the first two are tested. A code whose
        // first point lies outside the frame is ignored, and scanning continues until a read lands
        // inside.
        if(rectF!=null && points!=null && points.length>2){
            if(rectF.contains(points[0].x,points[0].y)
                    &&  rectF.contains(points[1].x,points[1].y)){
                Intent intent = new Intent();
                // The scanned text goes back under key_data with RESULT_OK.
                intent.putExtra("key_data", text);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override protected void onResume() {
        super.onResume();
    }

    @Override protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground.
        qrCodeReaderView.stopCamera();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        qrCodeReaderView.stopCamera();
        // Turns the torch off on exit if the user left it on.
        if(!hasClosed){
            closeFlash();
        }
    }

    @OnClick(R.id.tv_flash)
    public void clickView(View view){
        switch (view.getId()){
            case R.id.tv_flash:
                // hasClosed decides the direction of the toggle: off turns the torch on, and on
                // turns it off.
                if(hasClosed){
                    openFlash();
                }else{
                    closeFlash();
                }
                break;
        }
    }

    private void openFlash(){
        hasClosed = false;
        qrCodeReaderView.setTorchEnabled(true);
        tvFlash.setText(R.string.scan_turn_off);
        tvFlash.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.lighton_b), null, null);
    }

    private void closeFlash(){
        try{
            hasClosed = true;
            qrCodeReaderView.setTorchEnabled(false);
            tvFlash.setCompoundDrawablesWithIntrinsicBounds(null,ContextCompat.getDrawable(this, R.drawable.lightoff_b), null, null);
            tvFlash.setText(R.string.scan_turn_on);
        }catch (Exception e){

        }
    }
}
