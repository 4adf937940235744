/*
 * Defines a proto3 request with a single enum field, the banner position stored under tag 10, and
 * the Wire adapter for it. BANNER_POSITION_NONE is the default and is never written. The decoder
 * does not fail on an enum number this build does not know; it keeps that number as an unknown
 * field so it can be sent on unchanged.
 */
package app.proto

import com.dalrarel.biz.proto.BannerPosition
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetBannersReq(
    @field:WireField(
        tag = 10,
        adapter = "com.dalrarel.biz.proto.BannerPosition#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val position: BannerPosition = BannerPosition.BANNER_POSITION_NONE,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBannersReq, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    /**
     * Keeps the position; only the unknown bytes change.
     */
    fun copy(unknownFields: ByteString): GetBannersReq = GetBannersReq(position, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetBannersReq) return false
        if (unknownFields != other.unknownFields) return false
        if (position != other.position) return false
        return true
    }

    /**
     * The hash is computed once and cached in the base class field, with 0 meaning not yet
     * computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + position.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """position=$position"""
        return result.joinToString(prefix = "GetBannersReq{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetBannersReq> = object : ProtoAdapter<GetBannersReq>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetBannersReq::class, 
            "type.googleapis.com/api.darling.GetBannersReq", 
            Syntax.PROTO_3, 
            null, 
            "api/menu.proto"
        ) {
            override fun encodedSize(value: GetBannersReq): Int {
                var size = value.unknownFields.size
                // Tag 10 with the varint wire type makes the key (10 << 3) | 0 = 80, which fits in
                // one byte. A known position whose enum number is below 128 therefore adds 2
                // bytes.
                if (value.position != BannerPosition.BANNER_POSITION_NONE) size += BannerPosition.ADAPTER.encodedSizeWithTag(10, value.position)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetBannersReq) {
                if (value.position != BannerPosition.BANNER_POSITION_NONE) BannerPosition.ADAPTER.encodeWithTag(writer, 10, value.position)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: GetBannersReq) {
                writer.writeBytes(value.unknownFields)
                // With only one known field, the reverse order is just the unknown bytes first,
                // then tag 10, which the reverse writer lays out in front of them.
                if (value.position != BannerPosition.BANNER_POSITION_NONE) BannerPosition.ADAPTER.encodeWithTag(writer, 10, value.position)
            }

            override fun decode(reader: ProtoReader): GetBannersReq {
                var position: BannerPosition = BannerPosition.BANNER_POSITION_NONE
                val unknownFields = reader.forEachTag { tag -> when (tag) {
                    // An enum number with no matching constant throws. The catch records it as an
                    // unknown varint field under tag 10 and leaves position at NONE, so encode
                    // later writes the raw number back from unknownFields. For example, an
                    // unrecognised 42 leaves position at NONE and adds tag 10 with value 42 to the
                    // unknown bytes.
                    10 ->  try {
                      position = BannerPosition.ADAPTER.decode(reader)
                    } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                      reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                    }
                    else -> reader.readUnknownField(tag)
                } }
                return GetBannersReq(
                    position = position,
                    unknownFields = unknownFields
                )
            }

            // The position is kept; only the unknown bytes are dropped, including any unrecognised
            // position number saved during decode.
            override fun redact(value: GetBannersReq): GetBannersReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        private const val serialVersionUID: Long = 0L
    }
}
