/*
 * Holds an immutable proto3 message of four strings (icon, content, text color and background
 * color under tags 1 to 4) plus any unread wire bytes, and the ADAPTER that converts it to and
 * from protobuf bytes. Each string is omitted from the encoding when it is empty, and decoding
 * fills missing tags with empty strings, so an absent field and an empty one read back the same.
 * Tags the adapter does not know are kept as raw bytes and written back after the known fields.
 * equals, hashCode and toString cover all four strings, and equals and hashCode also cover the
 * unknown bytes.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class UserAuthInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val icon: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val content: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "textColor",
        schemaIndex = 2,
    )
    val text_color: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bgColor",
        schemaIndex = 3,
    )
    val bg_color: String = "",

    unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserAuthInfo, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws, so changed values must come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    /**
     * Rebuilds the message with its four strings unchanged and only the unknown bytes replaced.
     */
    fun copy(unknownFields: ByteString): UserAuthInfo = UserAuthInfo(icon, content, text_color, bg_color,
        unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is UserAuthInfo) return false
        // Messages whose strings match but whose unread tags differ compare unequal.
        if (unknownFields != other.unknownFields) return false
        if (icon != other.icon) return false
        if (content != other.content) return false
        if (text_color != other.text_color) return false
        if (bg_color != other.bg_color) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // A zero value in super.hashCode means no cached result yet; the hash folds unknown bytes,
        // icon, content, text_color and bg_color in that order, multiplying by 37 before each
        // addition.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + content.hashCode()
            result = result * 37 + text_color.hashCode()
            result = result * 37 + bg_color.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """icon=${sanitize(icon)}"""
        result += """content=${sanitize(content)}"""
        result += """text_color=${sanitize(text_color)}"""
        result += """bg_color=${sanitize(bg_color)}"""
        return result.joinToString(prefix = "UserAuthInfo{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<UserAuthInfo> = object : ProtoAdapter<UserAuthInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            UserAuthInfo::class,
            "type.googleapis.com/pbrevenue.UserAuthInfo",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/common.proto"
        ) {
            // Example: only content = "Hi" set and no unknown bytes gives one key byte, one length
            // byte and two data bytes, so 4; each empty string adds nothing.
            override fun encodedSize(value: UserAuthInfo): Int {
                var size = value.unknownFields.size
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.icon)
                if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
                if (value.text_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.text_color)
                if (value.bg_color != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.bg_color)
                return size
            }

            override fun encode(writer: ProtoWriter, value: UserAuthInfo) {
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text_color)
                if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bg_color)
                writer.writeBytes(value.unknownFields)
            }

            // Because this writer prepends, the steps run in reverse of the forward encode:
            // unknown bytes, then tags 4 down to 1, giving the same final bytes in ascending tag
            // order.
            override fun encode(writer: ReverseProtoWriter, value: UserAuthInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.bg_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.bg_color)
                if (value.text_color != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.text_color)
                if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.icon)
            }

            override fun decode(reader: ProtoReader): UserAuthInfo {
                var icon: String = ""
                var content: String = ""
                var text_color: String = ""
                var bg_color: String = ""
                // forEachTag returns whatever readUnknownField collected for unmatched tags; when
                // a known tag appears twice, the later string replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> icon = ProtoAdapter.STRING.decode(reader)
                        2 -> content = ProtoAdapter.STRING.decode(reader)
                        3 -> text_color = ProtoAdapter.STRING.decode(reader)
                        4 -> bg_color = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return UserAuthInfo(
                    icon = icon,
                    content = content,
                    text_color = text_color,
                    bg_color = bg_color,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes; all four strings are copied through
            // unchanged.
            override fun redact(value: UserAuthInfo): UserAuthInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixed serialization version for Java serialization of these messages.
         */
        private const val serialVersionUID: Long = 0L
    }
}
