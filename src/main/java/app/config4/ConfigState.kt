/*
 * Config is either empty or a key with its BackupDomainItem.
 */
package app.config4

sealed class ConfigState {
    object Empty : ConfigState() {
        override fun toString(): String = "empty"
    }

    data class Config(
        val key: String,
        val item: BackupDomainItem,
    ) : ConfigState()
}
