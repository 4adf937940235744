/*
 * Holds the wait time in milliseconds before the next request, as LogResponseBase.fromJson parses
 * it, with value equality against any LogResponseBase.
 */
package app.logging.transport;

public final class LogResponse extends LogResponseBase {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        long waitMillis = this.nextRequestWaitMillis;
        // Folds the long into an int by XORing its two 32-bit halves, then XORs the result with
        // 1000003; the trailing ^ 0 changes nothing. For 1000 this gives 1000 ^ 1000003.
        return (((int) (waitMillis ^ (waitMillis >>> 32))) ^ 1000003) ^ 0;
    }

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogResponseBase)) {
            return false;
        }
        return this.nextRequestWaitMillis == ((LogResponseBase)obj).getNextRequestWaitMillis();
    }
}
