/*
 * Decides how QrScanActivity gets camera access: it starts the camera at once if CAMERA is
 * granted, and otherwise goes through the activity's rationale hook or straight to the system
 * request. It then maps the system's answer for its own request code back to showCamera, the
 * denied hook or the never-ask hook.
 */
package com.ralvovel.functionx.acitivity;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

// 相机权限
final class QrScanActivityPermissionsDispatcher {

  /**
   * Request code 1 marks this flow's callback; other codes fall through to the default branch.
   */
  private static final int REQUEST_SHOWCAMERA = 1;

  private static final String[] PERMISSION_SHOWCAMERA = new String[]{Manifest.permission.CAMERA};

  private QrScanActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(@NonNull QrScanActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      // On the rationale path the activity gets a request object whose proceed repeats the system
      // request and whose cancel reports a denial.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new QrScanActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull QrScanActivity target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showCamera();
        } else {
          // A refused request with no rationale to show goes to the never-ask hook; otherwise it
          // is a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
            target.showNeverAskForCamera();
          } else {
            target.showDeniedForCamera();
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * The weak reference keeps a pending request from holding a destroyed activity; both methods do
   * nothing once it has been collected.
   */
  private static final class QrScanActivityShowCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<QrScanActivity> weakTarget;

    private QrScanActivityShowCameraPermissionRequest(@NonNull QrScanActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      QrScanActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      QrScanActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
