// Stand-in for the QRCodeReaderView library (not served here). There is no camera on this host:
// the "camera" is the image file named by the system property functionx.camera (or env
// FUNCTIONX_CAMERA), or a bitmap handed to showFrame. zxing decodes it; the result points are
// scaled from the image onto this view, as the library maps camera points onto its preview.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QRCodeReaderView extends FrameLayout {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener listener;
    private boolean decodingEnabled = true;
    private boolean previewing;
    private boolean torchEnabled;
    private long autofocusInterval;

    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        this.listener = listener;
    }

    public void setQRDecodingEnabled(boolean enabled) {
        this.decodingEnabled = enabled;
    }

    public void setAutofocusInterval(long interval) {
        this.autofocusInterval = interval;
    }

    public void setTorchEnabled(boolean enabled) {
        this.torchEnabled = enabled;
    }

    public boolean isTorchEnabled() {
        return torchEnabled;
    }

    public void setFrontCamera() {
    }

    public void setBackCamera() {
    }

    /** Starts the preview; the configured camera image, if any, is decoded once laid out. */
    public void startCamera() {
        previewing = true;
        String path = System.getProperty("functionx.camera", System.getenv("FUNCTIONX_CAMERA"));
        if (path != null && !path.isEmpty()) {
            Bitmap frame = BitmapFactory.decodeFile(path);
            if (frame != null) {
                post(() -> showFrame(frame));
            }
        }
    }

    public void stopCamera() {
        previewing = false;
    }

    /** One camera frame: decoded while the preview runs and decoding is on. */
    public boolean showFrame(Bitmap frame) {
        if (!previewing || !decodingEnabled || listener == null) {
            return false;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            ResultPoint[] resultPoints = result.getResultPoints();
            float scaleX = getWidth() > 0 ? getWidth() / (float) width : 1f;
            float scaleY = getHeight() > 0 ? getHeight() / (float) height : 1f;
            PointF[] points = new PointF[resultPoints.length];
            for (int i = 0; i < resultPoints.length; i++) {
                points[i] = new PointF(resultPoints[i].getX() * scaleX, resultPoints[i].getY() * scaleY);
            }
            listener.onQRCodeRead(result.getText(), points);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
