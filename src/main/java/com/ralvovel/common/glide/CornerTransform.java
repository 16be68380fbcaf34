/*
 * Centre-crops the source to the requested size with Glide's CenterCrop, then rounds the crop with
 * RoundedCornersTransformation and no margin. The float radius is truncated for drawing, so 12.9
 * becomes 12. Equality and the cache key use the float, while the hash uses the truncated value.
 */
package com.ralvovel.common.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Centre crop, then the corners rounded with the radius (pixels).
 */
public class CornerTransform extends CenterCrop {
    private static final String ID = "com.ralvovel.common.glide.CornerTransform.1";

    private final float radius;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // super.transform returns an outWidth by outHeight bitmap, so the corners are rounded at
        // the final size.
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return new RoundedCornersTransformation((int) radius, 0).transform(pool, cropped, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + (int) radius;
    }
}
