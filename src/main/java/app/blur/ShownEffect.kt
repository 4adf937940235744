package app.blur

class ShownEffect(
    private val host: CarouselState
) : Function1<a5.g_2, Any> {
    override fun invoke(scope: a5.g_2): Any {
        // Set on entry; the returned HostResetCallback holds the same host.
        host.isFlinging.value = true
        return HostResetCallback(scope, host)
    }
}
