package app.net2;

import android.content.Context;

import common.AppGlobals;

import com.airbnb.lottie.AsyncUpdates;
import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Internal class for handling network response caching. */
public final class NetworkCache {

    public final AppGlobals contextHolder;

    public NetworkCache(AppGlobals contextHolder) {
        this.contextHolder = contextHolder;
    }

    /**
     * Writes an InputStream from a network response to the cache.
     */
    public File writeToCache(String url, InputStream is, FileExtension extension) throws IOException {
        // The file is written under the temporary extension. This method never renames it to the
        // final name.
        String filename = cacheFileName(url, extension, true /* incomplete */);
        File file = new File(getCacheDirectory(), filename);

        // The input stream is closed even when the output file cannot be opened.
        try {
            OutputStream output = new FileOutputStream(file);

            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            is.close();
        }
        return file;
    }

    /** Returns the cache directory, creating it if necessary. */
    public File getCacheDirectory() {
        Context appContext = (Context) contextHolder.context;
        AsyncUpdates asyncUpdates = com.airbnb.lottie.c_2.a;
        File cacheDirectory = new File(appContext.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted so that mkdirs can create the
        // directory. Neither result is checked, so the returned directory may not exist.
        if (cacheDirectory.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDirectory.delete();
        }
        if (!cacheDirectory.exists()) {
            //noinspection ResultOfMethodCallIgnored
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    /** Prefixes the cache file names and suffixes them with either the file extension or a temp file extension. */
    public static String cacheFileName(String url, FileExtension extension, boolean incomplete) {
        String extensionStr = incomplete ? extension.tempExtension() : extension.extension;
        String escapedUrl = url.replaceAll("\\W+", "");
        // 255 characters of a file name minus the "lottie_cache_" prefix
        int cutOffIndex = 242 - extensionStr.length();
        if (escapedUrl.length() > cutOffIndex) {
            try {
                // The 16-byte MD5 digest becomes 32 hex characters, well under the limit.
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] hash = digest.digest(escapedUrl.getBytes());
                StringBuilder hexString = new StringBuilder();
                for (byte b : hash) hexString.append(String.format("%02x", b));
                escapedUrl = hexString.toString();
            } catch (NoSuchAlgorithmException e) {
                // Fall back to a truncated name
                escapedUrl = escapedUrl.substring(0, cutOffIndex);
            }
        }
        return "lottie_cache_" + escapedUrl + extensionStr;
    }
}
