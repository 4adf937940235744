/*
 * Lists the five certificate statuses numbered 0 to 4 and supplies a Wire proto3 adapter; decoding
 * runs the adapter's fromValue, then the companion fromValue, then findByValue, which holds the
 * number-to-constant table.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AnchorCertificateStatus(
    override val value: Int
) : WireEnum {
    ANCHOR_CERTIFICATE_STATUS_NONE(0),
    ANCHOR_CERTIFICATE_STATUS_UNVERIFIED(1),
    ANCHOR_CERTIFICATE_STATUS_VERIFYING(2),
    ANCHOR_CERTIFICATE_STATUS_PASS(3),
    ANCHOR_CERTIFICATE_STATUS_REJECT(4);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AnchorCertificateStatus> = object : EnumAdapter<AnchorCertificateStatus>(AnchorCertificateStatus::class, Syntax.PROTO_3, ANCHOR_CERTIFICATE_STATUS_NONE) {
            override fun fromValue(value: Int): AnchorCertificateStatus? = AnchorCertificateStatus.fromValue(value)
        }

        @JvmStatic
        fun findByValue(value: Int): AnchorCertificateStatus? = when (value) {
            0 -> ANCHOR_CERTIFICATE_STATUS_NONE
            1 -> ANCHOR_CERTIFICATE_STATUS_UNVERIFIED
            2 -> ANCHOR_CERTIFICATE_STATUS_VERIFYING
            3 -> ANCHOR_CERTIFICATE_STATUS_PASS
            4 -> ANCHOR_CERTIFICATE_STATUS_REJECT
            else -> null
        }

        @JvmStatic
        fun fromValue(value: Int): AnchorCertificateStatus? = findByValue(value)
    }
}
