/*
 * Long-link report event fl_longlink_disconnect; the constructor sets reason to 0, so each
 * instance sends reason "0" with the base parameters.
 */
package app.config;

import java.util.Map;


public final class LongLinkDisconnectEvent extends BaseLongLinkEvent {
    public final int reason;

    public LongLinkDisconnectEvent(String sourcePath, String tagId, String itemId) {
        super(sourcePath, tagId, itemId);
        this.reason = 0;
    }

    @Override // app.config.ReportEvent
    public final String getEventName() {
        return "fl_longlink_disconnect";
    }

    @Override // app.config.ReportEvent
    public final Map<String, String> getParams() {
        return kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.toMap(kotlin.collections.CollectionsKt.listOf(new kotlin.Pair<>("reason", String.valueOf(this.reason)))), super.getParams());
    }
}
