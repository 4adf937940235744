// Stand-in for RongCloud IMLib's io.rong.imlib.model.AndroidConfig (RongCloud IM can't be had here):
// the Android part of a message's push settings.
package io.rong.imlib.model;

public class AndroidConfig {
    private final String imageUrlFCM;

    AndroidConfig(String imageUrlFCM) {
        this.imageUrlFCM = imageUrlFCM;
    }

    public String getImageUrlFCM() {
        return imageUrlFCM;
    }

    public static class Builder {
        private String imageUrlFCM;

        public Builder setFcmImageUrl(String url) {
            this.imageUrlFCM = url;
            return this;
        }

        public AndroidConfig build() {
            return new AndroidConfig(imageUrlFCM);
        }
    }
}
