// Stand-in for billing-ktx's ConsumeResult (the billing-ktx artifact is not served; the billing
// library itself is): the result of one consume call.
package com.android.billingclient.api

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)
