/*
 * Resumption object for LogUploader.uploadAndFeedbackNormalLog: when the suspended call resumes,
 * invokeSuspend feeds the outcome back into that method, passing null arguments and this object as
 * its continuation.
 */
package app.feedback.upload;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public String key;
    public Serializable tempKey;
    public ArrayList value;
    public Object tempValue;
    public LogUploader receiver;

    public final LogUploader host;
    public Serializable tempReceiver;

    public Object result;
    public int state;

    public SuspendCallContinuation(LogUploader logUploader, Continuation continuation) {
        super(continuation);
        this.host = logUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of state marks the call as a resumption rather than a fresh start.
        this.state |= Integer.MIN_VALUE;
        return this.host.uploadAndFeedbackNormalLog(null, null, null, this);
    }
}
