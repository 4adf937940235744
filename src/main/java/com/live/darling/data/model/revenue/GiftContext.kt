/*
 * Wraps a string-to-string map of gift context entries, offering raw lookup by key and typed
 * properties for four fixed keys. Setters store null as an empty string, so once a property is set
 * its getter returns "" instead of null, while a key never set still reads null. toMap returns the
 * backing map itself, so later setter calls show up in a map already handed out.
 */
package com.live.darling.data.model.revenue

typealias GiftContextKey = String
typealias GiftContextValue = String

data class GiftContext(
    private val _context: MutableMap<String, String> = mutableMapOf(),
) {
    fun get(key: GiftContextKey): GiftContextValue? {
        return _context[key]
    }

    var referer : GiftContextValue?
        get() { return _context[CONTEXT_KEY_REFERER] }
        set(value) {_context[CONTEXT_KEY_REFERER] = value ?: ""}

    var comboId: GiftContextValue?
        get() { return _context[CONTEXT_KEY_COMBO_ID] }
        set(value) {_context[CONTEXT_KEY_COMBO_ID] = value ?: ""}

    var sid: GiftContextValue?
        get() { return _context[CONTEXT_KEY_SID] }
        set(value) {_context[CONTEXT_KEY_SID] = value ?: ""}

    var privilege: GiftContextValue?
        get() { return _context[CONTEXT_KEY_PRIVILEGE] }
        set(value) {_context[CONTEXT_KEY_PRIVILEGE] = value ?: ""}

    fun toMap() : Map<String, String> {
        return _context
    }

    private companion object {
        @Deprecated("Use GiftContext API instead.")
        const val CONTEXT_KEY_COMBO_ID = "combo_id"

        @Deprecated("Use GiftContext API instead.")
        const val CONTEXT_KEY_SID = "sid"

        @Deprecated("Use GiftContext API instead.")
        const val CONTEXT_KEY_REFERER = "referer"

        /**
         * The stored key differs from the property name privilege, so raw get calls must use this
         * literal.
         */
        @Deprecated("Use GiftContext API instead.")
        const val CONTEXT_KEY_PRIVILEGE = "user_using_privilege"
    }
}
