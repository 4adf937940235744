/*
 * Photo view state base with two variants. PhotoError holds a Throwable, and PhotoLoaded holds a
 * PhotoUrl together with an int index.
 */
package app.user;

import app.base2.BaseViewState;

import com.live.darling.data.model.user.PhotoUrl;

public abstract class PhotoState extends BaseViewState {

    public static final class PhotoError extends PhotoState {

        public final Throwable error;

        public PhotoError(Throwable th) {
            this.error = th;
        }
    }

    public static final class PhotoLoaded extends PhotoState {
        public final int index;

        public final PhotoUrl photo;

        public PhotoLoaded(int i, PhotoUrl photoUrl) {
            this.index = i;
            this.photo = photoUrl;
        }
    }
}
