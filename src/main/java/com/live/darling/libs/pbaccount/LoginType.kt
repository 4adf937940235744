/*
 * Maps login-method codes 0 to 10 to enum constants for Wire protobuf messages. ADAPTER decodes by
 * calling fromValue. A new login method therefore needs its constant, its value and a matching
 * branch in fromValue, or it decodes as unknown.
 */
package com.live.darling.libs.pbaccount

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**

- 登录类型
 */
enum class LoginType(
    override val value: Int
) : WireEnum {
    /**
     * Zero is the unset value and the proto3 identity value passed to the adapter.
     */
    LOGIN_TYPE_NONE(0),
    /**

    - 登录类型电话
     */
    LOGIN_TYPE_PHONE(1),
    /**

    - 登录类型Facebook
     */
    LOGIN_TYPE_FACEBOOK(2),
    /**

    - 登录类型Snapchat
     */
    LOGIN_TYPE_SNAPCHAT(3),
    /**

    - 登录类型Google
     */
    LOGIN_TYPE_GOOGLE(4),
    /**

    - 登录类型Twitter
     */
    LOGIN_TYPE_TWITTER(5),
    /**

    - 登录类型Apple
     */
    LOGIN_TYPE_APPLE(6),
    /**

    - 登录类型密码登录
     */
    LOGIN_TYPE_PASSWORD(7),
    /**

    - 登录类型TikTok
     */
    LOGIN_TYPE_TIKTOK(8),
    /**

    - 设备号登录
     */
    LOGIN_TYPE_DEVICE_ID(9),
    /**

    - 账号密码登录
     */
    LOGIN_TYPE_ACCOUNT_PASSWORD(10);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LoginType> = object : EnumAdapter<LoginType>(
            LoginType::class,
            Syntax.PROTO_3,
            LOGIN_TYPE_NONE
        ) {
            // Delegates so that the explicit when-table below is the single source of codes.
            override fun fromValue(value: Int): LoginType? = LoginType.fromValue(value)
        }
        /**
         * The when keys must equal the constructor values. A code of 11 returns null, and the
         * adapter raises EnumConstantNotFoundException.
         */
        @JvmStatic
        fun fromValue(value: Int): LoginType? = when (value) {
            0 -> LOGIN_TYPE_NONE
            1 -> LOGIN_TYPE_PHONE
            2 -> LOGIN_TYPE_FACEBOOK
            3 -> LOGIN_TYPE_SNAPCHAT
            4 -> LOGIN_TYPE_GOOGLE
            5 -> LOGIN_TYPE_TWITTER
            6 -> LOGIN_TYPE_APPLE
            7 -> LOGIN_TYPE_PASSWORD
            8 -> LOGIN_TYPE_TIKTOK
            9 -> LOGIN_TYPE_DEVICE_ID
            10 -> LOGIN_TYPE_ACCOUNT_PASSWORD
            else -> null
        }
    }
}
