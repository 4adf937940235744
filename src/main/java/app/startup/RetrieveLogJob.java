/*
 * Suspend lambda run for each string from the upload log stream registered in
 * AppInitializer.initHighPriority. It logs the string, wraps it in a one-entry map under content,
 * and posts a TagEvent to the log_retrieve gaze of the global GazeManager, with
 * GazeIssueResultLogger receiving the result. The manager itself is installed by
 * LogUploadInitializer2.initGartaTia, which runs in initLowPriority.
 */
package app.startup;

import app.logging.AppLogger;
import app.report.TagEvent;
import com.live.darling.libs.goldeneye.gaze.IGaze;
import gartatia.core.GazeManager;

import java.util.LinkedHashMap;

public final class RetrieveLogJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object logContent;

    public RetrieveLogJob(kotlin.coroutines.Continuation<? super RetrieveLogJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        RetrieveLogJob retrieveLogJob = new RetrieveLogJob((kotlin.coroutines.Continuation) continuation);
        // Each emission gets its own instance holding that value; invoke casts the value to
        // String, so a non-string value throws ClassCastException.
        retrieveLogJob.logContent = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) retrieveLogJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetrieveLogJob) (Object) create((String) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.logContent;
        AppLogger appLogger = AppLogger.instance;
        appLogger.log("LogManager", "uploadRetrieveLog " + str);
        GazeManager.Companion.getInstance();
        kotlin.Pair[] pairArr = {new kotlin.Pair<>("content", str)};
        // The capacity is sized for the single pair, so the map does not resize.
        int capacity = kotlin.collections.MapsKt.mapCapacity(1);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        kotlin.collections.MapsKt.putAll(linkedHashMap, pairArr);
        IGaze findGaze = GazeManager.Companion.getInstance().findGaze("log_retrieve");
        GazeManager.post(new TagEvent(769, "log_retrieve", linkedHashMap, findGaze), GazeIssueResultLogger.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }
}
