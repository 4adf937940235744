package com.live.darling.data.model.config

/**
 * 版本配置
 *
 * @param isLimitVersion 是否为受限版本
 * @param rechargeImg 充值提示图片
 * @param rechargeUrl 充值链接
 */
data class VersionConfig(
    val isLimitVersion: Boolean,
    val rechargeImg: String,
    val rechargeUrl: String,
)
