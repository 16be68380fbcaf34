// Stand-in for the QRCodeReaderView library (not served here). There is no camera on this host:
// the "camera" is the image file named by the system property functionx.camera (or env
// FUNCTIONX_CAMERA), or a bitmap handed to showFrame. zxing decodes it; the result points are
// mapped onto this view as for a code held in the middle of the camera preview.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.qrcode.QRCodeMultiReader;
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

    /**
     * Starts the preview: like a camera, it hands the configured image in as a frame every half
     * second until it is stopped.
     */
    public void startCamera() {
        previewing = true;
        String path = System.getProperty("functionx.camera", System.getenv("FUNCTIONX_CAMERA"));
        if (path != null && !path.isEmpty()) {
            Bitmap frame = BitmapFactory.decodeFile(path);
            if (frame != null) {
                removeCallbacks(frames);
                cameraFrame = frame;
                postDelayed(frames, FRAME_INTERVAL);
            }
        }
    }

    public void stopCamera() {
        previewing = false;
        removeCallbacks(frames);
    }

    private static final long FRAME_INTERVAL = 500;
    private Bitmap cameraFrame;
    private final Runnable frames = new Runnable() {
        @Override
        public void run() {
            if (previewing && cameraFrame != null) {
                showFrame(cameraFrame);
                postDelayed(this, FRAME_INTERVAL);
            }
        }
    };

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
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            Result result;
            try {
                result = new QRCodeReader().decode(image);
            } catch (ReaderException missed) {
                // about one code in a hundred is missed by zxing's first guess at its finder patterns,
                // which a camera's next frames get past: the multi reader weighs the other guesses
                result = new QRCodeMultiReader().decodeMultiple(image)[0];
            }
            ResultPoint[] resultPoints = result.getResultPoints();
            // The frame is seen as a code held in the middle of the preview, half its smaller side.
            float side = Math.min(getWidth(), getHeight()) / 2f;
            float scale = side > 0 ? side / Math.max(width, height) : 1f;
            float left = (getWidth() - width * scale) / 2f;
            float top = (getHeight() - height * scale) / 2f;
            PointF[] points = new PointF[resultPoints.length];
            for (int i = 0; i < resultPoints.length; i++) {
                points[i] = new PointF(left + resultPoints[i].getX() * scale, top + resultPoints[i].getY() * scale);
            }
            listener.onQRCodeRead(result.getText(), points);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
