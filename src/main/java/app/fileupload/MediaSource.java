package app.fileupload;

import android.net.Uri;

import app.common.MimeInfo;

public interface MediaSource {
	static int defaultStart() {
		return 0;
	}
	Uri getUri();
	MimeInfo getType();
	/**
	 * Set once from defaultStart when the interface initializes, so it is always 0.
	 */
	int START = defaultStart();
}
