/*
 * Suspend lambda that reports the result of a log upload to the user: it shows a toast and writes
 * a log line, choosing success or failure from the captured status.
 */
package app.startup;

import app.logging.AppLogger;
import app.report.DetectIssueStatus;

public final class UploadResultReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DetectIssueStatus $log;

    public UploadResultReporter(DetectIssueStatus detectIssueStatus, kotlin.coroutines.Continuation<? super UploadResultReporter> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$log = detectIssueStatus;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // The scope argument is ignored; each run reuses the captured status.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new UploadResultReporter(this.$log, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadResultReporter) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Only code 0 counts as success; any other code, such as 1 or -1, takes the failure branch
        // with an error-level log.
        if (this.$log.getCode() == 0) {
            androidx.compose.material3.o0_2.showToast("(Easter)Upload App Log Success");
            AppLogger.instance.log("LogManager", "uploadDebugLog success");
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.material3.o0_2.showToast("(Easter)Upload App Log Failure");
        AppLogger.instance.error("LogManager", "uploadDebugLog fail");
        return kotlin.Unit.INSTANCE;
    }
}
