/*
 * Long-link report event fl_domain_replace_connect that adds two free-form extras, sent as ext0
 * and ext1, and a from path to the base long-link parameters.
 */
package app.config;

import java.util.Map;


public final class DomainReplaceConnectEvent extends BaseLongLinkEvent {

    public final String fromPath;

    public final String extraOne;

    public final String extraTwo;

    public DomainReplaceConnectEvent(String sourcePath, String tagId, String itemId, String extraOne, String extraTwo, String fromPath) {
        super(sourcePath, tagId, itemId);
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
        this.fromPath = fromPath;
    }

    @Override
    public final String getEventName() {
        return "fl_domain_replace_connect";
    }

    @Override
    public final Map<String, String> getParams() {
        // This event's own keys come first and the base map is appended with plus, which gives a
        // new map on each call.
        return kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.toMap(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("ext0", this.extraOne), new kotlin.Pair<>("ext1", this.extraTwo), new kotlin.Pair<>("source_path", this.fromPath))), super.getParams());
    }
}
