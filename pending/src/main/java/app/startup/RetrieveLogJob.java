package app.startup;

import app.logging.AppLogger;
import app.report.TagEvent;
import com.live.darling.libs.goldeneye.gaze.IGaze;
import gartatia.core.GazeManager;

import java.util.LinkedHashMap;

/**
 * Sends collected log text as a log_retrieve issue through GazeManager.
 */
public final class RetrieveLogJob extends y10.i_2 implements g20.p_2 {
    public Object logContent;

    public RetrieveLogJob(w10.d_2<? super RetrieveLogJob> continuation) {
        super(2, (w10.d_2) continuation);
    }

    @Override
    public final w10.d_2<t10.n_2> create(Object obj, w10.d_2<?> continuation) {
        RetrieveLogJob retrieveLogJob = new RetrieveLogJob((w10.d_2) continuation);
        // Each emission gets a fresh instance holding the emitted string.
        retrieveLogJob.logContent = obj;
        return (w10.d_2<t10.n_2>) (w10.d_2) retrieveLogJob;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RetrieveLogJob) (Object) create((String) obj, (w10.d_2) obj2)).invokeSuspend(t10.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a0.c_2.i0(obj);
        String str = (String) this.logContent;
        AppLogger appLogger = AppLogger.instance;
        appLogger.log("LogManager", "uploadRetrieveLog " + str);
        GazeManager.Companion.getInstance();
        t10.h_2[] pairArr = {new t10.h_2<>("content", str)};
        // Sized for the single content pair.
        int capacity = l9.c_2.z(1);
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        kotlin.collections.MapsKt.putAll(linkedHashMap, pairArr);
        IGaze findGaze = GazeManager.Companion.getInstance().findGaze("log_retrieve");
        GazeManager.report(new TagEvent(769, "log_retrieve", linkedHashMap, findGaze), GazeIssueResultLogger.INSTANCE);
        return t10.n_2.a;
    }
}
