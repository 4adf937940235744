/*
 * Sends two quick-pay analytics events for a PayOrder through the ReportManager singleton, using
 * the order's uid as the event id and its fields as key/value pairs. It extends PayReportUtil, so
 * that class's static reporters can also be reached through this class name. Both methods return
 * without sending when the application or order is null.
 */
package com.base.paysdk.pay.util;

import android.app.Application;

import com.base.paysdk.pay.model.PayOrder;

import analytics.ReportManager;

public final class QuickPayReportUtil extends PayReportUtil {
    /**
     * Assigned 0 once in the static initializer and cannot change afterwards.
     */
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }


    /**
     * type fills three fields, result, pay_order_name and pay_order_code, while payType fills
     * pay_type_name. For example, type "a" and payType "upi" give result "a", pay_order_name "a",
     * pay_order_code "a" and pay_type_name "upi". The phone is passed through without normalising
     * empty values.
     */
    public static void reportQuickStart(Application application, PayOrder order, String payType, String type) {
        if (application == null || order == null) {
            return;
        }

        ReportManager.getInstance().report(application,
                "quick_start_pull_up",
                order.getUid(),
                "game_pay_mid",
                order.getMid(),
                "m_order_id",
                order.getOrderId(),
                "uid",
                order.getUid(),
                "amount",
                order.getPayAmount(),
                "unit",
                order.getUnit(),
                "phone",
                order.getPhoneNumber(),
                "callback_url",
                order.getCallbackUrl(),
                "channel_id",
                order.getChannelId(),
                "order_name",
                order.getOrderName(),
                "result",
                type,
                "pay_type_name",
                payType,
                "pay_order_name",
                type,
                "pay_order_code",
                type,
                "pay_sdk_anm",
                "pay_sdk");
    }


    /**
     * Reports payType under "result" and has no pay_type_name field. The other order fields match
     * reportQuickStart's, and nothing beyond application and order is checked.
     */
    public static void reportQuickUnavailable(Application application, PayOrder order, String payType) {
        if (application == null || order == null) {
            return;
        }

        ReportManager.getInstance().report(application,
                "quick_unavailable",
                order.getUid(),
                "game_pay_mid",
                order.getMid(),
                "m_order_id",
                order.getOrderId(),
                "uid",
                order.getUid(),
                "amount",
                order.getPayAmount(),
                "unit",
                order.getUnit(),
                "phone",
                order.getPhoneNumber(),
                "callback_url",
                order.getCallbackUrl(),
                "channel_id",
                order.getChannelId(),
                "order_name",
                order.getOrderName(),
                "result",
                payType,
                "pay_sdk_anm",
                "pay_sdk");
    }
}
