/*
 * Models a two-field proto3 message, an enum under tag 1 and a string under tag 2, and converts it
 * to and from protobuf bytes through the Wire runtime. The companion ADAPTER does all wire work:
 * encodedSize and both encode overloads skip fields that hold their defaults, and decode rebuilds
 * an instance while keeping unrecognised tags as raw bytes. Those bytes travel with the instance,
 * count in equals and hashCode, and are written back on encode, so a decode and re-encode keeps
 * data this class cannot read.
 */
package app.gift4

import com.live.darling.libs.pbrevenue.GiftJumpType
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

/**
 * 礼物跳转
 */
class GiftJump2(
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.pbrevenue.GiftJumpType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val type: GiftJumpType = GiftJumpType.GIFT_JUMP_TYPE_NONE,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val link: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GiftJump2, Nothing>(ADAPTER, unknownFields) {
    public companion object {
        /**
         * Message is Java-serializable; this pins the stream version to zero.
         */
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED because an embedded message is written as a length-prefixed byte run;
         * the null identity means a message value has no default that could be omitted.
         */
        @JvmField
        public val ADAPTER: ProtoAdapter<GiftJump2> = object : ProtoAdapter<GiftJump2>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftJump2::class, 
            "type.googleapis.com/pbrevenue.GiftJump", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/revenue/gift.proto"
        ) {
            // Must match encode byte for byte, since writers size length prefixes from it.
            // Example: type at its default and link "abc" gives 0 unknown bytes + 1 key byte + 1
            // length byte + 3 UTF-8 bytes = 5.
            public override fun encodedSize(`value`: GiftJump2): Int {
                var size = value.unknownFields.size
                if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) size +=
                        GiftJumpType.ADAPTER.encodedSizeWithTag(1, value.type)
                if (value.link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.link)
                return size
            }

            // Writes fields in ascending tag order and appends unknown bytes verbatim last;
            // default values are skipped, as OMIT_IDENTITY on the fields declares.
            public override fun encode(writer: ProtoWriter, `value`: GiftJump2): Unit {
                if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) GiftJumpType.ADAPTER.encodeWithTag(writer, 1,
                        value.type)
                if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link)
                writer.writeBytes(value.unknownFields)
            }

            // A reverse writer fills its buffer from the end, so steps run backwards (unknown
            // bytes first, tag 1 last) to give the same layout as the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: GiftJump2): Unit {
                writer.writeBytes(value.unknownFields)
                if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.link)
                if (value.type != GiftJumpType.GIFT_JUMP_TYPE_NONE) GiftJumpType.ADAPTER.encodeWithTag(writer, 1,
                        value.type)
            }

            // Starts from the proto3 defaults so absent tags keep them; if a tag repeats, the
            // later value overwrites the earlier one.
            public override fun decode(reader: ProtoReader): GiftJump2 {
                var type: GiftJumpType = GiftJumpType.GIFT_JUMP_TYPE_NONE
                var link: String = ""
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once the message's bytes are used up, which ends the
                    // loop.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> try {
                            type = GiftJumpType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number with no GiftJumpType constant throws; the raw number
                            // is kept as an unknown varint under tag 1 and type keeps its previous
                            // value, so re-encoding still emits the number.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        2 -> link = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields must come after the loop: it closes the message
                // opened by beginMessage and returns every skipped field.
                return GiftJump2(
                    type = type,
                    link = link,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Clears only the unknown bytes; neither field is marked redacted, so both survive.
            public override fun redact(`value`: GiftJump2): GiftJump2 = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }

    /**
     * Always throws; copy is the way to derive a changed instance.
     */
    public override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftJump2) return false
        // Unknown bytes count, so instances with equal fields but different preserved bytes are
        // unequal.
        if (unknownFields != other.unknownFields) return false
        if (type != other.type) return false
        if (link != other.link) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = super.hashCode
        // Zero means not yet computed, and the result is cached in the base class field; a hash
        // that happens to be 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + type.hashCode()
            result = result * 37 + link.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        result += """type=$type"""
        // sanitize escapes separator and bracket characters inside the string so they cannot be
        // mistaken for the list punctuation.
        result += """link=${sanitize(link)}"""
        return result.joinToString(prefix = "GiftJump{", separator = ", ", postfix = "}")
    }

    /**
     * Carries unknownFields over by default; pass ByteString.EMPTY to drop them.
     */
    public fun copy(
        type: GiftJumpType = this.type,
        link: String = this.link,
        unknownFields: ByteString = this.unknownFields,
    ): GiftJump2 = GiftJump2(type, link, unknownFields)
}
