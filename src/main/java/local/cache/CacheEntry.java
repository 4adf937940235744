/*
 * One LocalCache row, filled field by field by CacheDaoImpl.queryTop.
 */
package local.cache;

public final class CacheEntry {

    public long timeIndex;

    public String dataJson;

    public int priority;
}
