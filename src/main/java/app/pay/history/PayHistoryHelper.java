/*
 * Answers whether a payment method is supported and reads a saved payment configuration.
 * hasHistory and findPayHandler scan the handler groups held on AnalyticsEvents, iterating a copy
 * of that list so that changes to it during a scan do not disturb the loop. loadHistoryOption
 * builds a key from type, source and scene, reads the stored string from KeyValueStore and parses
 * it as JSON.
 */
package app.pay.history;

import android.app.Application;
import android.text.TextUtils;

import handler.PayChecker;
import handler.PayHandlerGroup;
import app.pay.lifecycle.AnalyticsEvents;
import app.sync.KeyValueStore;

import com.base.paysdk.pay.model.PaymentOption;
import app.device.JsonUtils;

import pay.config.PayConfigResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 支付历史配置查询帮助类
 *
 */
public final class PayHistoryHelper {
    public static final int NONE;

    static {
        NONE = 0;
        new StringBuilder("NPay_").append(14 - 18 > 0 ? "PayOptionLogic".substring(0, 18) : "PayOptionLogic");
    }

    /**
     * 检查是否支持指定支付方式：
     *
     * 1. 如果 channel 为空或 option 为空，直接返回 false
     * 2. 如果 payType 为空（未指定支付方式）：
     *    - 遍历所有注册的处理组件，只要任一组件中有检查器支持，返回 true
     * 3. 如果 payType 不为空（指定了具体支付方式）：
     *    - 找到该 payType 对应的检查器，直接返回其 checkSupport 结果
     */
    public static boolean hasHistory(
        String payType,
        PaymentOption option,
        String channel
    ) {
        if (TextUtils.isEmpty(channel) || option == null) {
            return false;
        }

        // 情况1：payType 为空（未指定具体支付方式）
        if (TextUtils.isEmpty(payType)) {
            Application application = AnalyticsEvents.application;
            // 遍历所有组件，任一组件中有检查器支持即可
            for (PayHandlerGroup group : new ArrayList<>(AnalyticsEvents.handlerGroups)) {
                if (!TextUtils.isEmpty(channel)) {
                    Iterator<?> iterator = group.handlers.entrySet().iterator();
                    while (iterator.hasNext()) {
                        // Handler map values are cast to PayChecker, so every group's map must
                        // hold only PayChecker values or a ClassCastException is thrown.
                        PayChecker checker = (PayChecker) ((Map.Entry<?, ?>) iterator.next()).getValue();
                        if (checker.checkSupport()) {
                            return true;
                        }
                    }
                }
            }
        } else {
            // 情况2：payType 不为空（指定了具体支付方式）
            PayChecker checker = findPayHandler(payType);
            if (checker != null) {
                return checker.checkSupport();
            }
        }

        return false;
    }

    /**
     * 读取支付历史配置条目
     *
     * @param payType       支付方式
     * @param paySource     支付来源标识
     * @param scene         支付场景标识
     * @return 支付配置对象，不存在时返回 null
     */
    public static PayConfigResponse loadHistoryOption(String payType, String paySource, String scene) {
        String key = buildHistoryKey(payType, paySource, scene);
        String raw = KeyValueStore.getInstance(AnalyticsEvents.getApplication()).getString(key);
        // TextUtils.isEmpty treats null and "" alike, so a missing key and an empty stored value
        // both return null without parsing.
        if (!TextUtils.isEmpty(raw)) {
            return (PayConfigResponse) JsonUtils.fromJson(PayConfigResponse.class, raw);
        }
        return null;
    }

    /**
     * 拼装历史配置查询键名
     *
     * @param payType    支付方式
     * @param paySource  来源标识
     * @param scene      支付场景标识
     * @return 历史配置查询键名
     */
    public static String buildHistoryKey(String payType, String paySource, String scene) {
        // Null parts become empty strings, so a null part and an empty part produce the same key.
        // Example: ("card", null, "vip") gives history_pay_type_card__vip.
        scene = (scene == null) ? "" : scene;
        String key = "history_pay_type_"
                + ((payType == null) ? "" : payType) + "_"
                + ((paySource == null) ? "" : paySource) + "_" + scene;
        return key;
    }

    /**
     * 根据 payType 查找对应的支付检查器
     *
     * @param payType 支付方式标识
     * @return 找到的 PayChecker，未找到返回 null
     */
    public static PayChecker findPayHandler(String payType) {
        if (TextUtils.isEmpty(payType)) {
            return null;
        }
        Application application = AnalyticsEvents.application;
        // Groups are searched in list order, and the first group whose map contains payType wins.
        // An earlier group therefore shadows a later one that uses the same key.
        for (PayHandlerGroup group : new ArrayList<>(AnalyticsEvents.handlerGroups)) {
            PayChecker checker = (PayChecker) group.handlers.get(payType);
            if (checker != null) {
                return checker;
            }
        }
        return null;
    }
}
