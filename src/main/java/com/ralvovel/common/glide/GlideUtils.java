/*
 * Static helpers that each build one Glide request from Glide.with(context) through into(img),
 * loading a URL or resource id into an ImageView. They add shape transformations and fallback
 * drawables, and the class keeps no state. Radii are given in dp and converted to pixels with
 * DensityUtils.dip2px. SVG loads request PictureDrawable and attach SvgSoftwareLayerSetter as the
 * listener.
 */
package com.ralvovel.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.PictureDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.opensource.R;

public class GlideUtils {


    /**
     * 加载圆形图片
     *
     * @param context
     * @param url
     * @param img
     */
    public static void dispCirclelayImageView(Context context , String url, ImageView img) {
        // The same drawable serves as placeholder while loading and as the error image, and
        // CircleCrop is applied through bitmapTransform.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_fail2)
                .error(R.drawable.icon_fail2)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);



    }

    /**
     * Overload for a resource id; otherwise identical to the String version.
     */
    public static void dispCirclelayImageView(Context context , int url, ImageView img) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_fail2)
                .error(R.drawable.icon_fail2)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);



    }

    @Deprecated
    public static void dispCirclelayBlackImageView(Context context , String url, ImageView img) {
        // MultiTransformation runs CircleCrop and then BlackWhiteTransformation on the same
        // bitmap, in that order.
        MultiTransformation<Bitmap> mation = new MultiTransformation<>(new CircleCrop(),new BlackWhiteTransformation());
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.icon_fail2)
                .error(R.drawable.icon_fail2)
                .transform(new BlackWhiteTransformation())
                .apply(RequestOptions.bitmapTransform(mation))
                .into(img);

    }


    /**
     * 加载nft图片
     *
     * @param context
     * @param url
     * @param img
     */
    public static void dispNftRoundedImageView(Context context ,int radius, String url, ImageView img) {
        // radius is in dp; it is converted to pixels before CornerTransform receives it.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.bg_nft)
                .error(R.drawable.bg_nft).transform(new CornerTransform(context, DensityUtils.dip2px(context,radius))).into(img);

    }

    public static void dispNftRoundedGifView(Context context , String url, ImageView img) {
        // asGif decodes the source as an animated GIF, and no transformation is applied to it.
        Glide.with(context).asGif()
                .load(url)
                .placeholder(R.drawable.bg_nft)
                .error(R.drawable.bg_nft)

                .into(img);

    }

    public static void dispNftRoundedSvgView(Context context ,String url, ImageView img) {
        // Requests a PictureDrawable instead of a bitmap, with SvgSoftwareLayerSetter as the
        // request listener, the same setup used by loadValidatorICon.
        Glide.with(context)
                .as(PictureDrawable.class)
                .load(url)
                .placeholder(R.drawable.bg_nft)
                .error(R.drawable.bg_nft)
                .listener(new SvgSoftwareLayerSetter())
                .into(img);

    }

    public static void dispRoundedImageView(Context context , int radius,Integer url, ImageView img) {
        // CenterCrop runs first, so the corners are rounded on the already cropped bitmap.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(DensityUtils.dip2px(context , radius), 0);
        // Raw MultiTransformation type, unlike the Bitmap-typed one in the String overload; the
        // resulting transformation is the same.
        MultiTransformation multi = new MultiTransformation(new CenterCrop(), transformation);
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(multi))
                .into(img);
    }


    public static void dispRoundedImageView(Context context , int radius,String url, ImageView img) {
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(DensityUtils.dip2px(context , radius), 0);
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(new CenterCrop(), transformation);
        Glide.with(context)
                .load(url).apply(RequestOptions.bitmapTransform(multi))
                .into(img);
    }


    public  static void loadValidatorICon(Context context, String address, ImageView imageView){
       // The address is concatenated as given into a fixed SVG URL with no encoding, so it must
       // already be URL-safe.
       String url = "https://avatars.dicebear.com/4.5/api/jdenticon/"+address+".svg";
        RequestBuilder<PictureDrawable> requestBuilder = Glide.with(context)
                .as(PictureDrawable.class)
                .error(R.drawable.icon_fail2)
                .transition(
                        DrawableTransitionOptions
                                .withCrossFade()).listener(new SvgSoftwareLayerSetter());
        // The listener and the cross-fade transition are set before load, so they apply to this
        // URL request.
        requestBuilder.load(url).into(imageView);
    }


    public static void loadChainLogo(Context context , int id,ImageView img){
        // override sets the target size to 350 by 500 pixels, and centerCrop then fills that size.
        Glide.with(context).load(id)
                .override(350, 500)//像素
                .centerCrop().into(img);
    }

}
