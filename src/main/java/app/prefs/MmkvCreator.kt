/*
 * Creates a fresh MmkvStore on each call from the config's name, encryption key and multi-process
 * flag.
 */
package app.prefs

internal class MmkvCreator(
    private val holder: StoreConfig
) : Function0<MmkvStore> {
    override fun invoke(): MmkvStore =
        MmkvStore(
            name = holder.name,
            encryptKey = holder.encryptKey,
            multiProcess = holder.multiProcess
        )
}
