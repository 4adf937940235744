/*
 * Insertion-ordered string map; put on an existing key replaces its value but keeps its position.
 */
package app.log.facade;

import java.util.LinkedHashMap;

public final class ParamMap {
    public final LinkedHashMap params = new LinkedHashMap();

    public final void put(String k, String v) {
        params.put(k, v);
    }
}
