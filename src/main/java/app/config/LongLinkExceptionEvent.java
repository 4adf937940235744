/*
 * Long-link report event fl_longlink_exception that sends the exception's type, a code and a
 * message together with the base long-link parameters.
 */
package app.config;

import com.live.darling.libs.raynet.base.report.PersistentConnectException;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;


public final class LongLinkExceptionEvent extends BaseLongLinkEvent {

    public final PersistentConnectException exception;

    public final int code;

    public final String message;

    public LongLinkExceptionEvent(String sourcePath, String tagId, String itemId, PersistentConnectException persistentConnectException, String message) {
        super(sourcePath, tagId, itemId);
        this.exception = persistentConnectException;
        // code is set to 0 whatever exception is passed in, so every event sends code "0".
        this.code = 0;
        this.message = message;
    }

    @Override
    public final String getEventName() {
        return "fl_longlink_exception";
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = super.getParams();
        Map<String, String> extra = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair<>("type", this.exception.getType()),
            new kotlin.Pair<>("code", String.valueOf(this.code)),
            new kotlin.Pair<>("msg", this.message));
        // The base keys are copied first into a LinkedHashMap to keep their order, and putAll then
        // adds type, code and msg after them; on a shared key these later values replace the base
        // ones.
        AbstractMap<String, String> merged = new LinkedHashMap<>(params);
        merged.putAll(extra);
        return merged;
    }
}
