/*
 * Tracks one order that may need payment recovery. The channel, checksum, order record and
 * purchase time are fixed at construction, while the order state and the receipt can change
 * afterwards. Gson reads and writes each field under its SerializedName, so stored JSON must use
 * names such as "orderState" and "payChannel".
 */
package com.base.paysdk.spay.remediation;

import com.base.paysdk.publish.SpayChannel;
import com.tallara.biz.proto.Pay;

public final class OrderRemedyInfo extends RemedyBase {
    /**
     * Set to 1 by the constructor. getState and getOrderState both read it, and setOrderState is
     * the only writer after construction.
     */
    @com.google.gson.annotations.SerializedName("orderState")
    private int state;
    @com.google.gson.annotations.SerializedName("payChannel")
    private final SpayChannel payChannel;
    @com.google.gson.annotations.SerializedName("checksum")
    private final String checksum;
    @com.google.gson.annotations.SerializedName("orderInfo")
    private final Pay.OrderInfo orderInfo;
    /**
     * Stays null from construction until setReceiptInfo runs, so readers must handle a record that
     * has no receipt yet.
     */
    @com.google.gson.annotations.SerializedName("receiptInfo")
    private Pay.PayCallbackReq receiptInfo;
    @com.google.gson.annotations.SerializedName("purchaseTime")
    private final long purchaseTime;

    public final int getState() {
        return this.state;
    }

    public final SpayChannel getPayChannel() {
        return this.payChannel;
    }

    public final String getChecksum() {
        return this.checksum;
    }

    public final Pay.OrderInfo getOrderInfo() {
        return this.orderInfo;
    }

    public final Pay.PayCallbackReq getReceiptInfo() {
        return this.receiptInfo;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }




    public OrderRemedyInfo(
            SpayChannel payChannel,
            String checksum,
            Pay.OrderInfo orderInfo,
            long purchaseTime) {

        // Every new record starts in state 1 with no receipt.
        this.state = 1;
        this.payChannel = payChannel;
        this.checksum = checksum;
        this.orderInfo = orderInfo;
        this.receiptInfo = (Pay.PayCallbackReq)null;
        this.purchaseTime = purchaseTime;
    }

    public final void setReceiptInfo(Pay.PayCallbackReq receiptInfo) {
        this.receiptInfo = receiptInfo;
    }

    public final int getOrderState() {
        return this.state;
    }

    public final void setOrderState(int orderState) {
        this.state = orderState;
    }

    /**
     * Only the checksum is wrapped in quotes; a missing receipt prints as null.
     */
    public String toString() {
        return "OrderRemedyInfo(state=" + this.state + ", payChannel=" + this.payChannel + ", checksum='" + this.checksum + "', orderInfo=" + this.orderInfo + ", receiptInfo=" + this.receiptInfo + ", purchaseTime=" + this.purchaseTime + ")";
    }
}
