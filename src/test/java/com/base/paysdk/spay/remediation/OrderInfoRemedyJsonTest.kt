/*
 * Serialises an OrderInfoRemedy holding a protobuf OrderInfo with GsonFactory.gson and parses it
 * back. It checks that the order, its checksum and its remedyId all come back equal.
 */
package com.base.paysdk.spay.remediation

import com.tallara.biz.proto.Pay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderInfoRemedyJsonTest {

    @Test
    fun anUnfinishedOrderComesBackWholeFromItsStoredJson() {
        val order = Pay.OrderInfo.newBuilder().setOrderNo("m-1").setPayOrderId("gp-7").setPayAmount(499)
            .setItem(Pay.PayItem.newBuilder().setSku("coins_100").setItemId(3)).build()
        val stored = OrderInfoRemedy(order, "sum-9")

        val back = GsonFactory.gson.fromJson(GsonFactory.gson.toJson(stored), OrderInfoRemedy::class.java)

        assertEquals(order, back.orderInfo)
        assertEquals("sum-9", back.checksum)
        // remedyId is not a constructor argument, so it is set inside OrderInfoRemedy, and it must
        // survive the round trip rather than be made anew.
        assertEquals(stored.remedyId, back.remedyId)
    }
}
