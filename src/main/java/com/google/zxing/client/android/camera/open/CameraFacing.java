package com.google.zxing.client.android.camera.open;

/**
 * Simple enum that indicates whether camera is facing away or towards the user.
 */
public enum CameraFacing {
    /**
     * BACK is declared first, so its ordinal is 0 and FRONT's is 1.
     */
    BACK,
    FRONT
}
