package config

/**
 * Debug switches. isInit: while set, ChatActivity hands its view model no peer profile; nothing
 * in the app sets it, so the profile is passed.
 */
object DebugFlags {
    @JvmField
    var isInit: Boolean = false
}
