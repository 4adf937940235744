/*
 * Wraps a single proto3 boolean, isBlock, in an immutable message that keeps tags it does not know
 * as unknownFields. Its ADAPTER writes tag 1 only when the flag is true, reads it back on decode,
 * and redacts by clearing the unknown bytes. equals, hashCode and copy cover both the flag and
 * those bytes.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetBlockInfoResp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isBlock",
        schemaIndex = 0
    )
    val isBlock: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetBlockInfoResp, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
    "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetBlockInfoResp) return false
        // A false flag carrying extra unknown bytes is not equal to a plain false flag.
        if (unknownFields != other.unknownFields) return false
        if (isBlock != other.isBlock) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks an empty cache. The first call stores the hash in the inherited slot so that
        // later calls skip the arithmetic.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Boolean hashCode is 1231 for true and 1237 for false, so the two flag values give
            // different hashes for the same unknown bytes.
            result = result * 37 + isBlock.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """is_block=$isBlock"""
        return result.joinToString(prefix = "GetBlockInfoResp{", separator = ", ", postfix = "}")
    }

    fun copy(
        isBlock: Boolean = this.isBlock,
        unknownFields: ByteString = this.unknownFields
    ): GetBlockInfoResp = GetBlockInfoResp(isBlock, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetBlockInfoResp> = object : ProtoAdapter<GetBlockInfoResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetBlockInfoResp::class, 
            "type.googleapis.com/api.darling.GetBlockInfoResp", 
            Syntax.PROTO_3, 
            null, 
            "api/biz_user.proto"
        ) {
            override fun encodedSize(value: GetBlockInfoResp): Int {
                var size = value.unknownFields.size
                // A true flag costs 2 bytes, one for the tag and one for the varint. False costs
                // nothing because it is never written.
                if (value.isBlock != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isBlock)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetBlockInfoResp) {
                if (value.isBlock != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isBlock)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front: the unknown bytes are written first so they end up after tag
            // 1 in the finished buffer, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetBlockInfoResp) {
                writer.writeBytes(value.unknownFields)
                if (value.isBlock != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isBlock)
            }

            override fun decode(reader: ProtoReader): GetBlockInfoResp {
                var isBlock: Boolean = false
                // Any tag other than 1 is copied into the returned unknown bytes. Empty input
                // yields isBlock false.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isBlock = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetBlockInfoResp(
                    isBlock = isBlock,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are cleared, and isBlock is kept.
            override fun redact(value: GetBlockInfoResp): GetBlockInfoResp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
