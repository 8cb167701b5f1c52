// Stand-in for Glide's main class (com.bumptech.glide.Glide, shrunk to `a`), which is not served
// under that name: the one instance per app, holding the engine whose disk cache X.f.a() is.
package com.bumptech.glide;

import android.content.Context;

import java.io.File;

public final class a {
    private static a instance;

    public final Engine X;

    private a(Context context) {
        X = new Engine(new File(context.getCacheDir(), "image_manager_disk_cache"));
    }

    public static synchronized a a(Context context) {
        if (instance == null) {
            instance = new a(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** The engine: f is the provider of its disk cache. */
    public static final class Engine {
        public final DiskCacheProvider f;

        Engine(File directory) {
            f = new DiskCacheProvider(new DiskCache(directory));
        }
    }

    public static final class DiskCacheProvider {
        private final DiskCache cache;

        DiskCacheProvider(DiskCache cache) {
            this.cache = cache;
        }

        public DiskCache a() {
            return cache;
        }
    }

    /** The decoded-image cache on disk: one directory of cache files. */
    public static final class DiskCache {
        private final File directory;

        DiskCache(File directory) {
            this.directory = directory;
        }

        public synchronized void clear() {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
}
