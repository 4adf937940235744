/*
 * Maps photo media-type numbers 0 to 2 to enum constants for Wire protobuf encoding, with ADAPTER
 * decoding through fromValue.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

enum class PhotoType(
    override val `value`: Int,
) : WireEnum {
    /**
     * The constant names keep their mixed case, so references must match exactly; value 0 is the
     * proto3 default.
     */
    PhotoType_NONE(0),
    PhotoType_PIC(1),
    PhotoType_Video(2),
    ;

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PhotoType> = object : EnumAdapter<PhotoType>(
            PhotoType::class,
            Syntax.PROTO_3,
            PhotoType_NONE
        ) {
            override fun fromValue(`value`: Int): PhotoType? = PhotoType.fromValue(value)
        }

        /**
         * Numbers outside 0..2 give null.
         */
        @JvmStatic
        fun fromValue(`value`: Int): PhotoType? = when (value) {
            0 -> PhotoType_NONE
            1 -> PhotoType_PIC
            2 -> PhotoType_Video
            else -> null
        }
    }
}
