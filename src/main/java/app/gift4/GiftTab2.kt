/*
 * Holds one proto3 message with a string name, a string-to-string map, a 64-bit id and two
 * repeated lists of nested messages, and converts it to and from wire format through the companion
 * ADAPTER. The constructor passes the map and both lists through immutableCopyOf together with
 * their proto field names. Decoding adds to the map and lists across repeated tags. Encoding skips
 * name and id at their defaults and leaves it to the map and repeated adapters to write one record
 * per entry, which means nothing for an empty collection. Unknown tags are kept in unknownFields,
 * and redact recurses into both lists.
 */
package app.gift4

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GiftTab2(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val name: String = "",
    names: Map<String, String> = emptyMap(),
    giftInfos: List<GiftPb> = emptyList(),
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3
    )
    val id: Long = 0,
    requirements: List<GiftRequirement> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GiftTab2, Nothing>(ADAPTER, unknownFields) {
    /**
     * Each map entry travels as its own tag-2 record holding a string key and a string value, as
     * the key and value adapters declare.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1
    )
    val names: Map<String, String> = immutableCopyOf("names", names)

    @field:WireField(
        tag = 3,
        adapter = "com.live.darling.libs.pbrevenue.GiftInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "giftInfos",
        schemaIndex = 2
    )
    /**
     * Element order on the wire matches list order, because decode appends each tag-3 record in
     * the order it is read.
     */
    val giftInfos: List<GiftPb> = immutableCopyOf("gift_infos", giftInfos)

    @field:WireField(
        tag = 10,
        adapter = "com.live.darling.libs.pbrevenue.GiftRequirement#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 4
    )
    /**
     * The tag is 10 while schemaIndex is 4, so this adapter reads none of tags 5 to 9, and any of
     * them that arrives is kept among the unknown bytes.
     */
    val requirements: List<GiftRequirement> = immutableCopyOf("requirements", requirements)

    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Map and list equality is by content, so the order of entries in names does not matter, but
     * the order of elements in the lists does.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GiftTab2) return false
        if (unknownFields != other.unknownFields) return false
        if (name != other.name) return false
        if (names != other.names) return false
        if (giftInfos != other.giftInfos) return false
        if (id != other.id) return false
        if (requirements != other.requirements) return false
        return true
    }

    /**
     * The hash is cached in the base class, and a computed value of 0 is worked out again on every
     * call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + names.hashCode()
            result = result * 37 + giftInfos.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + requirements.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * An empty map or list is left out, but name and id are always shown, even at their defaults.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """name=${sanitize(name)}"""
        if (names.isNotEmpty()) result += """names=$names"""
        if (giftInfos.isNotEmpty()) result += """gift_infos=$giftInfos"""
        result += """id=$id"""
        if (requirements.isNotEmpty()) result += """requirements=$requirements"""
        return result.joinToString(prefix = "ZalnoZo{", separator = ", ", postfix = "}")
    }

    /**
     * Lets redact replace the two lists and the unknown bytes while keeping name, names and id.
     */
    fun copy(giftInfos: List<GiftPb>, requirements: List<GiftRequirement>, unknownFields: ByteString): GiftTab2 =
        GiftTab2(name, names, giftInfos, id, requirements, unknownFields)

    companion object {
        @JvmField val ADAPTER: ProtoAdapter<GiftTab2> = object : ProtoAdapter<GiftTab2>(
            FieldEncoding.LENGTH_DELIMITED, 
            GiftTab2::class, 
            "type.googleapis.com/pbrevenue.ZalnoZo", 
            Syntax.PROTO_3, 
            null, 
            "protobuf/api/revenue/gift.proto"
        ) {
            // Map adapter for the names field, created on first use.
            private val namesAdapter: ProtoAdapter<Map<String, String>> by lazy(StringMapAdapterProvider2)

            // The size must match what encode writes. For example, names = {"a" to "b"} adds 1 tag
            // byte, 1 length byte and a 6-byte entry (key tag, length, 'a', value tag, length,
            // 'b'), 8 bytes in all.
            override fun encodedSize(value: GiftTab2): Int {
                var size = value.unknownFields.size
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                size += namesAdapter.encodedSizeWithTag(2, value.names)
                size += GiftPb.ADAPTER.asRepeated().encodedSizeWithTag(3, value.giftInfos)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.id)
                size += GiftRequirement.ADAPTER.asRepeated().encodedSizeWithTag(10, value.requirements)
                return size
            }

            // Fields go in ascending tag order: name, each map entry, each gift element, id, then
            // each requirement, with the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: GiftTab2) {
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                namesAdapter.encodeWithTag(writer, 2, value.names)
                GiftPb.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.giftInfos)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.id)
                GiftRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.requirements)
                writer.writeBytes(value.unknownFields)
            }

            // The steps run in the mirror order of the forward encode, so filling the buffer from
            // the end yields the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: GiftTab2) {
                writer.writeBytes(value.unknownFields)
                GiftRequirement.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.requirements)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.id)
                GiftPb.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.giftInfos)
                namesAdapter.encodeWithTag(writer, 2, value.names)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
            }

            // The map and lists start empty and grow with each matching tag, so a field split
            // across several records is merged.
            override fun decode(reader: ProtoReader): GiftTab2 {
                var name = ""
                val names = mutableMapOf<String, String>()
                val giftInfos = mutableListOf<GiftPb>()
                var id = 0L
                val requirements = mutableListOf<GiftRequirement>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        // Because of putAll, a later entry with the same key replaces the earlier
                        // value.
                        2 -> names.putAll(namesAdapter.decode(reader))
                        3 -> giftInfos.add(GiftPb.ADAPTER.decode(reader))
                        4 -> id = ProtoAdapter.INT64.decode(reader)
                        10 -> requirements.add(GiftRequirement.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable collections built above are handed to the constructor, which runs
                // them through immutableCopyOf.
                return GiftTab2(name, names, giftInfos, id, requirements, unknownFields)
            }

            // Each nested element is redacted through its own adapter and the unknown bytes are
            // dropped; name, names and id pass through unchanged.
            override fun redact(value: GiftTab2): GiftTab2 = value.copy(giftInfos = value.giftInfos.redactElements(GiftPb.ADAPTER), requirements = value.requirements.redactElements(GiftRequirement.ADAPTER), unknownFields = ByteString.EMPTY)
        }
        private const val serialVersionUID: Long = 0L
    }
}
