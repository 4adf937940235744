package app.common;

import android.net.Uri;

/**
 * Pairs a Uri with a MimeInfo; both are only read through getters.
 */
public interface MediaSource {
    Uri getUri();

    MimeInfo getMimeInfo();
}
