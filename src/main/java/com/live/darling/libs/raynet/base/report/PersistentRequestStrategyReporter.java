/*
 * Builds the availability-strategy event for the long link: it holds one Reason and sends it under
 * a fixed event name, with the reason's numeric value as the result and a message.
 */
package com.live.darling.libs.raynet.base.report;

import app.config.LongLinkEvent;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

// 可用性策略调用成功率打点
public final class PersistentRequestStrategyReporter extends LongLinkEvent {
    // 返回值：可用性策略调用结果
    public enum Reason {
        /**
         * 未建立长链时
         */
        NOT_CONNECTED(1),
        /**
         * 长链连续 timeout
         */
        TIMEOUT_CONTINUOUS(2),
        /**
         * 长链太久未回调包且有连续的上行请求
         */
        TOO_MANY_REQUEST_NO_RESPONSE(4),
        /**
         * 通道耗时过高，且长链未建立
         */
        CONSUME_TIME_MORE_THAN_INCONSTANT_CONNECTION(5);

        Reason(int value) {
            this.value = value;
        }

        private final int value;

        public final int getValue() {
            return value;
        }
    }

    public final Reason reason;

    public final String message;

    public PersistentRequestStrategyReporter(Reason reason) {
        this.reason = reason;
        // Nothing else assigns message, so every event built here reports msg as an empty string.
        this.message = "";
    }

    @Override
    public final String getEventName() {
        return "fl_longlink_available_strategy";
    }

    @Override
    public final Map<String, String> getParams() {
        // Builds a two-entry map in which result is the reason's value as text, so
        // TIMEOUT_CONTINUOUS gives "2".
        return MapsKt.mapOf(
                new Pair<>("result", String.valueOf(reason.getValue())),
                new Pair<>("msg", message)
        );
    }
}
