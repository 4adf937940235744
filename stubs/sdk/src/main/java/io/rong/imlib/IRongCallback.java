// Stand-in for RongCloud IMLib's io.rong.imlib.IRongCallback (RongCloud IM can't be had here): send
// callbacks, and the uploader through which the app reports its own media upload.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;

public interface IRongCallback {
    interface ISendMessageCallback {
        void onAttached(Message message);

        void onSuccess(Message message);

        void onError(Message message, RongIMClient.ErrorCode errorCode);
    }

    abstract class ISendMediaMessageCallbackWithUploader {
        public abstract void onAttached(Message message, MediaMessageUploader uploader);

        public abstract void onProgress(Message message, int progress);

        public abstract void onSuccess(Message message);

        public abstract void onError(Message message, RongIMClient.ErrorCode errorCode);

        public abstract void onCanceled(Message message);
    }

    /** The app's upload reports back here; success sends the message with the remote uri. */
    final class MediaMessageUploader {
        private final Message message;
        private final ISendMediaMessageCallbackWithUploader callback;

        MediaMessageUploader(Message message, ISendMediaMessageCallbackWithUploader callback) {
            this.message = message;
            this.callback = callback;
        }

        public void update(int progress) {
            callback.onProgress(message, progress);
        }

        public void success(Uri remoteUri) {
            RongIMClient.getInstance().finishMediaUpload(message, remoteUri, callback);
        }

        public void error() {
            RongIMClient.getInstance().finishMediaUpload(message, null, callback);
        }

        public void cancel() {
            message.setSentStatus(Message.SentStatus.CANCELED);
            callback.onCanceled(message);
        }
    }
}
