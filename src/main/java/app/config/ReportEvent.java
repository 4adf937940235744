/*
 * Base contract for each analytics event: a name, a map of string parameters, and a send check
 * that returns true unless a subclass overrides it.
 */
package app.config;

import java.util.Map;

public abstract class ReportEvent {

    public abstract String getEventName();

    public abstract Map<String, String> getParams();

    public boolean isReportable() {
        return true;
    }

    @Override
    public String toString() {
        return getEventName() + " -> " + getParams();
    }
}
