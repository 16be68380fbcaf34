/*
 * Turns views, drawables and Base64 text into bitmaps, shrinks a bitmap as JPEG, and writes images
 * into the shared picture collection through the content resolver. Each save method first inserts
 * a new MediaStore row and then streams bytes into the URI it returns. Each reports false instead
 * of throwing when either step fails. The conversion methods keep no state and can be called in
 * any order.
 */
package com.ralvovel.functionx.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmaps of views and drawables, and saving images into the phone's picture album.
 */
public class BitmapUtils {

    /**
     * What a view shows now, drawn at its laid-out size.
     */
    public static Bitmap getBitmap(View view) {
        // createBitmap rejects a zero width or height, so a view that is not yet laid out (0 x 0)
        // still yields a 1 x 1 bitmap instead of throwing.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The image as JPEG, lowering the quality until it holds at most 100 KB.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division counts whole KB, so the loop stops once the JPEG is under 101 KB. For
        // example, 350 KB at quality 100 retries at 90, then 80, and so on. Quality never goes
        // below 10, so a large image may still end above the limit.
        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * A BitmapDrawable hands back its own bitmap; any other drawable is drawn at its intrinsic
     * size into a new ARGB_8888 bitmap.
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, which is raised to 1 so createBitmap gets a
        // valid size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are set before draw because a drawable paints into its bounds, not its
        // intrinsic size.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * A Base64 text of an image's bytes as a bitmap; null when it is no image.
     */
    public static Bitmap stringToBitmap(String string) {
        try {
            // Base64.decode throws IllegalArgumentException on bad input, which is caught below;
            // decodeByteArray returns null when the bytes are no image.
            byte[] bitmapArray = Base64.decode(string, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Puts the bitmap into the picture album as a PNG; true when it was stored.
     */
    public static boolean saveScreenShot(Context context, Bitmap bitmap) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "screenshot_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            // openOutputStream may return null; compress reports whether the PNG was written, and
            // try-with-resources closes the stream either way.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies an image file into the picture album; true when it was stored.
     */
    public static boolean saveFileToSystemAlbum(String filePath, Context context) {
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the file; the 8 KB buffer copies the file in chunks
            // without loading it whole.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
