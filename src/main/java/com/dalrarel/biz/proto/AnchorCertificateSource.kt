/*
 * Defines the certificate-source constants with their proto3 numbers; the companion's adapter
 * turns encoded integers back into constants by delegating to fromValue, so the when table must
 * stay in step with the constructor values.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class AnchorCertificateSource(
    override val value: Int
) : WireEnum {
    ANCHOR_CERTIFICATE_SOURCE_NONE(0),
    ANCHOR_CERTIFICATE_SOURCE_ME_PAGE(1),
    ANCHOR_CERTIFICATE_SOURCE_CER_PAGE(2);

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AnchorCertificateSource> = object : EnumAdapter<AnchorCertificateSource>(AnchorCertificateSource::class, Syntax.PROTO_3, ANCHOR_CERTIFICATE_SOURCE_NONE) {
            override fun fromValue(value: Int): AnchorCertificateSource? = AnchorCertificateSource.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): AnchorCertificateSource? = when (value) {
            0 -> ANCHOR_CERTIFICATE_SOURCE_NONE
            1 -> ANCHOR_CERTIFICATE_SOURCE_ME_PAGE
            2 -> ANCHOR_CERTIFICATE_SOURCE_CER_PAGE
            else -> null
        }
    }
}
