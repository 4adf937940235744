/*
 * Returns the config's lazily created store, so every call yields the same instance.
 */
package app.prefs

internal class MmkvHolderFactory(
    private val holder: StoreConfig
) : Function0<MmkvStore> {
    override fun invoke(): MmkvStore = holder.storeLazy.value
}
