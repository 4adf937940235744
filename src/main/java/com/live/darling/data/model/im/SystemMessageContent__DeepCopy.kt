/*
 * Copies a SystemMessageContent, replacing only the fields passed as arguments.
 */
package com.live.darling.data.model.im

@JvmOverloads
fun SystemMessageContent.deepCopy(
	message: String = this.message,
	type: SystemMessageType = this.type
) = SystemMessageContent(
	message = message,
	type = type
)
