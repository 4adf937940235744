/*
 * Models a proto3 request with two string fields, scene and target_id, along with the Wire adapter
 * that sizes, encodes and decodes it. Both fields default to the empty string, which the adapter
 * treats as absent: an empty value is neither counted nor written, and a missing tag decodes back
 * to empty. Tags the adapter does not know are collected during decode and written after the known
 * fields, so they survive a round trip. Equality and the cached hash cover the unknown fields as
 * well as both strings.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetShareInfoReq(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val scene: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "targetId",
        schemaIndex = 1
    )
    val target_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GetShareInfoReq, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build instances with the constructor or copy.
     */
    public override fun newBuilder(): Nothing {
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    }

    public override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other !is GetShareInfoReq -> false
        // Unknown fields take part in equality, so two requests with the same scene and target_id
        // but different unknown bytes are not equal.
        unknownFields != other.unknownFields -> false
        scene != other.scene -> false
        target_id != other.target_id -> false
        else -> true
    }

    public override fun hashCode(): Int {
        // Cached in the base Message field, with 0 meaning unset; the value is unknownFields·37² +
        // scene·37 + target_id, so a result that truly equals 0 is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + scene.hashCode()
            result = result * 37 + target_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings are passed through sanitize and printed even when empty, unlike the
        // encoder, which skips empty values.
        result += """scene=${sanitize(scene)}"""
        result += """target_id=${sanitize(target_id)}"""
        return result.joinToString(prefix = "GetShareInfoReq{", separator = ", ", postfix = "}")
    }

    public fun copy(
        scene: String = this.scene,
        target_id: String = this.target_id,
        unknownFields: ByteString = this.unknownFields
    ): GetShareInfoReq = GetShareInfoReq(scene, target_id, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<GetShareInfoReq> = object :
            ProtoAdapter<GetShareInfoReq>(
                FieldEncoding.LENGTH_DELIMITED, 
                GetShareInfoReq::class, 
                "type.googleapis.com/api.darling.GetShareInfoReq", 
                Syntax.PROTO_3, 
                null, 
                "api/share.proto"
            ) {
            public override fun encodedSize(value: GetShareInfoReq): Int {
                var size = value.unknownFields.size
                // An empty string adds nothing to the size; a non-empty one adds its tag, a length
                // prefix and its UTF-8 bytes. For example, scene "ab" adds 1 + 1 + 2 = 4 bytes.
                if (value.scene != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.scene)
                if (value.target_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
                        value.target_id)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: GetShareInfoReq): Unit {
                if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scene)
                if (value.target_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.target_id)
                writer.writeBytes(value.unknownFields)
            }

            // Written in reverse (unknown fields, tag 2, tag 1), this gives the same byte order as
            // the forward encode, which writes tag 1, tag 2, then unknown fields.
            public override fun encode(writer: ReverseProtoWriter, value: GetShareInfoReq): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.target_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
                        value.target_id)
                if (value.scene != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scene)
            }

            public override fun decode(reader: ProtoReader): GetShareInfoReq {
                var scene: String = ""
                var target_id: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag appears more than once, later values overwrite earlier ones; an
                        // empty string sent explicitly decodes the same as an absent field.
                        1 -> scene = ProtoAdapter.STRING.decode(reader)
                        2 -> target_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GetShareInfoReq(
                    scene = scene,
                    target_id = target_id,
                    unknownFields = unknownFields
                )
            }

            // Redaction clears only unknown fields; scene and target_id are kept as they are.
            public override fun redact(value: GetShareInfoReq): GetShareInfoReq = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0
    }
}
