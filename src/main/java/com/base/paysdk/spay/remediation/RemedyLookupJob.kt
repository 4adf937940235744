/*
 * Drops the first remedy entry whose order number matches, and does nothing if no entry matches.
 */
package com.base.paysdk.spay.remediation

import kotlinx.coroutines.sync.withLock

class RemedyLookupJob(
    owner: OrderRemedyMaintainer,
    private val orderNo: String,
) {

    private val maintainer = owner

    suspend fun run() {
        val target = maintainer.listLock.withLock { maintainer.items.firstOrNull { it.orderInfo.orderNo == orderNo } } ?: return
        maintainer.removeItem(target.remedyId)
    }
}
