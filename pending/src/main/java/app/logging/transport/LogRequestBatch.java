/*
 * Abstract batch of log requests whose single accessor BatchedLogRequest implements.
 */
package app.logging.transport;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class LogRequestBatch {
    public abstract List<LogRequestBase> getLogRequests();
}
