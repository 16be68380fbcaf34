// Stand-in for the AndroidVideoCache library's CacheListener (not served here).
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
