/*
 * Queries owned in-app purchases and passes them to handlePurchaseList, or reports error 4 with
 * the response code and stops.
 */
package app.billing2

internal suspend fun queryOwnedPurchases() {
    val (purchaseResult, purchases) = PurchaseHandler.queryPurchases("inapp")

    // A non-zero response code means the query failed.
    if (purchaseResult.responseCode != 0) {
        PurchaseHandler.reportPayError(
            4,
            "The user already owns this item,but query purchase fail, code: ${purchaseResult.responseCode} msg: ${purchaseResult.debugMessage}",
        )
        return
    }

    PurchaseHandler.handlePurchaseList(purchases)
}
