/*
 * Describes one upload request: request timestamps, client info, a log source number and name, the
 * events to send and a QoS tier. The main constructor sets every field, and getters expose them as
 * overrides of LogRequestBase. equals checks the two timestamps first, then each nullable field in
 * turn, and returns false at the first difference. hashCode folds the same fields in the same
 * order.
 */
package app.logging.transport;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public final class LogRequest extends LogRequestBase {
    public final ClientInfo clientInfo;
    public final List<LogEventBase> logEvents;
    public final Integer logSource;
    public final String logSourceName;
    public final QosTier qosTier;
    public final long requestTimeMs;
    public final long requestUptimeMs;

    /**
     * Takes a raw List and keeps that reference, so the caller must leave the list unchanged
     * afterwards if equality and hashing are to stay stable.
     */
    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, List logEvents, QosTier qosTier) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
        this.qosTier = qosTier;
    }

    // Not meant to be used: always throws.
    public LogRequest() {
        // throw null raises a NullPointerException, so no instance can be built this way.
        throw null;
    }

    @Override
    public final ClientInfo getClientInfo() {
        return this.clientInfo;
    }

    @Override
    public final List<LogEventBase> getLogEvents() {
        return this.logEvents;
    }

    @Override
    public final Integer getLogSource() {
        return this.logSource;
    }

    @Override
    public final String getLogSourceName() {
        return this.logSourceName;
    }

    @Override
    public final QosTier getQosTier() {
        return this.qosTier;
    }

    @Override
    public final long getRequestTimeMs() {
        return this.requestTimeMs;
    }

    @Override
    public final long getRequestUptimeMs() {
        return this.requestUptimeMs;
    }

    @Override
    public final int hashCode() {
        long requestTimeMs = this.requestTimeMs;
        // Long timestamps are folded to int by XORing their high and low 32-bit halves before
        // mixing with 1000003. For requestTimeMs = 0 this step yields 1000003 * 1000003, which
        // wraps to -721379959.
        int i = (((int) (requestTimeMs ^ (requestTimeMs >>> 32))) ^ 1000003) * 1000003;
        long requestUptimeMs = this.requestUptimeMs;
        int hashCode = (i ^ ((int) (requestUptimeMs ^ (requestUptimeMs >>> 32)))) * 1000003;
        ClientInfo clientInfo = this.clientInfo;
        // Nullable fields contribute 0 when null, matching equals, which treats two nulls as
        // equal.
        int hashCode2 = (hashCode ^ (clientInfo == null ? 0 : clientInfo.hashCode())) * 1000003;
        Integer logSource = this.logSource;
        int hashCode3 = (hashCode2 ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003;
        String logSourceName = this.logSourceName;
        int hashCode4 = (hashCode3 ^ (logSourceName == null ? 0 : logSourceName.hashCode())) * 1000003;
        List<LogEventBase> logEvents = this.logEvents;
        int hashCode5 = (hashCode4 ^ (logEvents == null ? 0 : logEvents.hashCode())) * 1000003;
        QosTier qosTier = this.qosTier;
        return hashCode5 ^ (qosTier != null ? qosTier.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LogRequest{requestTimeMs=" + this.requestTimeMs + ", requestUptimeMs=" + this.requestUptimeMs + ", clientInfo=" + this.clientInfo + ", logSource=" + this.logSource + ", logSourceName=" + this.logSourceName + ", logEvents=" + this.logEvents + ", qosTier=" + this.qosTier + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRequestBase)) {
            return false;
        }
        LogRequestBase logRequestBase = (LogRequestBase)obj;
        // The plain long comparisons come first, so a timestamp difference ends the check before
        // any object field is compared.
        if (this.requestTimeMs != logRequestBase.getRequestTimeMs() || this.requestUptimeMs != logRequestBase.getRequestUptimeMs()) {
            return false;
        }
        ClientInfo clientInfo = this.clientInfo;
        if (clientInfo == null ? logRequestBase.getClientInfo() != null : !clientInfo.equals(logRequestBase.getClientInfo())) {
            return false;
        }
        Integer logSource = this.logSource;
        if (logSource == null ? logRequestBase.getLogSource() != null : !logSource.equals(logRequestBase.getLogSource())) {
            return false;
        }
        String logSourceName = this.logSourceName;
        if (logSourceName == null ? logRequestBase.getLogSourceName() != null : !logSourceName.equals(logRequestBase.getLogSourceName())) {
            return false;
        }
        List<LogEventBase> logEvents = this.logEvents;
        // List equality goes element by element in order, so the same events in a different order
        // make the requests unequal.
        if (logEvents == null ? logRequestBase.getLogEvents() != null : !logEvents.equals(logRequestBase.getLogEvents())) {
            return false;
        }
        QosTier qosTier = this.qosTier;
        return qosTier == null ? logRequestBase.getQosTier() == null : qosTier.equals(logRequestBase.getQosTier());
    }
}
