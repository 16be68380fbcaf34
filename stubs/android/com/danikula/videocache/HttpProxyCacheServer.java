// Stand-in for the AndroidVideoCache library's HttpProxyCacheServer (not served here). It runs no
// local proxy: a url already cached is answered with its file:// url, any other url is played
// from where it is; a cache listener makes the file be fetched into the cache (OkHttp) and
// reports 100 percent when it is complete.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A listener only ever receives 100 percent, once the whole file is on disk, and a failed or
 * non-success download leaves no file and never calls it; the library reports rising percentages
 * as bytes arrive.
 */
public class HttpProxyCacheServer {

    private final File cacheRoot;
    private final OkHttpClient client = new OkHttpClient();
    private final Set<CacheListener> listeners = ConcurrentHashMap.newKeySet();

    public HttpProxyCacheServer(Context context) {
        cacheRoot = new File(context.getCacheDir(), "video-cache");
        cacheRoot.mkdirs();
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    /**
     * Every call starts a separate download thread, even if one for the same url is already
     * running; the library starts no download here and feeds listeners from the download behind
     * its local proxy.
     */
    public void registerCacheListener(CacheListener cacheListener, String url) {
        File file = cacheFile(url);
        Handler main = new Handler(Looper.getMainLooper());
        listeners.add(cacheListener);
        if (file.exists()) {
            main.post(() -> notifyAvailable(cacheListener, file, url));
            return;
        }
        new Thread(() -> {
            File part = new File(file.getPath() + ".download");
            try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                if (part.renameTo(file)) {
                    main.post(() -> notifyAvailable(cacheListener, file, url));
                }
            } catch (Exception e) {
                part.delete();
            }
        }).start();
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        listeners.remove(cacheListener);
    }

    private void notifyAvailable(CacheListener cacheListener, File file, String url) {
        if (listeners.contains(cacheListener)) {
            cacheListener.onCacheAvailable(file, url, 100);
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            String name = String.format("%032x", new BigInteger(1, digest));
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            return new File(cacheRoot, dot >= 0 ? name + path.substring(dot) : name);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
