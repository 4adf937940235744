/*
 * Bundles two lists of visitor entries, named visitors and more.
 */
package com.live.darling.data.model.user

data class VisitorList(val visitors: List<BizVisitorInfo>, val more: List<BizVisitorInfo>)
