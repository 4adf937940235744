/*
 * Sends payment analytics events through the ReportManager singleton, each as an event name, an
 * id, then alternating key and value arguments. Order-based reporters take uid and mid from a
 * PayOrder, either passed in or looked up by id in PayRegistry. SKU and billing reporters take
 * uid, mid and channel from ReportConfig.config instead. PayMethod.from turns a PayQuery into a
 * PayMethod, whose type, name, extra and kind become pay_type_name, pay_order_name, pay_order_code
 * and pay_order_level in reportOrderFail. The three pay-type reporters send only on the main
 * thread, and most reporters return silently when a required argument is null.
 */
package com.base.paysdk.pay.util;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.base.paysdk.pay.model.IndexedLabel;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.publish.SpayChannel;
import com.tallara.biz.proto.Pay;

import app.report.ReportConfig;
import analytics.ReportManager;
import androidx.activity.ComponentActivity;
import app.pay.lifecycle.AnalyticsEvents;
import app.pay.lifecycle.PayRegistry;
import app.logging.Logger2;
import query.PayQuery;
import app.spay.PaySku;

public class PayReportUtil {
    public static final Logger2.LogTag TAG = new Logger2.LogTag("PayReportUtil");


    /**
     * Unlike the other reporters, this one never returns early: an empty or null channelId is only
     * logged, and the event is still sent with that value.
     */
    public static void reportAppActive(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            Logger2.warn(TAG, "channel id is empty.");
        }


        // Math.random() is in [0, 1), so a is in [1, 10) and the truncated product is a six-digit
        // number from 100000 to 999999; for example a = 3.25 gives "325000". The value is random
        // on each call, not a user's id.
        double a = Math.random() * 9 + 1;
        String uid =  String.valueOf((int) (a * 1e5));

        // The context comes from AnalyticsEvents.getContext() rather than from a caller, and the
        // random number fills the id slot that other events fill with a user id.
        ReportManager.getInstance().report(AnalyticsEvents.getContext(),
                "app_active",
                uid,
                "channel_id",
                channelId,
                "pay_sdk_anm",
                "pay_sdk");
    }


    /**
     * A fixed set of shared instances whose value string is reported as pay_type_name. The public
     * constructor also allows other values to be created.
     */
    public static final class PayMethodType {
        public static final PayMethodType SIMPLE_PAY = new PayMethodType("simplePay");
        public static final PayMethodType ADD_CARD = new PayMethodType("add_card");
        public static final PayMethodType SAVE_CARD = new PayMethodType("save_card");
        public static final PayMethodType UPI = new PayMethodType("upi");

        public static final PayMethodType WALLETS = new PayMethodType("wallets");
        public static final PayMethodType NET_BANKING = new PayMethodType("net_banking");
        public static final PayMethodType CARD = new PayMethodType("card");
        public static final PayMethodType WEB_PAY = new PayMethodType("webPay");
        public final String value;
        public PayMethodType(String value) {
            this.value = value;
        }
    }

    /**
     * Describes the chosen method for failure reports: type gives pay_type_name, name gives
     * pay_order_name, extra gives pay_order_code and kind gives pay_order_level. ADD_CARD and
     * SAVE_CARD are shared instances at level SECOND with an empty extra.
     */
    public static class PayMethod {
        public static final PayMethod ADD_CARD = new PayMethod(PayMethodType.ADD_CARD, "add_card", "", PayMethodKind.SECOND);
        public static final PayMethod SAVE_CARD = new PayMethod(PayMethodType.SAVE_CARD, "save_card", "", PayMethodKind.SECOND);
        public final PayMethodType type;

        public final String name;
        public final String extra;
        public final PayMethodKind kind;

        public PayMethod(PayMethodType type, String name, String extra, PayMethodKind kind) {
            this.type = type;
            this.name = name;
            this.extra = extra;
            this.kind = kind;
        }

        /**
         * Checks the query's subtype in a fixed order, and the first match decides, so a query
         * matching more than one check is classed by the earliest. A null query or an unmatched
         * subtype gives null, which reportOrderFail accepts and reports as empty strings.
         */
        public static PayMethod from(PayQuery query) {
            if (query == null) {
                return null;
            }

            // A non-empty saved card id gives the shared SAVE_CARD; a null or empty id gives
            // ADD_CARD.
            if (query instanceof PayQuery.AlternatePayListener) {
                String cardId = ((PayQuery.AlternatePayListener) query).savedCardId;
                if (!TextUtils.isEmpty(cardId)) {
                    return SAVE_CARD;
                } else {
                    return ADD_CARD;
                }
            }

            if (query instanceof PayQuery.NativePayListener) {
                PayQuery.NativePayListener object = ((PayQuery.NativePayListener) query);
                // The sub-channel becomes the name, and extra is left empty.
                return new UpiPayMethod(object.subChannel, object.kind);
            }

            if (query instanceof PayQuery.CardPayListener) {
                PayQuery.CardPayListener object = ((PayQuery.CardPayListener) query);
                PaymentOption option = object.option;
                // Only the WALLETS and NET_BANKING options produce a method, with optionName as
                // name and subChannel as extra. For example, a card query with option NET_BANKING
                // and optionName "x" gives a NetBankingPayMethod named "x".
                if (option == PaymentOption.WALLETS) {
                    return new WalletPayMethod(object.optionName, object.subChannel, object.kind);
                } else if (option == PaymentOption.NET_BANKING) {
                    return new NetBankingPayMethod(object.optionName, object.subChannel, object.kind);
                }
                // Any other option returns null here, without reaching the later instanceof
                // checks.
                return null;
            }

            if (query instanceof PayQuery.OtherPaymentRequest) {
                // A new instance is made on each call, with an empty name and extra at level
                // FIRST, as is the WebPayMethod below.
                return new SimplePayMethod();
            }

            if (query instanceof PayQuery.WebPayListener) {
                return new WebPayMethod();
            }

            return null;
        }

        /**
         * Each subclass fixes its type, so the reported pay_type_name follows from which subclass
         * from() builds.
         */
        public final static class WalletPayMethod extends PayMethod {
            public WalletPayMethod(String name, String extra, PayMethodKind kind) {
                super(PayMethodType.WALLETS, name, extra, kind);
            }
        }


        public final static class NetBankingPayMethod extends PayMethod {


            public NetBankingPayMethod(String name, String extra, PayMethodKind kind) {
                super(PayMethodType.NET_BANKING, name, extra, kind);
            }

        }


        public final static class UpiPayMethod extends PayMethod {
            public UpiPayMethod(String name, PayMethodKind kind) {
                super(PayMethodType.UPI, name, "", kind);
            }
        }

        public final static class SimplePayMethod extends PayMethod {
            public SimplePayMethod() {
                super(PayMethodType.SIMPLE_PAY, "", "", PayMethodKind.FIRST);
            }
        }

        public final static class WebPayMethod extends PayMethod {
            public WebPayMethod() {
                super(PayMethodType.WEB_PAY, "", "", PayMethodKind.FIRST);
            }
        }

        /**
         * The level reported as pay_order_level. FIRST and SECOND are the only instances built
         * here, and DEFAULT is the same object as FIRST.
         */
        public static final class PayMethodKind {

            public static final PayMethodKind FIRST = new PayMethodKind(1);
            public static final PayMethodKind SECOND = new PayMethodKind(2);
            /** The level the pay pages' own rows report (the main list's methods). */
            public static final PayMethodKind DEFAULT = FIRST;
            public final int value;

            public PayMethodKind(int value) {
                this.value = value;
            }

            /**
             * reportOrderFail relies on this to get "1" or "2" through String.valueOf. A null kind
             * reaches String.valueOf(Object) instead and is reported as "null".
             */
            @Override
            public final String toString() {
                return String.valueOf(value);
            }
        }

    }


    /**
     * The three pay-type reporters call this after their order checks, and they drop the event
     * with a warning when it returns false.
     */
    public static boolean isMainThread() { // 判断是否在主线程
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Sends nothing unless the order is registered in PayRegistry with a non-empty uid and mid.
     * The order check runs before the thread check, so a missing order returns without logging.
     * pay_channel is fixed to "cashfree", and method must be non-null because its value is read
     * directly.
     */
    public static void reportPayTypeBack(ComponentActivity activity, String orderId, PayMethodType method) {
        if (TextUtils.isEmpty(orderId) || activity == null) {
            return;
        }

        PayOrder order = PayRegistry.INSTANCE.getOrder(orderId);
        String uid = null;
        String mid = null;
        if (order != null) {
            uid = order.getUid();
            mid = order.getMid();
        }

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }

        if (!isMainThread()) {
            Logger2.warn(TAG, "Err -> Method must be called in UI thread.");
            return;
        }


        ReportManager.getInstance().report(activity,
                "pay_native_pay_type_back",
                uid,
                "game_pay_mid",
                mid,
                "m_order_id",
                orderId,
                "pay_channel",
                "cashfree",
                "uid",
                uid,
                "pay_sdk_anm",
                "pay_sdk",
                "pay_type_name",
                method.value);

    }

    /**
     * Uses the same gate as reportPayTypeBack (order id, registered order with uid and mid, main
     * thread) but accepts any Activity. Only the event name and the position of the uid pair
     * differ.
     */
    public static void reportPayTypeClick(Activity activity, String orderId, PayMethodType method) {
        if (TextUtils.isEmpty(orderId) || activity == null) {
            return;
        }

        PayOrder order = PayRegistry.INSTANCE.getOrder(orderId);
        String uid = null;
        String mid = null;
        if (order != null) {
            uid = order.getUid();
            mid = order.getMid();
        }

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }

        if (!isMainThread()) {
            Logger2.warn(TAG, "Err -> Method must be called in UI thread.");
            return;
        }


        ReportManager.getInstance().report(activity,
                "pay_native_pay_type_click",
                uid,
                "game_pay_mid",
                mid,
                "m_order_id",
                orderId,
                "uid",
                uid,
                "pay_channel",
                "cashfree",
                "pay_sdk_anm",
                "pay_sdk",
                "pay_type_name",
                method.value);
    }

    /**
     * Uses the same gate and fields as reportPayTypeClick, under the event name
     * "pay_native_pay_type_show".
     */
    public static void reportPayTypeShow(ComponentActivity activity, String orderId, PayMethodType method) {
        if (TextUtils.isEmpty(orderId) || activity == null) {
            return;
        }

        PayOrder order = PayRegistry.INSTANCE.getOrder(orderId);
        String uid = null;
        String mid = null;
        if (order != null) {
            uid = order.getUid();
            mid = order.getMid();
        }

        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(mid)) {
            return;
        }

        if (!isMainThread()) {
            Logger2.warn(TAG, "Err -> Method must be called in UI thread.");
            return;
        }


        ReportManager.getInstance().report(activity,
                "pay_native_pay_type_show",
                uid,
                "game_pay_mid",
                mid,
                "m_order_id",
                orderId,
                "uid",
                uid,
                "pay_channel",
                "cashfree",
                "pay_sdk_anm",
                "pay_sdk",
                "pay_type_name",
                method.value);
    }

    /**
     * Only order and activity are checked. indexedLabel must be non-null, because its position
     * becomes err_code and its label becomes msg. A null method or query is allowed and leaves
     * those fields empty or null.
     */
    public static void reportOrderFail(Activity activity, PayOrder order, IndexedLabel indexedLabel, PayMethod method, PayQuery query) {
        if (order == null || activity == null) {
            return;
        }
        String phone = order.getPhoneNumber();
        // The phone is normalised to "" here; reportOrderHomeConfig and the quick reporters pass
        // getPhoneNumber() through unchanged.
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }

        String name = "";
        String code = "";
        String type = "";
        String kind = "";

        // With no method, type, name, code and kind all stay "". A method whose type is null still
        // fills the other three fields.
        if (method != null) {
            PayMethodType pmtype = method.type;
            if (pmtype != null) {
                type = pmtype.value;
            }
            // Gives "1" or "2" through PayMethodKind.toString, or "null" if the kind is null.
            kind = String.valueOf(method.kind);
            name = method.name;
            code = method.extra;

        }

        // The query's option and sub-channel are handed to the order's getPayTypeForOption and
        // getPMidGroupForOption, which pick pay_channel and p_mid_group. Both are null when there
        // is no query.
        PaymentOption _option = null;
        String _order_name = null;
        if (query != null) {
            _option = query.option;
            _order_name = query.subChannel;
        }

        ReportManager.getInstance().report(activity, "pay_order_fail",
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
                phone,
                "callback_url",
                order.getCallbackUrl(),
                "pay_channel",
                order.getPayTypeForOption(_option, _order_name),
                "p_mid_group",
                order.getPMidGroupForOption(_option, _order_name),
                "channel_id",
                order.getChannelId(),
                "order_name",
                order.getOrderName(),
                "checksum",
                order.getChecksum(),
                "err_code",
                String.valueOf(indexedLabel.position),
                "msg",
                indexedLabel.label,
                "pay_sdk_anm",
                "pay_sdk",
                "pay_type_name",
                type,
                "pay_order_name",
                name,
                "pay_order_code",
                code,
                "pay_order_level",
                kind);
    }


    /**
     * Sends "pay_order_fail" for a SKU. uid, mid and channel come from ReportConfig.config, not
     * from an order. sku.skuItem and its pay info and jump type are read without checks. The
     * network code and message go to "net_code" and "net_msg"; the error code and message go to
     * "code" and "msg".
     */
    public static void reportSkuOrderFail(Activity activity, PaySku sku, int code, String msg, long errorCode, String errorMsg) {
        // Only sku and activity are checked here. The int and long codes are passed to report as
        // numbers, not converted to strings the way reportOrderFail converts err_code.
        if (sku == null || activity == null) {
            return;
        }

        ReportManager.getInstance().report(activity, "pay_order_fail",
                ReportConfig.config.getUidProvider().getUid(),
                "game_pay_mid",
                ReportConfig.config.getMid(),
                "channel_id",
                ReportConfig.config.getChannelId(),
                "uid",
                ReportConfig.config.getUidProvider().getUid(),
                "pay_sdk_anm",
                "pay_sdk",
                "num",
                sku.num,
                "sku_id",
                sku.skuItem.getItemId(),
                "sku",
                sku.skuItem.getSku(),
                "amount",
                sku.skuItem.getPrice(),
                "pay_type",
                sku.skuItem.getPayInfo().getPayType(),
                "jump_type",
                sku.skuItem.getJumpType().name(),
                "jump_url",
                sku.skuItem.getJumpUrl(),
                "net_code",
                code,
                "code",
                errorCode,
                "net_msg",
                msg,
                "msg",
                errorMsg);
    }

    /**
     * The caller's config string is reported as "result". The order fields match
     * reportOrderFail's, but this event has no pay_channel or method fields, and the phone is not
     * normalised.
     */
    public static void reportOrderHomeConfig(ComponentActivity activity, PayOrder order, String config) {
        if (order == null || activity == null) {
            return;
        }
        ReportManager.getInstance().report(activity, "pay_order_home_config",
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
                "checksum",
                order.getChecksum(),
                "pay_sdk_anm",
                "pay_sdk",
                "result",
                config
        );
    }

    /**
     * The Context parameter is named activity, but any Context is accepted. Identity comes from
     * ReportConfig.config, and every other field comes from info. info.getItem(), its pay info,
     * jump type and info.getUnit() are all dereferenced, so they must be non-null. The pay type
     * fills both pay_channel and pay_type_name, and the SKU fills both sku and pay_order_name.
     */
    public static void reportTransactionResult(Context activity, Pay.OrderInfo info, String result, int code, String msg, long errorCode, String errorMsg) {
        if (info == null || activity == null) {
            return;
        }

        ReportManager.getInstance().report(activity, "pay_order_transaction_result",
                ReportConfig.config.getUidProvider().getUid(),
                "game_pay_mid",
                ReportConfig.config.getMid(),
                "channel_id",
                ReportConfig.config.getChannelId(),
                "uid",
                ReportConfig.config.getUidProvider().getUid(),
                "pay_sdk_anm",
                "pay_sdk",
                "num",
                info.getNum(),
                "sku_id",
                info.getItem().getItemId(),
                "sku",
                info.getItem().getSku(),
                "pay_type",
                info.getItem().getPayInfo().getPayType(),
                "jump_type",
                info.getItem().getJumpType().name(),
                "jump_url",
                info.getItem().getJumpUrl(),
                "amount",
                info.getPayAmount(),
                "m_order_id",
                info.getOrderNo(),
                "order_id",
                info.getPayOrderId(),
                "unit",
                info.getUnit().name(),
                "pay_channel",
                info.getPayType(),
                "pay_sdk_anm",
                "pay_sdk",
                "pay_type_name",
                info.getPayType(),
                "pay_order_name",
                info.getItem().getSku(),
                "result",
                result,
                "net_code",
                code,
                "code",
                errorCode,
                "net_msg",
                msg,
                "msg",
                errorMsg);
    }


    /**
     * Only sku and activity are checked, while sku.skuItem and its pay info and jump type are
     * dereferenced.
     */
    public static void reportPayOrder(Activity activity, PaySku sku, String payChannel) {
        if (sku == null || activity == null) {
            return;
        }

        // Only null falls back to the SKU's pay type, so pay_channel then equals pay_type; an
        // empty string is reported as given.
        if (payChannel == null) {
            payChannel = sku.skuItem.getPayInfo().getPayType();
        }

        ReportManager.getInstance().report(activity, "pay_order",
                ReportConfig.config.getUidProvider().getUid(),
                "game_pay_mid",
                ReportConfig.config.getMid(),
                "channel_id",
                ReportConfig.config.getChannelId(),
                "uid",
                ReportConfig.config.getUidProvider().getUid(),
                "pay_sdk_anm",
                "pay_sdk",
                "num",
                sku.num,
                "sku_id",
                sku.skuItem.getItemId(),
                "sku",
                sku.skuItem.getSku(),
                "amount",
                sku.skuItem.getPrice(),
                "pay_type",
                sku.skuItem.getPayInfo().getPayType(),
                "jump_type",
                sku.skuItem.getJumpType().name(),
                "jump_url",
                sku.skuItem.getJumpUrl(),
                "pay_channel",
                payChannel
        );
    }

    /**
     * Sends two events in this order, "billing_sdk_cb" and then "pay_order_verify", with the same
     * order fields. Only the first carries empty err_code and msg. isRestore is reported as "1" or
     * "0". receipt may be null, but info.getUnit() and info.getItem() are dereferenced.
     */
    public static void reportBillingVerify(Context context, SpayChannel channel, Pay.OrderInfo info, Pay.PayCallbackReq receipt, boolean isRestore) {
        if (channel == null || context == null || info == null) {
            return;
        }

        String purchaseToken = "";
        // A purchase token is read only for the Google channel with a receipt. Any other channel,
        // or a null receipt, reports "".
        if (channel == SpayChannel.Google && receipt != null) {
            purchaseToken = receipt.getGooglePlayReceipt().getPurchaseToken();
        }

        ReportManager.getInstance().report(context, "billing_sdk_cb",
                ReportConfig.config.getUidProvider().getUid(),
                "game_pay_mid",
                ReportConfig.config.getMid(),
                "channel_id",
                ReportConfig.config.getChannelId(),
                "pay_sdk_anm",
                "pay_sdk",
                "pay_channel",
                channel.getPayName(),
                "m_order_id",
                info.getOrderNo(),
                "order_id",
                info.getPayOrderId(),
                "amount",
                info.getPayAmount(),
                "unit",
                info.getUnit().name(),
                "purchaseToken",
                purchaseToken,
                "sku_type",
                info.getPayType(),
                "product_id",
                info.getItem().getSku(),
                "err_code",
                "",
                "msg",
                "",
                "isRestore",
                isRestore ? "1" : "0"
        );

        ReportManager.getInstance().report(context, "pay_order_verify",
                ReportConfig.config.getUidProvider().getUid(),
                "game_pay_mid",
                ReportConfig.config.getMid(),
                "channel_id",
                ReportConfig.config.getChannelId(),
                "pay_sdk_anm",
                "pay_sdk",
                "pay_channel",
                channel.getPayName(),
                "m_order_id",
                info.getOrderNo(),
                "order_id",
                info.getPayOrderId(),
                "amount",
                info.getPayAmount(),
                "unit",
                info.getUnit().name(),
                "purchaseToken",
                purchaseToken,
                "sku_type",
                info.getPayType(),
                "product_id",
                info.getItem().getSku(),
                "isRestore",
                isRestore ? "1" : "0"
        );
    }

    /**
     * Always sends two events: a success or failure event, then "pay_order_verify_result". The
     * purchase token follows the same rule as in reportBillingVerify.
     */
    public static void reportBillingCallback(Context context, SpayChannel channel, Pay.OrderInfo info, Pay.PayCallbackReq receipt, int code, String msg, long errorCode, String errorMsg, boolean isRestore) {
        if (channel == null || context == null || info == null) {
            return;
        }

        String purchaseToken = "";
        if (channel == SpayChannel.Google && receipt != null) {
            purchaseToken = receipt.getGooglePlayReceipt().getPurchaseToken();
        }

        // "2" marks failure and stays unless both checks below pass.
        String result = "2";
        // Both the network code and the error code must pass. For example, code 200 with errorCode
        // 5 takes the failure branch with result "2", and code 500 with errorCode 0 does too.
        if (code == 200 && errorCode == 0) {
            result = "1";
            // The success event blanks net_msg and msg even when msg or errorMsg is non-empty.
            ReportManager.getInstance().report(context, "billing_sdk_cb_suc",
                    ReportConfig.config.getUidProvider().getUid(),
                    "game_pay_mid",
                    ReportConfig.config.getMid(),
                    "channel_id",
                    ReportConfig.config.getChannelId(),
                    "pay_sdk_anm",
                    "pay_sdk",
                    "pay_channel",
                    channel.getPayName(),
                    "m_order_id",
                    info.getOrderNo(),
                    "order_id",
                    info.getPayOrderId(),
                    "amount",
                    info.getPayAmount(),
                    "unit",
                    info.getUnit().name(),
                    "purchaseToken",
                    purchaseToken,
                    "sku_type",
                    info.getPayType(),
                    "product_id",
                    info.getItem().getSku(),
                    "net_code",
                    code,
                    "net_msg",
                    "",
                    "code",
                    errorCode,
                    "msg",
                    "",
                    "result",
                    result,
                    "isRestore",
                    isRestore ? "1" : "0"
            );
        } else {
            // The failure event carries the caller's messages unchanged.
            ReportManager.getInstance().report(context, "billing_sdk_cb_fail",
                    ReportConfig.config.getUidProvider().getUid(),
                    "game_pay_mid",
                    ReportConfig.config.getMid(),
                    "channel_id",
                    ReportConfig.config.getChannelId(),
                    "pay_sdk_anm",
                    "pay_sdk",
                    "pay_channel",
                    channel.getPayName(),
                    "m_order_id",
                    info.getOrderNo(),
                    "order_id",
                    info.getPayOrderId(),
                    "amount",
                    info.getPayAmount(),
                    "unit",
                    info.getUnit().name(),
                    "purchaseToken",
                    purchaseToken,
                    "sku_type",
                    info.getPayType(),
                    "product_id",
                    info.getItem().getSku(),
                    "net_code",
                    code,
                    "net_msg",
                    msg,
                    "code",
                    errorCode,
                    "msg",
                    errorMsg,
                    "result",
                    result,
                    "isRestore",
                    isRestore ? "1" : "0"
            );

        }

        // Sent after either branch with the computed result, and always with the caller's msg and
        // errorMsg, including on success.
        ReportManager.getInstance().report(context, "pay_order_verify_result",
                ReportConfig.config.getUidProvider().getUid(),
                "game_pay_mid",
                ReportConfig.config.getMid(),
                "channel_id",
                ReportConfig.config.getChannelId(),
                "pay_sdk_anm",
                "pay_sdk",
                "pay_channel",
                channel.getPayName(),
                "m_order_id",
                info.getOrderNo(),
                "order_id",
                info.getPayOrderId(),
                "amount",
                info.getPayAmount(),
                "unit",
                info.getUnit().name(),
                "purchaseToken",
                purchaseToken,
                "sku_type",
                info.getPayType(),
                "product_id",
                info.getItem().getSku(),
                "net_code",
                code,
                "net_msg",
                msg,
                "code",
                errorCode,
                "msg",
                errorMsg,
                "result",
                result,
                "isRestore",
                isRestore ? "1" : "0"
        );
    }

}
