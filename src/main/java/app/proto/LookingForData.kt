/*
 * Holds an integer id, an icon string and a string-to-string map, plus unknown field bytes carried
 * through unchanged. The companion ADAPTER turns it into wire bytes and back. encodedSize and both
 * encode methods must agree field by field, because the writer uses the size to frame the message.
 * Zero and the empty string are never written, so a decoded message without those fields gets the
 * same defaults back, and an explicit 0 id cannot be told apart from a missing one.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class LookingForData(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val id: Long = 0L,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val icon: String = "",
    i18n_value: Map<String, String> = emptyMap(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LookingForData, Nothing>(ADAPTER, unknownFields) {
    /**
     * Set from the constructor argument through immutableCopyOf rather than assigned directly. The
     * jsonName gives the camel-case key used for JSON.
     */
    @field:WireField(tag = 3, keyAdapter = "com.squareup.wire.ProtoAdapter#STRING", adapter = "com.squareup.wire.ProtoAdapter#STRING", jsonName = "i18nValue", schemaIndex = 2)
    val i18n_value: Map<String, String> = immutableCopyOf("i18n_value", i18n_value)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Internal helper that rebuilds the message with some fields replaced; redact uses it to clear
     * only unknownFields.
     */
    internal fun copy(
        id: Long = this.id,
        icon: String = this.icon,
        i18n_value: Map<String, String> = this.i18n_value,
        unknownFields: ByteString = this.unknownFields
    ): LookingForData = LookingForData(
        id = id,
        icon = icon,
        i18n_value = i18n_value, 
        unknownFields = unknownFields
    )

    /**
     * unknownFields is compared too, so messages with the same id, icon and map but different
     * retained bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LookingForData) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (icon != other.icon) return false
        if (i18n_value != other.i18n_value) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, where 0 means not yet computed; a message whose hash
     * really is 0 recomputes on every call. The value is ((unknown*37 + id)*37 + icon)*37 + map.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + icon.hashCode()
            result = result * 37 + i18n_value.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += "id=$id"
        result += """icon=${sanitize(icon)}"""
        // id and icon are always listed, with icon passed through sanitize, but an empty map is
        // left out.
        if (i18n_value.isNotEmpty()) result += """i18n_value=$i18n_value"""
        return result.joinToString(prefix = "LookingForData{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<LookingForData> = object : ProtoAdapter<LookingForData>(
            FieldEncoding.LENGTH_DELIMITED, 
            LookingForData::class, 
            "type.googleapis.com/api.darling.LookingForData", 
            Syntax.PROTO_3, 
            null, 
            "api/comm.proto"
        ) {
            // Built on first use and then reused by size, encode and decode. Each map entry is
            // written as its own tag 3 record, so an empty map adds no bytes.
            private val i18n_valueadapter: ProtoAdapter<Map<String, String>> by lazy { 
                ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) 
            }

            // Example: id=5, icon="ab", empty map, no unknown bytes gives 2 bytes for id (tag plus
            // one-byte varint) and 4 for icon (tag, length, two bytes), 6 in total. A negative id
            // costs 11 bytes, because int64 negatives take ten varint bytes.
            override fun encodedSize(value: LookingForData): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.icon != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.icon)
                size += i18n_valueadapter.encodedSizeWithTag(3, value.i18n_value)
                return size
            }

            override fun encode(writer: ProtoWriter, value: LookingForData) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
                i18n_valueadapter.encodeWithTag(writer, 3, value.i18n_value)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in backwards, unknown
            // bytes first. The finished output reads tag 1, 2, 3 and then unknown bytes, the same
            // order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: LookingForData) {
                writer.writeBytes(value.unknownFields)
                i18n_valueadapter.encodeWithTag(writer, 3, value.i18n_value)
                if (value.icon != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.icon)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            override fun decode(reader: ProtoReader): LookingForData {
                var id: Long = 0L
                var icon: String = ""
                val i18n_value = mutableMapOf<String, String>()
                // Absent tags keep the defaults above. If tag 1 or 2 repeats, the last value wins.
                // Tag 3 entries are merged with putAll, so a repeated key keeps the later value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> icon = ProtoAdapter.STRING.decode(reader)
                        3 -> i18n_value.putAll(i18n_valueadapter.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return LookingForData(
                    id = id,
                    icon = icon,
                    i18n_value = i18n_value,
                    unknownFields = unknownFields
                )
            }

            // Only the retained unknown bytes are dropped; id, icon and the map stay as they are.
            override fun redact(value: LookingForData): LookingForData = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
