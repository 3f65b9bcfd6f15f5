package co.valmera.app.utils;

import android.util.LruCache;

import co.valmera.app.utils.linkpreview.UrlMetaData;

/**
 * Link previews already fetched, by URL, for the life of the process. The least recently used
 * entries go first once the cache is full.
 */
public final class MemoryCache {

    private static final int MAX_ENTRIES = 100;

    private static MemoryCache instance;

    private final LruCache<String, UrlMetaData> cache = new LruCache<>(MAX_ENTRIES);

    private MemoryCache() {
    }

    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    /**
     * Null when nothing is cached for the URL.
     */
    public UrlMetaData get(String url) {
        return cache.get(url);
    }

    public void put(String url, UrlMetaData urlMetaData) {
        cache.put(url, urlMetaData);
    }
}
