package app.welvevan

import app.symbols.SymbolMapProvider
import util.LazyValue

object CharTables {
    // Both tables are read from the shared provider on first access.
    @JvmField
    val charTable = LazyValue { SymbolMapProvider.instance.charTable() }

    /**
     * Loaded through its own LazyValue, separately from charTable, from the same provider.
     */
    @JvmField
    val charMap = LazyValue { SymbolMapProvider.instance.charMap() }
}
