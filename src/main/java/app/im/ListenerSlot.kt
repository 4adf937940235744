package app.im

/** One listener slot, shared by its holders; the last value set wins. */
class ListenerSlot {
    @JvmField
    var value: Any? = null
}
