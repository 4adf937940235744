package app.flags

/** The build's packaging flags the easter egg's debug info lists (this is the release build). */
object BuildFlags {
    @JvmField
    val isPayPackage: Boolean = true

    @JvmField
    val isNeedWalle: Boolean = false
}
