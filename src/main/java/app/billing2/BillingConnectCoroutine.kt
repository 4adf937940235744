/*
 * Starts one billing connection attempt through BillingClientManager.connect and ignores its
 * result.
 */
package app.billing2

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.billingConnectCoroutine() {
    BillingClientManager.connect()
}
