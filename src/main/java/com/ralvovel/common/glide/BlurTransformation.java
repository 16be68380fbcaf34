/*
 * Blurs in three stages. The source is drawn scaled by 1/sampling into a pooled bitmap, its pixels
 * go through three pairs of horizontal and vertical box blurs, and the result is written back. The
 * returned bitmap keeps the reduced size: a 400x300 source with sampling 4 gives 100x75. radius
 * and sampling together decide equality, the hash and the disk-cache key.
 */
package com.ralvovel.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs an image: it is scaled down by sampling, then box-blurred
 * with the radius (three passes, close to a gaussian blur).
 */
public class BlurTransformation extends BitmapTransformation {
    private static final String ID = "com.ralvovel.common.glide.BlurTransformation.1";

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // This uses integer division with a floor of 1, so a source narrower than sampling still
        // gives a 1-pixel bitmap. sampling must be at least 1.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Because the canvas is scaled, drawing at (0,0) places the whole source in the smaller
        // bitmap; FILTER_BITMAP_FLAG smooths the reduction.
        canvas.scale(1f / sampling, 1f / sampling);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius is split over the three passes. Radius 9 gives r 3, so each pass averages 7
        // pixels per direction; any radius below 6 gives r 1.
        int r = Math.max(1, radius / 3);
        for (int pass = 0; pass < 3; pass++) {
            pixels = boxBlur(pixels, width, height, r, true);
            pixels = boxBlur(pixels, width, height, r, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private static int[] boxBlur(int[] in, int width, int height, int r, boolean horizontal) {
        // A new array means each pass reads only the previous pass's output, never pixels it has
        // already blurred.
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, red = 0, green = 0, blue = 0;
            int count = 0;
            // This builds the window for position 0 from 2r+1 samples. Positions before the edge
            // are clamped to the first pixel: with r 1 it sums p0, p0 and p1. count stays 2r+1 for
            // the whole line.
            for (int i = -r; i <= r; i++) {
                int p = in[index(line, clamp(i, length), width, horizontal)];
                // Alpha uses the unsigned shift because a set top bit would make >> sign-extend;
                // the other channels are masked to 0-255.
                a += p >>> 24; red += (p >> 16) & 0xFF; green += (p >> 8) & 0xFF; blue += p & 0xFF;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is the window sum divided by 2r+1, truncated, and the output is
                // written before the window slides.
                out[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (red / count) << 16 | (green / count) << 8 | (blue / count));
                // The window slides by dropping the pixel at i-r and adding the one at i+r+1, both
                // clamped, so it stays 2r+1 wide at the ends. With r 1 and length 4, at i 3 it
                // drops index 2 and adds clamp(5) = 3.
                int pOut = in[index(line, clamp(i - r, length), width, horizontal)];
                int pIn = in[index(line, clamp(i + r + 1, length), width, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                green += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                blue += (pIn & 0xFF) - (pOut & 0xFF);
            }
        }
        return out;
    }

    private static int clamp(int i, int length) {
        return Math.max(0, Math.min(length - 1, i));
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // Pixels are stored row-major with stride width. A horizontal line is a row and a vertical
        // line is a column.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + sampling).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 1000 + sampling * 10;
    }
}
