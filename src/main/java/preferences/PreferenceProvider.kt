/*
 * Gives callers a reader, a bulk editor and a shared editor from one provider.
 */
package preferences

interface PreferenceProvider {
    val reader: PreferenceReader

    val bulkEditor: BulkEditor

    val sharedEditor: SharedEditor
}
