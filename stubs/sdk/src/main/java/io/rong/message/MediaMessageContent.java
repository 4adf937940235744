// Stand-in for RongCloud IMLib's io.rong.message.MediaMessageContent (RongCloud IM can't be had
// here): a content with a local file and, once uploaded, its remote url.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.MessageContent;

public abstract class MediaMessageContent extends MessageContent {
    private Uri localPath;
    private Uri mediaUrl;

    public Uri getLocalPath() {
        return localPath;
    }

    public void setLocalPath(Uri localPath) {
        this.localPath = localPath;
    }

    public Uri getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    protected JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("localPath", localPath != null ? localPath.toString() : null);
        json.put("remoteUrl", mediaUrl != null ? mediaUrl.toString() : null);
        return json;
    }

    /**
     * Encodes only the two uris; a null uri drops its key, because org.json's put removes a name
     * given null. The image and sight stubs add nothing, so size, duration and thumbnail are never
     * encoded, unlike RongCloud's media contents.
     */
    @Override
    public byte[] encode() {
        try {
            return toJson().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            return new byte[0];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(localPath, flags);
        dest.writeParcelable(mediaUrl, flags);
    }
}
