/*
 * Carries one 64-bit configuration id as a proto3 message, and its companion ADAPTER handles
 * sizing, encoding, decoding and redaction. confId travels under tag 1 and is skipped on the wire
 * when it equals 0, so decoding cannot tell a zero id from a missing one. Unrecognised tags
 * survive a decode-encode round trip as raw bytes placed after the id, and equality and hashing
 * include them.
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

class UpdateIncomeGearConfReq(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "confId",
        schemaIndex = 0,
    )
    val confId: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateIncomeGearConfReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so a modified request comes from copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop " +
            "build; see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UpdateIncomeGearConfReq) return false
        // Retained unknown bytes take part in equality, so equal confId values alone do not make
        // two requests equal.
        if (unknownFields != other.unknownFields) return false
        if (confId != other.confId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For confId 7, Long.hashCode yields 7, giving a result of the unknown fields' hash
            // times 37 plus 7, which is then cached in the base class.
            result = result * 37 + confId.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The id is printed even when it is 0, although encoding omits it in that case.
        result += """conf_id=$confId"""
        return result.joinToString(
            prefix = "UpdateIncomeGearConfReq{",
            separator = ", ",
            postfix = "}",
        )
    }

    fun copy(
        confId: Long = this.confId,
        unknownFields: ByteString = this.unknownFields,
    ): UpdateIncomeGearConfReq = UpdateIncomeGearConfReq(confId, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<UpdateIncomeGearConfReq> = object :
            ProtoAdapter<UpdateIncomeGearConfReq>(
                FieldEncoding.LENGTH_DELIMITED, 
                UpdateIncomeGearConfReq::class, 
                "type.googleapis.com/api.darling.UpdateIncomeGearConfReq", 
                Syntax.PROTO_3, 
                null, 
                "api/anchor.proto"
            ) {
            override fun encodedSize(`value`: UpdateIncomeGearConfReq): Int {
                var size = value.unknownFields.size
                // Size is one key byte plus the varint: confId 300 needs 2 value bytes for 3 in
                // total, and a negative id always needs 11.
                if (value.confId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.confId)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: UpdateIncomeGearConfReq) {
                if (value.confId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.confId)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: UpdateIncomeGearConfReq) {
                // The reverse writer prepends, so writing unknownFields before the id still yields
                // the id first in the final bytes.
                writer.writeBytes(value.unknownFields)
                if (value.confId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.confId)
            }

            override fun decode(reader: ProtoReader): UpdateIncomeGearConfReq {
                var confId: Long = 0L
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A repeated tag 1 simply replaces the earlier value, so the last
                        // occurrence is the one kept.
                        1 -> confId = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UpdateIncomeGearConfReq(
                    confId = confId,
                    unknownFields = unknownFields
                )
            }

            // confId is not marked for redaction and survives; only the retained unknown bytes are
            // removed.
            override fun redact(`value`: UpdateIncomeGearConfReq): UpdateIncomeGearConfReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
