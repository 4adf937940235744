/*
 * Three income configuration kinds with no fields: NONE, VIDEO and CHAT.
 */
package com.live.darling.data.model.config;

public enum IncomeConfigType {
    NONE,
    VIDEO, // 视频
    CHAT // 文字
}
