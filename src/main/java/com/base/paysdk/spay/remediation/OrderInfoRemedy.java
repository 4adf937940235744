/*
 * Holds one order record and its checksum as a remedy entry, written by Gson under "orderInfo" and
 * "checksum", with its id and retry flag inherited from RemedyBase.
 */
package com.base.paysdk.spay.remediation;

import com.tallara.biz.proto.Pay;

public final class OrderInfoRemedy extends RemedyBase {
    @com.google.gson.annotations.SerializedName("orderInfo")
    private final Pay.OrderInfo orderInfo;
    @com.google.gson.annotations.SerializedName("checksum")
    private final String checksum;

    public OrderInfoRemedy(Pay.OrderInfo orderInfo,
            String checksum) {

        this.orderInfo = orderInfo;
        this.checksum = checksum;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final Pay.OrderInfo getOrderInfo() {
        return this.orderInfo;
    }
}
