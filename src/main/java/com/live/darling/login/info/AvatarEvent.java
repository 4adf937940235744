/*
 * Defines the avatar view event; AvatarSelected carries the chosen picture and a replace flag that
 * CustomAvatarViewModel forwards to the upload.
 */
package com.live.darling.login.info;

import com.live.darling.data.file.data.PictureInfo;

import app.base2.ViewEvent;

public abstract class AvatarEvent extends ViewEvent {

    public static final class AvatarSelected extends AvatarEvent {
        public final boolean replace;
        public final PictureInfo picture;

        public AvatarSelected(boolean replace, PictureInfo pictureInfo) {
            this.replace = replace;
            this.picture = pictureInfo;
        }
    }
}
