// Stand-in for RongCloud IMLib's io.rong.message.SightMessage (RongCloud IM can't be had here): a
// short video content (local file, duration in seconds, size in bytes).
package io.rong.message;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import io.rong.imlib.MessageTag;

@MessageTag(value = "RC:SightMsg", flag = MessageTag.ISCOUNTED)
public class SightMessage extends MediaMessageContent {
    private Uri thumbUri;
    private int duration;
    private long size;

    public static SightMessage obtain(Context context, Uri localUri, int duration) {
        SightMessage message = new SightMessage();
        message.setLocalPath(localUri);
        message.duration = duration;
        String path = localUri != null ? localUri.getPath() : null;
        message.size = path != null ? new File(path).length() : 0L;
        return message;
    }

    public Uri getThumbUri() {
        return thumbUri;
    }

    public int getDuration() {
        return duration;
    }

    public long getSize() {
        return size;
    }
}
