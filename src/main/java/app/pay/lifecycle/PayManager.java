/*
 * Drives one payment session held in a PayTask: callers set an order, then call pay, which checks
 * the order, settles a pay type and builds a flow. pay and setOrder act only while the task state
 * is -1 (idle); pay then sets state to 1, so later calls are ignored until the state returns to
 * -1. The pay type comes from the order, else from the loaded history config, else from fixed
 * choices by country and listener kind. The flow comes from the first registered handler group
 * whose checker builds one, else a DefaultPayFlow. handleResult, on the UI thread, fails the task
 * that owns the flow's hook with a fixed message and returns that task to idle, while release
 * detaches the activity and drops the session.
 */
package app.pay.lifecycle;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import analytics.ReportManager;
import com.base.paysdk.pay.model.IndexedLabel;
import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;
import com.base.paysdk.pay.util.PayReportUtil;
import handler.PayChecker;
import handler.PayHandlerGroup;
import app.logging.Logger2;
import app.pay.history.PayHistoryHelper;
import pay.config.PayConfigResponse;
import pay.flow.PayTask;
import pay.flow.SessionHook;
import payment.DefaultPayFlow;
import payment.PayFlow;
import query.PayQuery;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 支付服务。
 * 只有在空闲状态（state 为 -1）时才会接收订单并发起支付。
 */
public final class PayManager {

    /**
     * Log tag for the UI-thread check errors below.
     */
    public static final Logger2.LogTag logger = new Logger2.LogTag("PayService");
    /**
     * The current task; once release sets it to null, every public method here does nothing.
     */
    public PayTask session;

    /**
     * Each manager starts with a fresh PayTask bound to the given activity and callback holder.
     */
    public PayManager(Activity activity, CallbackHolder holder) {

        session = new PayTask(activity, holder);
    }


    /**
     * Clears the activity reference and resets state to idle before dropping the session, so the
     * PayTask no longer holds the activity even where other objects still reference it.
     */
    public final void release() {
        PayTask user = session;
        if (user != null) {
            user.activity = null;
            user.state = -1;
            session = null;
        }
    }


    public final void handleResult() {
        // Compares the current thread with the main looper's thread; on any other thread the call
        // is logged and ignored.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Logger2.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }
        PayTask user = session;
        if (user != null) {
            PayFlow flow = user.payCallback;
            if (flow != null) {
                SessionHook hook = ((DefaultPayFlow) flow).hook;
                // Without a hook there is no owning task to fail, so the call does nothing.
                if (hook != null) {
                    IndexedLabel result = new IndexedLabel(6, "PayOrderImpl onActivityResult the default not support");
                    // 结果交给持有该 hook 的支付任务处理
                    PayTask task = ((PayTask.SessionHandle) hook).owner;
                    // The failure is reported with the payment method derived from the owning
                    // task's query listener.
                    PayReportUtil.reportOrderFail(task.activity, task.order, result,
                            PayReportUtil.PayMethod.from(task.listener), task.listener);
                    // Returning to -1 (idle) lets setOrder and pay accept work again on that task.
                    task.state = -1;
                    // The PayCallback is told only when both it and an order exist, because the
                    // order id is part of the callback.
                    PayCallback callback = task.payHandler;
                    if (callback != null) {
                        PayOrder order = task.order;
                        if (order != null) {
                            callback.onPayResult(result, order.getOrderId());
                        }
                    }
                    // The query listener is notified separately from the PayCallback, so both may
                    // fire for one result.
                    PayQuery listener = task.listener;
                    if (listener != null) {
                        listener.onPayFailed("PayOrderImpl onActivityResult the default not support");
                    }
                }
            }
        }
    }

    /**
     * Orders can be replaced only while idle; during a payment (state 1) the call is silently
     * ignored, just as it is off the UI thread.
     */
    public final void setOrder(PayOrder order) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Logger2.error(logger, "Err -> Method must be called in UI thread.");
            return;
        }
        PayTask user = session;
        if (user != null && user.state == -1) {
            user.order = order;
        }
    }


    /**
     * Checks run in order: order present, then mid, order id, uid and amount non-empty; the first
     * failure goes to failWith and returns before state becomes 1.
     */
    public final void pay(PayQuery listener) {
        PayTask user = session;
        if (user != null && user.state == -1) {
            // The listener is stored even when a later check fails.
            user.listener = listener;
            if (user.order == null) {
                user.failWith("PayOrderImpl: the PayOrder obj is null.");
                return;
            }
            if (TextUtils.isEmpty(user.order.getMid())) {
                user.failWith("The mid can not be empty.");
                return;
            }
            if (TextUtils.isEmpty(user.order.getOrderId())) {
                user.failWith("The m_order_id can not be empty.");
                return;
            }
            if (TextUtils.isEmpty(user.order.getUid())) {
                user.failWith("The uid can not be empty.");
                return;
            }
            if (TextUtils.isEmpty(user.order.getPayAmount())) {
                user.failWith("The amount can not be empty.");
                return;
            }
            PayOrder order = user.order;
            if (order == null) {
                user.failWith("PayOrderImpl: the PayOrder obj is null.");
                return;
            }
            String mid = null;
            String country = null;
            String channelId = null;
            String payType = null;
            if (order != null) {
                mid = order.getMid();
                country = user.order.getCountry();
                channelId = user.order.getChannelId();
                // The order's type for the listener's option and sub-channel is kept only if a
                // handler is registered for it.
                payType = user.order.getPayTypeForOption(listener.option, listener.subChannel);
            }
            // 订单未指定可用的支付类型时，先取配置，再按国家和查询类型选择
            if (TextUtils.isEmpty(payType) || PayHistoryHelper.findPayHandler(payType) == null) {
                // History config is looked up by mid, country and channel id; a null config or
                // null default type becomes an empty string, which the next check treats as
                // missing.
                PayConfigResponse config = PayHistoryHelper.loadHistoryOption(mid, country, channelId);
                String type;
                if (config != null && config.getDefaultSdkPayType() != null) {
                    type = config.getDefaultSdkPayType();
                } else {
                    type = "";
                }
                // Example: an empty country becomes "in", which is neither "id" nor "all", so a
                // listener that is only a WebPayListener gets "webpay" and any other listener gets
                // the last fixed type.
                if (TextUtils.isEmpty(type) || PayHistoryHelper.findPayHandler(type) == null) {
                    if (TextUtils.isEmpty(country)) {
                        country = "in";
                    }
                    if ("id".equals(country) || "all".equals(country)) {
                        type = "payermax";
                        // For "id" or "all" the fixed type becomes null when no handler is
                        // registered for it, which the next check turns into a failure.
                        if (PayHistoryHelper.findPayHandler("payermax") == null) {
                            type = null;
                        }
                    } else if (listener != null && !(listener instanceof PayQuery.NativePayListener)
                            && !(listener instanceof PayQuery.CardPayListener) && !(listener instanceof PayQuery.AlternatePayListener)
                            && listener instanceof PayQuery.WebPayListener) {
                        type = "webpay";
                    } else {
                        type = "cashfree";
                    }
                }
                // The type from whichever branch ran is checked again; a type with no registered
                // handler fails, with the type in the message.
                if (TextUtils.isEmpty(type) || PayHistoryHelper.findPayHandler(type) == null) {
                    user.failWith("PayOrderImpl: the payType obj is error. :" + type);
                    return;
                }
                PayOrder current = user.order;
                if (current != null) {
                    // The chosen type is stored on the order only when the order's own type was
                    // missing or unregistered.
                    current.setPayType(type);
                }
            }
            // From here the task is busy, so setOrder and pay are ignored until state returns to
            // -1.
            user.state = 1;

            // 按支付类型查找已注册的支付流程，找不到时使用默认流程
            Activity activity = user.activity;
            PayOrder payOrder = user.order;
            // The task's hook is both passed to each checker and wrapped by the default flow.
            SessionHook hook = user.nullListener;
            PayFlow flow = null;
            if (payOrder != null) {
                String key = payOrder.getPayTypeForOption(listener.option, listener.subChannel);
                if (!TextUtils.isEmpty(key)) {
                    // Iterates over a copy, so changes to AnalyticsEvents.handlerGroups during createFlow
                    // do not affect the loop. Groups are tried in list order, and the first
                    // checker that returns a flow wins.
                    for (PayHandlerGroup group : new ArrayList<>(AnalyticsEvents.handlerGroups)) {
                        // A group that holds the key but whose checker yields null does not stop
                        // the loop; later groups are still tried.
                        if (group.handlers.containsKey(key)) {
                            HashMap handlers = group.handlers;
                            PayChecker checker;
                            // A missing activity or hook, or a null checker, counts as no flow for
                            // this group.
                            if (handlers.containsKey(key) && activity != null && hook != null
                                    && (checker = (PayChecker) handlers.get(key)) != null) {
                                flow = checker.createFlow(activity, hook);
                            } else {
                                flow = null;
                            }
                            if (flow != null) {
                                break;
                            }
                        }
                    }
                }
            }
            // The default flow covers an empty key, no matching group and no checker result, so
            // payCallback is never null once pay gets here.
            if (flow == null) {
                flow = new DefaultPayFlow(hook);
            }
            // handleResult later reads this flow to find the hook and its owning task.
            user.payCallback = flow;

            //打点 sdk内部点  点击支付
            Activity reportActivity = user.activity;
            PayOrder reportOrder = user.order;
            PayReportUtil.PayMethod method = PayReportUtil.PayMethod.from(listener);
            if (reportOrder != null && reportActivity != null) {
                // Null or empty phone, pay type and method fields are reported as empty strings
                // rather than omitted.
                String phone = reportOrder.getPhoneNumber();
                if (TextUtils.isEmpty(phone)) {
                    phone = "";
                }
                Object payTypeValue = reportOrder.getOrderPayType();
                String orderPayType = payTypeValue != null ? payTypeValue.toString() : "";
                String typeName = "";
                String methodLevel;
                String methodName;
                String methodCode;
                if (method != null) {
                    PayReportUtil.PayMethodType methodType = method.type;
                    if (methodType != null) {
                        typeName = methodType.value;
                    }
                    // The level is the method kind turned into text with String.valueOf.
                    methodLevel = String.valueOf(method.kind);
                    methodName = method.name;
                    methodCode = method.extra;
                } else {
                    methodCode = "";
                    methodLevel = "";
                    methodName = "";
                }
                PaymentOption option = null;
                String channel;
                // Option and channel are read from the listener again for the pay_channel and
                // p_mid_group fields.
                if (listener != null) {
                    option = listener.option;
                    channel = listener.subChannel;
                } else {
                    channel = null;
                }
                // Sends one pay_order event keyed by uid, with the rest passed as alternating key
                // and value arguments; it is skipped when the order or the task's activity is
                // null.
                ReportManager.getInstance()
                        .report(reportActivity, "pay_order", reportOrder.getUid(), "game_pay_mid", reportOrder.getMid(),
                                "m_order_id", reportOrder.getOrderId(), "uid", reportOrder.getUid(), "amount",
                                reportOrder.getPayAmount(), "unit", reportOrder.getUnit(), "phone", phone,
                                "callback_url", reportOrder.getCallbackUrl(), "pay_channel",
                                reportOrder.getPayTypeForOption(option, channel), "p_mid_group",
                                reportOrder.getPMidGroupForOption(option, channel), "channel_id", reportOrder.getChannelId(),
                                "order_name", reportOrder.getOrderName(), "checksum", reportOrder.getChecksum(),
                                "pay_sdk_anm", "pay_sdk", "pay_type_name", typeName, "pay_order_name", methodName,
                                "pay_order_code", methodCode, "pay_order_level", methodLevel, "order_pay_type",
                                orderPayType);
            }
        }
    }

}
