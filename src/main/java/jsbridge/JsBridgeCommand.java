/*
 * Holds one JS bridge command: a numeric code, a name, a value, a source string and a map of extra
 * fields, all set once in the constructor.
 */
package jsbridge;

import java.util.Map;

public final class JsBridgeCommand {
    public final int code;
    public final Map<String, Object> extras;
    public final String name;
    public final String source;
    public final String value;

    public JsBridgeCommand(int code, String name, String value, String source, Map<String, ? extends Object> extras) {
        this.code = code;
        this.name = name;
        this.value = value;
        this.source = source;
        // The cast only changes the static type; the given map itself is stored, not a copy.
        this.extras = (Map<String, Object>) extras;
    }
}
