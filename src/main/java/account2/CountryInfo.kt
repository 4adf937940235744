/*
 * Holds a proto3 country record (image, abbreviation, name, numeric code and a string-to-string
 * map of names) and converts it to and from protobuf bytes through the companion ADAPTER. Decoding
 * reads tags into locals and then builds an immutable CountryInfo. Encoding writes only fields
 * that differ from their defaults, followed by any unknown fields kept from an earlier decode.
 * equals, hashCode and copy all include unknownFields, so two values with the same visible fields
 * but different preserved bytes are not equal.
 */
package account2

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

/**
 * The tag number is what appears on the wire; OMIT_IDENTITY means "" and 0 count as absent and are
 * never written, so after decoding an empty string cannot be told apart from a missing one.
 */
class CountryInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val image: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val abbreviation: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val name: String = "",
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val code: Int = 0,
    i18n_names: Map<String, String> = emptyMap(),
    unknownFields: okio.ByteString = okio.ByteString.EMPTY
) : Message<CountryInfo, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 5,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "i18nNames",
        schemaIndex = 4,
    )
    /**
     * immutableCopyOf copies the map into a read-only one, so neither the mutable map built in
     * decode nor a caller's map can change this message afterwards.
     */
    val i18n_names: Map<String, String> = immutableCopyOf("i18n_names", i18n_names)

    /**
     * Always throws; make changed instances with the constructor or copy instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is compared first, then each declared field; the map compares by entries, so
     * insertion order does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CountryInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (image != other.image) return false
        if (abbreviation != other.abbreviation) return false
        if (name != other.name) return false
        if (code != other.code) return false
        if (i18n_names != other.i18n_names) return false
        return true
    }

    /**
     * The result is cached in super.hashCode, with 0 meaning not yet computed, so a value whose
     * hash really is 0 is recomputed on every call; each step multiplies by 37 and adds the next
     * field's hash in declaration order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + image.hashCode()
            result = result * 37 + abbreviation.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + code.hashCode()
            result = result * 37 + i18n_names.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Strings pass through sanitize, code is printed even when 0, and the map appears only when it
     * has entries.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """image=${sanitize(image)}"""
        result += """abbreviation=${sanitize(abbreviation)}"""
        result += """name=${sanitize(name)}"""
        result += """code=$code"""
        if (i18n_names.isNotEmpty()) result += """i18n_names=$i18n_names"""
        return result.joinToString(prefix = "CountryInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        image: String = this.image,
        abbreviation: String = this.abbreviation,
        name: String = this.name,
        code: Int = this.code,
        i18n_names: Map<String, String> = this.i18n_names,
        unknownFields: okio.ByteString = this.unknownFields
    ): CountryInfo = CountryInfo(image, abbreviation, name, code, i18n_names, unknownFields)

    companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<CountryInfo> = object : ProtoAdapter<CountryInfo>(
          FieldEncoding.LENGTH_DELIMITED, 
          CountryInfo::class, 
          "type.googleapis.com/pbaccount.CountryInfo", 
          Syntax.PROTO_3, 
          null, 
          "protobuf/api/account/account.proto"
        ) {
          // Built on first use, then shared by encodedSize, both encode overloads and decode for
          // field 5.
          private val mapAdapter: Lazy<ProtoAdapter<Map<String, String>>> =
              lazy { ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING) }
          
          // Must add up to exactly the bytes encode writes; e.g. image "ab" costs 4 bytes (key
          // byte, length byte, two data bytes), code 300 costs 3 (key byte plus a two-byte
          // varint), and any negative code costs 11.
          override fun encodedSize(value: CountryInfo): Int {
            var size = value.unknownFields.size
            if (value.image != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image)
            if (value.abbreviation != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.abbreviation)
            if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
            if (value.code != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.code)
            // Not guarded like the scalars because the map adapter writes each entry as its own
            // tag-5 record, so an empty map adds nothing.
            size += mapAdapter.value.encodedSizeWithTag(5, value.i18n_names)
            return size
          }
          
          override fun encode(writer: ProtoWriter, value: CountryInfo): Unit {
            if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image)
            if (value.abbreviation != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.abbreviation)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.code)
            mapAdapter.value.encodeWithTag(writer, 5, value.i18n_names)
            writer.writeBytes(value.unknownFields)
          }
          
          // ReverseProtoWriter fills its buffer from the end, so the steps run opposite to the
          // forward encode and produce the same byte sequence.
          override fun encode(writer: ReverseProtoWriter, value: CountryInfo): Unit {
            writer.writeBytes(value.unknownFields)
            mapAdapter.value.encodeWithTag(writer, 5, value.i18n_names)
            if (value.code != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.code)
            if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
            if (value.abbreviation != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.abbreviation)
            if (value.image != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image)
          }
          
          override fun decode(reader: ProtoReader): CountryInfo {
            var image: String = ""
            var abbreviation: String = ""
            var name: String = ""
            var code: Int = 0
            val i18n_names = mutableMapOf<String, String>()
            // forEachTag loops to the end of the message and returns the bytes of every tag sent
            // to readUnknownField, which are kept for re-encoding; if a scalar tag repeats, the
            // last value read wins.
            val unknownFields = reader.forEachTag { tag -> when (tag) {
              1 -> image = ProtoAdapter.STRING.decode(reader)
              2 -> abbreviation = ProtoAdapter.STRING.decode(reader)
              3 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> code = ProtoAdapter.INT32.decode(reader)
              // Each tag-5 record decodes to a one-entry map, so entries accumulate here; a
              // repeated key keeps the later value.
              5 -> i18n_names.putAll(mapAdapter.value.decode(reader))
              else -> reader.readUnknownField(tag)
            } }
            return CountryInfo(
              image = image,
              abbreviation = abbreviation,
              name = name,
              code = code,
              i18n_names = i18n_names,
              unknownFields = unknownFields
            )
          }
          
          // Returns a copy with only the unknown fields removed; every declared field keeps its
          // value.
          override fun redact(value: CountryInfo): CountryInfo = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }
        
        private const val serialVersionUID: Long = 0L
    }
}
