/*
 * Keeps the latest referrer-derived ChatItemInfo for an AttributionSource. Subclasses build it in
 * createAttribution, onReferrer decides when to rebuild it, and getAttribution hands it out.
 */
package app.attribution;

import app.model.info.ChatItemInfo;
import callback.AttributionListener;
import logger.AttributionLogger;
import source.AttributionSource;

public abstract class AbstractAttribution implements AttributionSource {

    public AttributionListener listener;
    public ChatItemInfo attribution;

    public abstract void initialize();
    public abstract ChatItemInfo createAttribution(String ref);

    @Override
    public final void setListener(AttributionListener listener) {
        // The listener is stored before initialize runs, so a subclass can already use it inside
        // initialize.
        this.listener = listener;
        initialize();
    }

    public final void onReferrer(String ref) {
        // A null or blank referrer is ignored, and so is one equal (case-sensitive) to the stored
        // attribution's getIconUrl. Any other referrer is logged and replaces the attribution.
        if ((ref == null || kotlin.text.StringsKt.isBlank(ref)) || (attribution != null && kotlin.text.StringsKt.equals(ref, attribution.getIconUrl(), false))) {
            return;
        }
        AttributionLogger.getInstance().d("AbstractAttribution", "referrer: " + ref);
        attribution = createAttribution(ref);
    }

    @Override
    public final ChatItemInfo getAttribution() {
        return attribution;
    }
}
