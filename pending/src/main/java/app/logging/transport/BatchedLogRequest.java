/*
 * Wraps a list of log requests as one batch value, with equality and hashing delegated to the list
 * itself.
 */
package app.logging.transport;

import java.util.ArrayList;
import java.util.List;

public final class BatchedLogRequest extends LogRequestBatch {
    public final List<LogRequestBase> logRequests;

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getLogRequests, equals and hashCode.
     */
    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final List<LogRequestBase> getLogRequests() {
        return this.logRequests;
    }

    @Override
    public final int hashCode() {
        // The list's own hash XORed with 1000003.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRequestBatch)) {
            return false;
        }
        return this.logRequests.equals(((LogRequestBatch)obj).getLogRequests());
    }
}
