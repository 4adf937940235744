/*
 * Holds the shared gaze log tag, built once by AppConfig.logTag from a fixed name.
 */
package app.gaze;

import app.cache.AppConfig;

public final class GazeTags {

	public final static String TAG = AppConfig.logTag("IGazeListener");

}
