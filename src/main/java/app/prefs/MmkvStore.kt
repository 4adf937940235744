/*
 * Adapts an MMKV instance to the BulkEditor, SharedEditor and PreferenceReader interfaces by
 * passing each call on by key. The instance is fetched through an MmkvHolder built with this store
 * on every access and is never kept in a field here.
 */
package app.prefs

import com.tencent.mmkv.MMKV
import preferences.BulkEditor
import preferences.PreferenceReader
import preferences.SharedEditor

class MmkvStore(
    val name: String,
    val encryptKey: String?,
    val multiProcess: Boolean
) : BulkEditor, SharedEditor, PreferenceReader {

    private val holder = MmkvHolder(this)
    val instance: MMKV get() = holder.getMmkv()

    override fun getBoolean(key: String, default: Boolean): Boolean = instance.getBoolean(key, default)

    override fun putBoolean(key: String, value: Boolean) {
        instance.l(key, value)
    }

    override fun getInt(key: String, default: Int): Int = instance.getInt(key, default)

    /**
     * The value comes before the key here and in putLong, unlike putBoolean and putString.
     */
    override fun putInt(value: Int, key: String) {
        instance.h(value, key)
    }

    /**
     * A missing key reads as 0L here and as an empty string in getString2, while getText returns
     * null instead.
     */
    override fun getLong2(key: String): Long = instance.getLong(key, 0L)

    override fun putLong(value: Long, key: String) {
        instance.i(value, key)
    }

    override fun getString2(key: String): String = instance.getString(key, "")

    override fun putString(key: String, value: String?) {
        instance.k(key, value)
    }

    override fun getText(key: String): String? = instance.getString(key, null)

    override fun getBytes(key: String): ByteArray? = instance.c(key, null)

    override fun putBytes(key: String, value: ByteArray) {
        instance.m(key, value)
    }

    override fun remove(key: String): Boolean {
        instance.r(key)
        // Returns true without checking the outcome of the call above.
        return true
    }

    override fun clear() {
        instance.clearAll()
    }

    override fun contains(key: String): Boolean = instance.b(key)

    /**
     * Ignores the exception and makes the same call on the key as remove does.
     */
    override fun logError(key: String, e: Exception) {
        instance.r(key)
    }
}
