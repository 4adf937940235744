/*
 * Long-link report event fl_longlink_connected for a successful connection, sending a fixed
 * content text and the elapsed used_time with the base parameters.
 */
package app.config;

import java.util.Map;


public final class LongLinkConnectedEvent extends BaseLongLinkEvent {

    public final String content;
    public final long usedTime;

    public LongLinkConnectedEvent(long usedTime, String sourcePath, String tagId, String itemId) {
        super(sourcePath, tagId, itemId);
        // content is the same constant for every instance; only usedTime differs between events.
        this.content = "connect success";
        this.usedTime = usedTime;
    }

    @Override
    public final String getEventName() {
        return "fl_longlink_connected";
    }

    @Override
    public final Map<String, String> getParams() {
        return kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.toMap(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("content", this.content), new kotlin.Pair<>("used_time", String.valueOf(this.usedTime)))), super.getParams());
    }
}
