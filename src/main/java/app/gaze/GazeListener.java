/*
 * Callback contract for gaze objects: onInit receives an IGaze and dispatch receives a TagEvent
 * plus a continuation, while GazeLogger logs initialisation under the shared gaze tag.
 */
package app.gaze;

import com.live.darling.libs.goldeneye.gaze.IGaze;

import app.report.TagEvent;
import app.upload.LoggerProxy;

public interface GazeListener {

	public void onInit(IGaze gaze);

	public void dispatch(TagEvent event, AbstractGaze.GazeContinuation callback);

	public final static class GazeLogger {

		public static void logInit(IGaze gaze) {
			LoggerProxy.INSTANCE.i(GazeTags.TAG, gaze.getTag() + " gaze is inited");
		}

	}
}
