/*
 * Registers with Glide, through the @GlideModule annotation, a loader that fetches every GlideUrl
 * as an InputStream with the OkHttp client from OkHttpClientConfig. Image downloads therefore go
 * through that client.
 */
package com.ralvovel.common.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.ralvovel.common.http.OkHttpClientConfig;

import java.io.InputStream;

import okhttp3.OkHttpClient;

@GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Route Glide's URL loading through the app's shared OkHttp client
        OkHttpClient client = OkHttpClientConfig.getOkHttpClient();
        // replace removes Glide's default GlideUrl-to-InputStream loaders instead of adding this
        // one alongside them.
        registry.replace(GlideUrl.class, InputStream.class,
                new OkHttpUrlLoader.Factory(client));

    }
}
