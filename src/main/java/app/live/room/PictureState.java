/*
 * ErrorState carrying a PictureInfo, stored as given without a null check.
 */
package app.live.room;

import com.live.darling.data.file.data.PictureInfo;

public final class PictureState extends ErrorState {
    public final PictureInfo picture;

    public PictureState(PictureInfo picture) {
        this.picture = picture;
    }
}
