/*
 * Base for long-link report events: it holds the source path, tag id and item id that each
 * subclass passes in, and supplies the shared parameters that subclasses merge with their own.
 */
package app.config;

import app.lifecycle.AppState;

import java.util.Map;


public abstract class BaseLongLinkEvent extends LongLinkEvent {

    public final String itemId;

    public final String sourcePath;

    public final String tagId;

    public BaseLongLinkEvent(String sourcePath, String tagId, String itemId) {
        this.sourcePath = sourcePath;
        this.tagId = tagId;
        this.itemId = itemId;
    }

    @Override // app.config.ReportEvent
    public Map<String, String> getParams() {
        // foreground is read from AppState each time getParams runs, not at construction, and sent
        // as "1" or "0"; sdk_ver is a fixed string and sdk_verc is the device API level.
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("source_path", this.sourcePath), new kotlin.Pair<>("tag_id", this.tagId), new kotlin.Pair<>("item_id", this.itemId), new kotlin.Pair<>("foreground", AppState.isForeground ? "1" : "0"), new kotlin.Pair<>("sdk_ver", "1.3.0"), new kotlin.Pair<>("sdk_verc", String.valueOf(android.os.Build.VERSION.SDK_INT)));
    }
}
