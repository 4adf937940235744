/*
 * Long-link report event fl_longlink_connect for a connection attempt, with its reason, attempt
 * count and wait time sent as strings next to the base parameters.
 */
package app.config;

import com.live.darling.libs.raynet.base.report.ConnectReason;

import java.util.Map;


public final class LongLinkConnectEvent extends BaseLongLinkEvent {

    public final ConnectReason reason;
    public final int times;
    public final long waitTime;

    public LongLinkConnectEvent(String sourcePath, String tagId, String itemId, ConnectReason connectReason, int times, long waitTime) {
        super(sourcePath, tagId, itemId);
        this.reason = connectReason;
        this.times = times;
        this.waitTime = waitTime;
    }

    @Override // app.config.ReportEvent
    public final String getEventName() {
        return "fl_longlink_connect";
    }

    @Override // app.config.ReportEvent
    public final Map<String, String> getParams() {
        // reason is sent as its numeric code, not its name, and times and waitTime are sent as
        // decimal text, e.g. 3 and 1500 become "3" and "1500".
        return kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.toMap(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("reason", String.valueOf(this.reason.getCode())), new kotlin.Pair<>("times", String.valueOf(this.times)), new kotlin.Pair<>("wait_time", String.valueOf(this.waitTime)))), super.getParams());
    }
}
