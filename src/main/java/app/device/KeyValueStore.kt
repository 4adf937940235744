package app.device

import com.tencent.mmkv.MMKV

/**
 * A named MMKV store (the subclass names it in storeId): reads take the key and a default, writes
 * take the value and then the key.
 */
abstract class KeyValueStore {
    abstract val storeId: String

    abstract fun initialize()

    private val mmkv: MMKV by lazy {
        initialize()
        MMKV.p(2, storeId, null)
    }

    fun getString(key: String, default: String?): String? = mmkv.getString(key, default)

    fun getLong(key: String, default: Long): Long = mmkv.getLong(key, default)

    fun getInt(default: Int, key: String): Int = mmkv.getInt(key, default)

    /** A Long or Int default reads that type; any other default reads a string. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Long -> mmkv.getLong(key, default) as T
        is Int -> mmkv.getInt(key, default) as T
        else -> mmkv.getString(key, default as String?) as T
    }

    fun get(default: Int, key: String): Int = getInt(default, key)

    fun getBytes(key: String, default: ByteArray?): ByteArray? = mmkv.c(key, default)

    fun clearAll() = mmkv.clearAll()

    /** The int reads (`intStore().get(default, key)`, `getStore().getInt(default, key)`). */
    fun intStore(): KeyValueStore = this

    fun getStore(): KeyValueStore = this

    fun put(value: Any?, key: String) {
        when (value) {
            null -> mmkv.r(key)
            is Int -> mmkv.h(value, key)
            is Long -> mmkv.i(value, key)
            is Boolean -> mmkv.l(key, value)
            is ByteArray -> mmkv.m(key, value)
            else -> mmkv.k(key, value.toString())
        }
    }
}
