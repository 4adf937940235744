/*
 * Long-link report event fl_ws_receive_event for a received message, sending its type, result and
 * message with the base parameters.
 */
package app.config;

import java.util.Map;


public final class WsReceiveEvent extends BaseLongLinkEvent {

    public final String message;

    public final int result;

    public final String type;

    public WsReceiveEvent(String sourcePath, String tagId, String itemId, String type, String message, int result) {
        super(sourcePath, tagId, itemId);
        this.type = type;
        this.result = result;
        this.message = message;
    }

    @Override
    public final String getEventName() {
        return "fl_ws_receive_event";
    }

    @Override
    public final Map<String, String> getParams() {
        // result is converted with String.valueOf, e.g. -1 becomes "-1"; type and message are sent
        // as given.
        return kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.toMap(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("type", this.type), new kotlin.Pair<>("result", String.valueOf(this.result)), new kotlin.Pair<>("msg", this.message))), super.getParams());
    }
}
