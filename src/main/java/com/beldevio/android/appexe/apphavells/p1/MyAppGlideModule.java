/*
 * Glide module that swaps the default network fetcher for OkHttp: registerComponents builds one
 * client with 30 second timeouts and routes Glide's URL loading through it.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class MyAppGlideModule extends AppGlideModule {

    /**
     * Loads Glide's network images through OkHttp with 30 second read and connect timeouts.
     */
    public void registerComponents(Context context, Glide glide, Registry registry) {
        OkHttpClient glideClient =
                new OkHttpClient.Builder()
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .build();
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(glideClient);
        // replace drops the loaders already registered for the GlideUrl to InputStream pair and
        // registers only this factory, so every GlideUrl fetch goes through the client built
        // above.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }

}
