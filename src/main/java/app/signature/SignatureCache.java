/*
 * Shared static ConcurrentHashMap with raw key and value types, open to concurrent access.
 */
package app.signature;

import java.util.concurrent.ConcurrentHashMap;

public final class SignatureCache {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();
}
