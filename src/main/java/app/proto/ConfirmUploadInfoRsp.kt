/*
 * Holds an immutable proto3 response with a pass flag, a message text and a file URL, and converts
 * it to and from protobuf bytes through the companion ADAPTER. The fields sit on tags 10 to 12.
 * Their defaults, false and empty strings, are neither counted nor written, and decode starts from
 * them, so an absent field reads back as its default. Any other tag is collected into
 * unknownFields on decode and appended after the known fields on encode.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class ConfirmUploadInfoRsp(
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val passed: Boolean = false,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val message: String = "",
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "fileUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val file_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmUploadInfoRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; build changed values with copy.
     */
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Returns a new instance; any argument left out keeps this instance's value, including its
     * unknown bytes.
     */
    public fun copy(
        passed: Boolean = this.passed,
        message: String = this.message,
        file_url: String = this.file_url,
        unknownFields: ByteString = this.unknownFields,
    ): ConfirmUploadInfoRsp = ConfirmUploadInfoRsp(passed, message, file_url, unknownFields)

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ConfirmUploadInfoRsp) return false
        // Unknown bytes are compared first, so two responses with equal passed, message and
        // file_url still differ if one was decoded with extra tags.
        if (unknownFields != other.unknownFields) return false
        if (passed != other.passed) return false
        if (message != other.message) return false
        if (file_url != other.file_url) return false
        return true
    }

    public override fun hashCode(): Int {
        // Computed once and stored in the base class field, where 0 means not yet computed. Each
        // step multiplies by 37 before adding the next field's hash, so field order affects the
        // result.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + passed.hashCode()
            result = result * 37 + message.hashCode()
            result = result * 37 + file_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """passed=$passed"""
        // The text fields pass through sanitize, while passed is printed directly.
        result += """message=${sanitize(message)}"""
        result += """file_url=${sanitize(file_url)}"""
        return result.joinToString(prefix = "ConfirmUploadInfoRsp{", separator = ", ", postfix =
                "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ConfirmUploadInfoRsp> = object :
                ProtoAdapter<ConfirmUploadInfoRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            ConfirmUploadInfoRsp::class, 
            "type.googleapis.com/api.darling.ConfirmUploadInfoRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/file.proto"
        ) {
            public override fun encodedSize(value: ConfirmUploadInfoRsp): Int {
                var size = value.unknownFields.size
                // Tags 10 to 12 still fit a one-byte key. So passed = true adds 2 bytes (key and
                // varint 1), and message = "ok" adds 4 (key, length and two data bytes).
                if (value.passed) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.passed)
                if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(11,
                        value.message)
                if (value.file_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(12,
                        value.file_url)
                return size
            }

            public override fun encode(writer: ProtoWriter, value: ConfirmUploadInfoRsp) {
                if (value.passed) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.passed)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
                        value.message)
                if (value.file_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
                        value.file_url)
                // Unknown bytes are written last, after the known fields in tag order.
                writer.writeBytes(value.unknownFields)
            }

            public override fun encode(writer: ReverseProtoWriter, value: ConfirmUploadInfoRsp) {
                // Reverse writing fills the buffer from the end, so this order mirrors the forward
                // encode and yields identical bytes.
                writer.writeBytes(value.unknownFields)
                if (value.file_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 12,
                        value.file_url)
                if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 11,
                        value.message)
                if (value.passed) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.passed)
            }

            public override fun decode(reader: ProtoReader): ConfirmUploadInfoRsp {
                var passed: Boolean = false
                var message: String = ""
                var file_url: String = ""
                // Loops over tags until the message ends. A repeated tag keeps its last value, and
                // every tag outside 10 to 12 is copied into the returned unknown bytes.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        10 -> passed = ProtoAdapter.BOOL.decode(reader)
                        11 -> message = ProtoAdapter.STRING.decode(reader)
                        12 -> file_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ConfirmUploadInfoRsp(
                    passed = passed,
                    message = message,
                    file_url = file_url,
                    unknownFields = unknownFields
                )
            }

            // Redaction drops only the unknown bytes; passed, message and file_url are kept.
            public override fun redact(value: ConfirmUploadInfoRsp): ConfirmUploadInfoRsp =
                    value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
