/*
 * Media source that is also Parcelable and exposes its location as a Uri through getUri3.
 */
package com.live.darling.data.file.data;

import android.net.Uri;
import android.os.Parcelable;

import app.common.MediaSource;

public interface GpPickMediaFileInfo extends MediaSource, Parcelable {
    Uri getUri3();
}
