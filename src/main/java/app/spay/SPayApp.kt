/*
 * Describes a payment app by display name, package and optional support check.
 */
package app.spay

data class SPayApp(
    val name: String? = null,
    val packageName: String? = null,
    val supportCheck: Boolean? = null
)
