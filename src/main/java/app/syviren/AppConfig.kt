/*
 * A Wire protobuf message for a proto3 config entry that holds a key, a version, a string value
 * and raw bytes, together with the ProtoAdapter that sizes, encodes, decodes and redacts it. A
 * field equal to its proto3 default is left out of the encoding. Tags the decoder does not know
 * are kept as unknownFields and written back as they were, so a round trip keeps them. There is no
 * builder, so new instances come from the constructor.
 */
package app.syviren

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

/**
 * Immutable; value_ is named value in the schema through declaredName.
 */
class AppConfig(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 0
    )
    val key: String = "",

    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#INT64",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 1
    )
    val version: Long = 0L,

    @field:WireField(
            tag = 10,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.OMIT_IDENTITY,
            declaredName = "value",
            schemaIndex = 2
    )
    val value_: String = "",

    @field:WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BYTES",
            label = WireField.Label.OMIT_IDENTITY,
            schemaIndex = 3
    )
    val pb: ByteString = ByteString.EMPTY,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<AppConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * Keeps the four known fields and replaces only the unknown bytes; redact calls it with an
     * empty ByteString.
     */
    fun copyWithUnknownFields(unknownFields: ByteString): AppConfig = AppConfig(key, version, value_, pb, unknownFields)

    /**
     * Always throws AssertionError; make instances with the constructor or copyWithUnknownFields
     * instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Equality includes unknownFields, so two messages with the same known fields but different
     * unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AppConfig) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (version != other.version) return false
        if (value_ != other.value_) return false
        if (pb != other.pb) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the hash, and 0 means not yet computed, so a message whose hash
        // really is 0 is hashed again on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Folds each field in with multiplier 37 in declaration order; with unknownFields hash
            // u and key hash k, result is u*37+k after this line.
            result = result * 37 + key.hashCode()
            result = result * 37 + version.hashCode()
            result = result * 37 + value_.hashCode()
            result = result * 37 + pb.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Lists all four fields, defaults included, joined by comma and space inside Config{...};
        // the prefix is Config, not the class name.
        val result = mutableListOf<String>()
        result += "key=${sanitize(key)}"
        result += "version=$version"
        result += "value_=${sanitize(value_)}"
        result += "pb=$pb"
        return result.joinToString(separator = ", ", prefix = "Config{", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AppConfig> = object : ProtoAdapter<AppConfig>(
                FieldEncoding.LENGTH_DELIMITED, AppConfig::class,
                "type.googleapis.com/protobuf.api.common.appconfig.Config", Syntax.PROTO_3,
                null, "protobuf/api/common/app-config.proto"
        ) {
            override fun encodedSize(value: AppConfig): Int {
                // Starts from the unknown bytes, then adds tag, length and payload for each
                // non-default field; for example, version 5 alone adds one tag byte and one varint
                // byte, giving 2 more.
                var size = value.unknownFields.size
                if (value.key != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
                if (value.version != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.version)
                if (value.value_ != "") size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.value_)
                if (value.pb != ByteString.EMPTY) size += ProtoAdapter.BYTES.encodedSizeWithTag(11, value.pb)
                return size
            }

            override fun encode(writer: ProtoWriter, value: AppConfig) {
                // Writes the known fields in ascending tag order, skips defaults and appends the
                // unknown bytes last; this must match encodedSize, which callers use for the
                // length prefix.
                if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.value_)
                if (value.pb != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.pb)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: AppConfig) {
                // The reverse writer fills its buffer from the end, so the steps run in the
                // opposite order to the forward encode and produce the same bytes.
                writer.writeBytes(value.unknownFields)
                if (value.pb != ByteString.EMPTY) ProtoAdapter.BYTES.encodeWithTag(writer, 11, value.pb)
                if (value.value_ != "") ProtoAdapter.STRING.encodeWithTag(writer, 10, value.value_)
                if (value.version != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.version)
                if (value.key != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            }

            override fun decode(reader: ProtoReader): AppConfig {
                // Locals start at the proto3 defaults, which stand for fields missing from the
                // input.
                var key: String = ""
                var version: Long = 0L
                var value_: String = ""
                var pb: ByteString = ByteString.EMPTY
                // The token from beginMessage must be passed to endMessageAndGetUnknownFields to
                // close this message and collect what readUnknownField kept.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 at the end of the message; a repeated tag overwrites the
                    // earlier value, so the last one wins, and any tag other than 1, 2, 10 or 11
                    // is kept as unknown.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> key = ProtoAdapter.STRING.decode(reader)
                        2 -> version = ProtoAdapter.INT64.decode(reader)
                        10 -> value_ = ProtoAdapter.STRING.decode(reader)
                        11 -> pb = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return AppConfig(
                        key = key,
                        version = version,
                        value_ = value_,
                        pb = pb,
                        unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Redaction drops only the unknown fields; no known field is marked as redacted.
            override fun redact(value: AppConfig): AppConfig = value.copyWithUnknownFields(
                    ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
