/*
 * Sets the shared boolean reference to true each time it is invoked.
 */
package com.opensource.svgaplayer

import kotlin.jvm.internal.Ref

class SetFlagAction(private val flag: Ref.BooleanRef) : () -> Unit {

    override fun invoke() {
        flag.element = true
    }
}
