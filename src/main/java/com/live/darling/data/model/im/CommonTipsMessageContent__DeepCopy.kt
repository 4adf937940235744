/*
 * Copies a CommonTipsMessageContent, building a new map from the entries of the given one.
 */
package com.live.darling.data.model.im

@JvmOverloads
fun deepCopy(
  _this: CommonTipsMessageContent,
  contentMap: Map<String, String> = _this.contentMap,
): CommonTipsMessageContent = CommonTipsMessageContent(contentMap.map { Pair(it.key, it.value) }.toMap())
