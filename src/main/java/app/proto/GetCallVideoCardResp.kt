/*
 * Carries three int32 counts in a proto3 response message and converts it to and from protobuf
 * bytes through the companion ADAPTER. Each count defaults to 0, and encoding omits a zero count,
 * so an absent field and an explicit zero decode alike. Tags other than 1 to 3 are captured in
 * unknownFields during decode and written back on encode. equals and hashCode take in every count
 * plus unknownFields, while toString lists only the counts. The constructor puts unknownFields
 * second, between common_card_num and match_call_card_num, so positional calls must follow that
 * order; copy and decode avoid this by using named arguments.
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

class GetCallVideoCardResp(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "commonCardNum", schemaIndex = 0) val common_card_num: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "matchCallCardNum", schemaIndex = 1) val match_call_card_num: Int = 0,
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", label = WireField.Label.OMIT_IDENTITY, jsonName = "normalCallCardNum", schemaIndex = 2) val normal_call_card_num: Int = 0,
) : Message<GetCallVideoCardResp, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Builders are unavailable here: this always throws, and the HIDDEN level keeps it out of
     * Kotlin code.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetCallVideoCardResp) return false
        // Differing unknown bytes alone make two responses unequal, even with identical counts.
        if (unknownFields != other.unknownFields) return false
        if (common_card_num != other.common_card_num) return false
        if (match_call_card_num != other.match_call_card_num) return false
        if (normal_call_card_num != other.normal_call_card_num) return false
        return true
    }

    override fun hashCode(): Int {
        // The cached value is reused unless it is zero. With counts 1, 2 and 3 and unknown-field
        // hash h, the result is ((h*37+1)*37+2)*37+3, and Int overflow simply wraps.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + common_card_num.hashCode()
            result = result * 37 + match_call_card_num.hashCode()
            result = result * 37 + normal_call_card_num.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Plain Int values need no sanitize, unlike string fields.
        result += """common_card_num=$common_card_num"""
        result += """match_call_card_num=$match_call_card_num"""
        result += """normal_call_card_num=$normal_call_card_num"""
        return result.joinToString(prefix = "GetCallVideoCardResp{", separator = ", ", postfix = "}")
    }

    /**
     * Named arguments keep the unusual parameter order from mixing up the counts.
     */
    fun copy(unknownFields: ByteString): GetCallVideoCardResp = GetCallVideoCardResp(
        common_card_num = common_card_num,
        unknownFields = unknownFields,
        match_call_card_num = match_call_card_num,
        normal_call_card_num = normal_call_card_num
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GetCallVideoCardResp> = object : ProtoAdapter<GetCallVideoCardResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GetCallVideoCardResp::class, 
            "type.googleapis.com/api.darling.GetCallVideoCardResp", 
            Syntax.PROTO_3, 
            null, 
            "api/chat_im.proto"
        ) {
            // The sizes must match what encode writes. A count of 5 on tag 1 costs 2 bytes (tag
            // and one varint byte), while a negative count is sign-extended to a 10-byte varint,
            // giving 11 bytes.
            override fun encodedSize(value: GetCallVideoCardResp): Int {
                var size = value.unknownFields.size
                if (value.common_card_num != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.common_card_num)
                if (value.match_call_card_num != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.match_call_card_num)
                if (value.normal_call_card_num != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.normal_call_card_num)
                return size
            }

            override fun encode(writer: ProtoWriter, value: GetCallVideoCardResp) {
                if (value.common_card_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.common_card_num)
                if (value.match_call_card_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.match_call_card_num)
                if (value.normal_call_card_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.normal_call_card_num)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse order is required because ReverseProtoWriter prepends, so the final bytes
            // read tag 1, 2, 3, then unknown fields, as in the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: GetCallVideoCardResp) {
                writer.writeBytes(value.unknownFields)
                if (value.normal_call_card_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.normal_call_card_num)
                if (value.match_call_card_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.match_call_card_num)
                if (value.common_card_num != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.common_card_num)
            }

            override fun decode(reader: ProtoReader): GetCallVideoCardResp {
                var common_card_num: Int = 0
                var match_call_card_num: Int = 0
                var normal_call_card_num: Int = 0
                // Each known tag overwrites its local var, so a duplicated tag keeps its last
                // value; other tags are buffered and returned as unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> common_card_num = ProtoAdapter.INT32.decode(reader)
                        2 -> match_call_card_num = ProtoAdapter.INT32.decode(reader)
                        3 -> normal_call_card_num = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetCallVideoCardResp(
                    common_card_num = common_card_num,
                    match_call_card_num = match_call_card_num,
                    normal_call_card_num = normal_call_card_num,
                    unknownFields = unknownFields
                )
            }

            // Counts survive unchanged; only unknown bytes are cleared.
            override fun redact(value: GetCallVideoCardResp): GetCallVideoCardResp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
