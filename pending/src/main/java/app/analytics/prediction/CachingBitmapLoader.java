/*
 * Wraps another bitmap source with a one-entry cache. The most recent load, keyed either by its
 * Uri or by the bytes it decoded, keeps its future, and an exact repeat of that request gets the
 * same future back without calling the delegate. Any request that misses replaces the entry, so
 * loading A, then B, then A again calls the delegate three times.
 */
package app.analytics.prediction;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Arrays;

import base.Checks;
import util.BitmapSource;

public final class CachingBitmapLoader implements BitmapSource {
    public final BitmapSource delegate;

    /**
     * Holds at most one request and stays null until the first load.
     */
    public LastRequest lastRequest;

    public CachingBitmapLoader(BaseBitmapLoader bitmapLoader) {
        this.delegate = bitmapLoader;
    }

    @Override
    public final com.google.common.util.concurrent.n_2 loadArtwork(androidx.media3.common.l_2 metadata) {
        // Bytes in j take precedence over the Uri in l. When neither is present, null is returned
        // instead of a future.
        byte[] data = metadata.j;
        if (data != null) {
            return decode(data);
        }
        Uri uri = metadata.l;
        if (uri != null) {
            return loadUri(uri);
        }
        return null;
    }

    @Override
    public final com.google.common.util.concurrent.n_2<Bitmap> loadUri(Uri uri) {
        LastRequest lastRequest = this.lastRequest;
        if (lastRequest != null) {
            Uri cachedUri = lastRequest.uri;
            if (cachedUri != null && cachedUri.equals(uri)) {
                com.google.common.util.concurrent.n_2<Bitmap> cached = this.lastRequest.future;
                Checks.checkNotNull(cached);
                return cached;
            }
        }
        com.google.common.util.concurrent.n_2<Bitmap> future = this.delegate.loadUri(uri);
        this.lastRequest = new LastRequest(uri, future);
        return future;
    }

    @Override
    public final com.google.common.util.concurrent.n_2<Bitmap> decode(byte[] data) {
        LastRequest lastRequest = this.lastRequest;
        if (lastRequest != null) {
            byte[] cachedData = lastRequest.bytes;
            // Compares byte contents, so an equal copy in a new array still hits the cache.
            if (cachedData != null && Arrays.equals(cachedData, data)) {
                com.google.common.util.concurrent.n_2<Bitmap> cached = this.lastRequest.future;
                Checks.checkNotNull(cached);
                return cached;
            }
        }
        com.google.common.util.concurrent.n_2<Bitmap> future = this.delegate.decode(data);
        this.lastRequest = new LastRequest(data, future);
        return future;
    }

    /**
     * Each instance sets exactly one of bytes or uri and leaves the other null, so a Uri request
     * never matches a cached decode and vice versa.
     */
    public static final class LastRequest {
        public final com.google.common.util.concurrent.n_2<Bitmap> future;

        public final byte[] bytes;

        public final Uri uri;

        public LastRequest(byte[] data, com.google.common.util.concurrent.n_2<Bitmap> future) {
            this.bytes = data;
            this.uri = null;
            this.future = future;
        }

        public LastRequest(Uri uri, com.google.common.util.concurrent.n_2<Bitmap> future) {
            this.bytes = null;
            this.uri = uri;
            this.future = future;
        }
    }
}
