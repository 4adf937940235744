/*
 * Declares a provider of character mappings whose implementation is fetched from ServiceLocator on
 * first use of instance.
 */
package app.symbols

import androidx.appcompat.widget.l1_2
import app.locator.ServiceLocator

interface SymbolMapProvider {
    companion object {
        /**
         * The synchronized lazy init resolves the provider once; if none is registered, the first
         * access throws IllegalStateException.
         */
        val instance: SymbolMapProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val provider = ServiceLocator.get(SymbolMapProvider::class.java)
                ?: throw IllegalStateException(
                    l1_2.c(SymbolMapProvider::class.java, StringBuilder("Need impl "), " interface")
                )
            provider as SymbolMapProvider
        }
    }

    fun getCharMap(): HashMap<Char, String>

    fun getCharTable(): CharArray?
}
