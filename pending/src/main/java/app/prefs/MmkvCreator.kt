package app.prefs

internal class MmkvCreator(
    private val holder: MmkvKeys
) : Function0<MmkvStore> {
    /**
     * Builds a new MmkvStore on every call; nothing is cached here.
     */
    override fun invoke(): MmkvStore =
        MmkvStore(
            name = holder.name,
            mmapId = holder.cryptKey,
            encrypted = holder.multiProcess
        )
}
