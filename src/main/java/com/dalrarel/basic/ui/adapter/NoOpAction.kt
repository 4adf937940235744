/*
 * Serves as attachAction's placeholder until the adapter is attached.
 */
package com.dalrarel.basic.ui.adapter

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
