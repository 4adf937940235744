// Stand-in for the pay SDK's Google Play order lookup (its billing query code is not in the tree;
// here in pending/ because it takes the pending OrderRemedyInfo): it finds no purchase, so every
// pending order stays unpaid and keeps waiting in OrderRemedyMaintainer.
package client

import android.content.Context
import com.base.paysdk.spay.remediation.OrderRemedyInfo

class OrderClient(val context: Context) {
    /** The orders the store answered for, with their state and receipt; none here. */
    suspend fun refresh(orders: List<OrderRemedyInfo>): List<OrderRemedyInfo> = emptyList()
}
