/*
 * Callback given to the log upload manager that logs each gaze's initialization and each
 * dispatched event, and does nothing else.
 */
package app.startup;

import com.live.darling.libs.goldeneye.gaze.IGaze;

import app.gaze.AbstractGaze;
import app.gaze.GazeListener;
import app.gaze.GazeTags;
import app.report.TagEvent;
import app.upload.LoggerProxy;

public final class UploadIssueListener implements GazeListener {
    @Override // app.gaze.GazeListener
    public final void onInit(IGaze gaze) {
        GazeListener.GazeLogger.logInit(gaze);
    }

    @Override // app.gaze.GazeListener
    public final void dispatch(TagEvent tagEvent, AbstractGaze.GazeContinuation gazeContinuation) {
        // The event is logged through its toString.
        LoggerProxy.INSTANCE.i(GazeTags.TAG, "report issue content: " + tagEvent);
    }
}
