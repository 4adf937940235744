/*
 * Report event raynet_error_handler that carries a tag and a message; it keeps ReportEvent's
 * isReportable, so it is never sampled out.
 */
package app.config;

import java.util.Map;


public final class ErrorHandlerEvent extends ReportEvent {

    public final String eventName;

    public final Map<String, String> params;

    public ErrorHandlerEvent(String tag, String msg) {
        this.eventName = "raynet_error_handler";
        // The map is built once in the constructor, so getParams returns the same instance on
        // every call.
        this.params = kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("tag", tag), new kotlin.Pair<>("msg", msg));
    }

    @Override // app.config.ReportEvent
    public final String getEventName() {
        return this.eventName;
    }

    @Override // app.config.ReportEvent
    public final Map<String, String> getParams() {
        return this.params;
    }
}
