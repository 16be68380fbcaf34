/*
 * Gates NewMainActivity.showCamera behind the read and write external storage permissions.
 * showCameraWithPermissionCheck runs it at once if both permissions are granted. Otherwise it
 * either hands the activity a rationale request or asks the system directly, using request code 0
 * in both cases. The activity must forward its permission results to onRequestPermissionsResult,
 * which runs showCamera on success or picks the never-ask or denied callback.
 */
package com.ralvovel.functionx.acitivity.main;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class NewMainActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCAMERA = 0;

  /**
   * The same array is checked and requested, so verifyPermissions succeeds only when every entry
   * in it is granted.
   */
  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

  private NewMainActivityPermissionsDispatcher() {
  }

  static void showCameraWithPermissionCheck(NewMainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.showCamera();
    } else {
      // True when the user denied before without choosing not to be asked again; the activity can
      // then explain and call proceed or cancel.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showRationaleForCamera(new NewMainActivityShowCameraPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(NewMainActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showCamera();
      } else {
        // After a denial, if no rationale is due the system will not prompt again, so the
        // never-ask path is taken.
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

  private static final class NewMainActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so a pending rationale does not keep a finished activity alive; proceed
     * and cancel do nothing once it has been collected.
     */
    private final WeakReference<NewMainActivity> weakTarget;

    private NewMainActivityShowCameraPermissionRequest(NewMainActivity target) {
      this.weakTarget = new WeakReference<NewMainActivity>(target);
    }

    @Override
    public void proceed() {
      NewMainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      NewMainActivity target = weakTarget.get();
      if (target == null) return;
      target.showDeniedForCamera();
    }
  }
}
