package app.startup;

import app.logging.AppLogger;
import app.report.DetectIssueStatus;

/**
 * Shows and logs the outcome of a debug log upload.
 */
public final class UploadResultReporter extends y10.i_2 implements g20.p_2 {
    public final DetectIssueStatus $log;

    public UploadResultReporter(DetectIssueStatus detectIssueStatus, w10.d_2<? super UploadResultReporter> continuation) {
        super(2, (w10.d_2) continuation);
        this.$log = detectIssueStatus;
    }

    @Override
    public final w10.d_2<t10.n_2> create(Object obj, w10.d_2<?> continuation) {
        return (w10.d_2<t10.n_2>) (w10.d_2) new UploadResultReporter(this.$log, (w10.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadResultReporter) (Object) create((r20.e0_2) obj, (w10.d_2) obj2)).invokeSuspend(t10.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a0.c_2.i0(obj);
        // Code 0 counts as success; any other code is reported as failure.
        if (this.$log.code == 0) {
            b2.c_2.V(androidx.compose.material3.o0_2.i, "(Easter)Upload App Log Success");
            AppLogger.instance.log("LogManager", "uploadDebugLog success");
            return t10.n_2.a;
        }
        b2.c_2.V(androidx.compose.material3.o0_2.i, "(Easter)Upload App Log Failure");
        AppLogger.instance.error("LogManager", "uploadDebugLog fail");
        return t10.n_2.a;
    }
}
