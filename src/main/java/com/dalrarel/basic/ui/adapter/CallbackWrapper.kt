/*
 * Wraps a no-argument callback in a class whose invoke delegates to it.
 */
package com.dalrarel.basic.ui.adapter

class CallbackWrapper(private val callback: () -> Unit) :
    () -> Unit by callback
