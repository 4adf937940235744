/*
 * Represents a proto3 response message holding a single boolean, along with its Wire adapter.
 * isPass is written only when true, so false with no unknown fields encodes to zero bytes, and
 * decoding empty input gives isPass = false. Unrecognised tags are kept in unknownFields and
 * written out again on encode.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Unlike most constructors here, unknownFields is the first parameter, so a positional call needs
 * the ByteString before the boolean; named arguments avoid mixing them up.
 */
class CheckBlackWordResp(
    unknownFields: okio.ByteString = okio.ByteString.EMPTY,
    isPass: Boolean = false
) : com.squareup.wire.Message<CheckBlackWordResp, Nothing>(ADAPTER, unknownFields) {

    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isPass",
        schemaIndex = 0
    )
    val isPass: Boolean = isPass

    override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CheckBlackWordResp) return false
        if (unknownFields != other.unknownFields) return false
        return isPass == other.isPass
    }

    /**
     * The result is cached the same way as in other messages: 0 means not computed, so a true hash
     * of 0 recomputes every time.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        result = result * 37 + isPass.hashCode()
        hashCode = result
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """is_pass=$isPass"""
        return result.joinToString(prefix = "CheckBlackWordResp{", separator = ", ", postfix = "}")
    }

    /**
     * Passes values on in constructor order, with unknownFields first and isPass second.
     */
    fun copy(
        isPass: Boolean = this.isPass,
        unknownFields: ByteString = this.unknownFields
    ): CheckBlackWordResp = CheckBlackWordResp(unknownFields, isPass)

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: com.squareup.wire.ProtoAdapter<CheckBlackWordResp> = object : com.squareup.wire.ProtoAdapter<CheckBlackWordResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            CheckBlackWordResp::class, 
            "type.googleapis.com/api.darling.CheckBlackWordResp", 
            Syntax.PROTO_3, 
            null, 
            "api/biz_user.proto"
        ) {
            // With isPass true this adds a one-byte key and a one-byte value, 2 bytes; with false
            // it adds nothing, so the total is just unknownFields.size.
            override fun encodedSize(value: CheckBlackWordResp): Int {
                var size = value.unknownFields.size
                if (value.isPass != false) size += com.squareup.wire.ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isPass)
                return size
            }

            override fun encode(writer: ProtoWriter, value: CheckBlackWordResp) {
                if (value.isPass != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isPass)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: CheckBlackWordResp) {
                writer.writeBytes(value.unknownFields)
                if (value.isPass != false) com.squareup.wire.ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isPass)
            }

            // If tag 1 appears more than once, the last value read wins.
            override fun decode(reader: ProtoReader): CheckBlackWordResp {
                var isPass = false
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isPass = com.squareup.wire.ProtoAdapter.BOOL.decode(reader)
                        else -> { reader.readUnknownField(tag) }
                    }
                }
                return CheckBlackWordResp(unknownFields, isPass)
            }

            // Clears only unknownFields; isPass is left as it is.
            override fun redact(value: CheckBlackWordResp): CheckBlackWordResp = value.copy(unknownFields = okio.ByteString.EMPTY)
        }
    }
}
