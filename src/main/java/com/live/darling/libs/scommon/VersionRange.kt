/*
 * Holds a pair of version strings as an immutable proto3 message and converts it to and from
 * protobuf bytes through the companion ADAPTER. Encoding skips any field equal to its empty
 * default, and decoding puts that default back for an absent tag, so an empty min or max is never
 * written to the wire. Fields with tags other than 1 and 2 are kept as raw bytes in unknownFields.
 * Those bytes are written back after the known fields and count in equals and hashCode.
 */
package com.live.darling.libs.scommon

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
import java.io.IOException

/**
 * Nothing here parses or compares min and max as versions; they are opaque strings.
 */
class VersionRange(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val min: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val max: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<VersionRange, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so copy is the only way shown to derive a changed instance.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VersionRange) return false
        // Unknown fields take part in equality, so two messages with the same min and max but
        // different preserved extra bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (min != other.min) return false
        if (max != other.max) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, with 0 meaning not yet computed; a message whose
        // computed hash is 0 recomputes it on each call and gets the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next field's hash: unknownFields hash h
            // gives (h * 37 + hash(min)) * 37 + hash(max).
            result = result * 37 + min.hashCode()
            result = result * 37 + max.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Values go through sanitize; unknownFields are left out of the text.
        result += "min=${sanitize(min)}"
        result += "max=${sanitize(max)}"
        return result.joinToString(prefix = "VersionRange{", separator = ", ", postfix = "}")
    }

    fun copy(
        min: String = this.min,
        max: String = this.max,
        unknownFields: ByteString = this.unknownFields,
    ): VersionRange = VersionRange(min, max, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VersionRange> = object : ProtoAdapter<VersionRange>(
            FieldEncoding.LENGTH_DELIMITED,
            VersionRange::class,
            "type.googleapis.com/scommon.VersionRange",
            Syntax.PROTO_3,
            null,
            "protobuf/api/common/common-net.proto"
        ) {
            // Must match what encode writes: each non-default string adds its tag, length prefix
            // and UTF-8 bytes, and the unknown bytes add their raw size.
            override fun encodedSize(value: VersionRange): Int {
                var size = value.unknownFields.size
                if (value.min != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.min)
                if (value.max != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.max)
                return size
            }

            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: VersionRange) {
                if (value.min != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.min)
                if (value.max != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.max)
                writer.writeBytes(value.unknownFields)
            }

            @Throws(IOException::class)
            override fun encode(writer: ReverseProtoWriter, value: VersionRange) {
                // The reverse writer fills its buffer from the end backwards, so steps run in
                // reverse: unknown bytes, then tag 2, then tag 1, yielding the same byte order as
                // the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.max != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.max)
                if (value.min != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.min)
            }

            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): VersionRange {
                var min: String = ""
                var max: String = ""
                // forEachTag calls the lambda once per field read and returns the unknown-field
                // bytes it collected; if tag 1 or 2 appears twice, the last value read wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> min = ProtoAdapter.STRING.decode(reader)
                        2 -> max = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VersionRange(
                    min = min,
                    max = max,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknown fields and keeps min and max as they are.
            override fun redact(value: VersionRange): VersionRange = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }


}
