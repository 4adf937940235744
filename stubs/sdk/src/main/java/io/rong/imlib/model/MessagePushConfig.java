// Stand-in for RongCloud IMLib's io.rong.imlib.model.MessagePushConfig (RongCloud IM can't be had
// here): a message's push title, text, data and Android settings.
package io.rong.imlib.model;

/**
 * Carries only title, content, data and Android settings; RongCloud's builder also takes iOS
 * settings and flags such as disabling the push title, which this stub lacks.
 */
public class MessagePushConfig {
    private final String pushTitle;
    private final String pushContent;
    private final String pushData;
    private final AndroidConfig androidConfig;

    MessagePushConfig(Builder b) {
        this.pushTitle = b.pushTitle;
        this.pushContent = b.pushContent;
        this.pushData = b.pushData;
        this.androidConfig = b.androidConfig;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public AndroidConfig getAndroidConfig() {
        return androidConfig;
    }

    public static class Builder {
        private String pushTitle;
        private String pushContent;
        private String pushData;
        private AndroidConfig androidConfig;

        public Builder setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
            return this;
        }

        public Builder setPushContent(String pushContent) {
            this.pushContent = pushContent;
            return this;
        }

        public Builder setPushData(String pushData) {
            this.pushData = pushData;
            return this;
        }

        public Builder setAndroidConfig(AndroidConfig androidConfig) {
            this.androidConfig = androidConfig;
            return this;
        }

        public MessagePushConfig build() {
            return new MessagePushConfig(this);
        }
    }
}
