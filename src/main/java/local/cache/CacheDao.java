/*
 * Contract for storing, deleting, listing top-priority and counting CacheEntry rows. CacheDaoImpl
 * implements it.
 */
package local.cache;

import java.util.ArrayList;

public interface CacheDao {

    void insert(CacheEntry insertObj);

    int deleteByDataJson(String dataJson);

    int deleteByTimeIndex(long timeIndex);

    int deleteOlderThan(long timeIndex);

    ArrayList queryTop(int limit);

    int getCount();
}
