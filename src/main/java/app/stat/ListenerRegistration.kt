/*
 * Wraps one cache entry as a function that inserts it into whatever CacheDao it is given.
 */
package app.stat

import local.cache.CacheDao
import local.cache.CacheEntry

class ListenerRegistration(val store: CacheEntry) : (CacheDao) -> Unit {
    override fun invoke(cacheDao: CacheDao) {
        cacheDao.insert(store)
    }
}
