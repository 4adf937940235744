/*
 * Static holders shared across the process: two mutable raw lists and a reassignable tag string.
 */
package app.session;

import java.util.ArrayList;

public final class SessionRegistry {

    public static final ArrayList entries = new ArrayList<>();
    public static String currentTag = "";
    public static final ArrayList pending = new ArrayList<>();
}
