/*
 * Declares an immutable protobuf message holding a repeated list of CountryInfo entries, plus its
 * Wire ProtoAdapter. The companion ADAPTER sizes, encodes, decodes and redacts it, always using
 * field tag 1 for infos. Unrecognized tags seen while decoding are kept as unknownFields bytes and
 * written back on encode, so they survive a round trip.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class ListCountryRsp(
    infos: List<CountryInfo>,
    unknownFields: ByteString =
        ByteString.EMPTY,
) : Message<ListCountryRsp, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.live.darling.libs.pbaccount.CountryInfo#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * Copied via immutableCopyOf, so later changes to the caller's list do not alter the message.
     */
    public val infos: List<CountryInfo> = immutableCopyOf("infos", infos)

    public constructor() : this(infos = emptyList())

    override fun newBuilder(): Nothing =
        throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ListCountryRsp) return false
        // Two messages are equal only if both their preserved unknown bytes and their infos lists
        // match.
        if (unknownFields !=
            other.unknownFields
        ) return false
        if (infos != other.infos) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the cached value as not yet computed; a hash that really is 0 is recomputed
        // on every call.
        if (result ==
            0
        ) {
            result = unknownFields.hashCode()
            // Combines as unknownFields hash times 37 plus infos hash, then stores it in the
            // inherited cache.
            result = result * 37 + infos.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Empty lists are omitted, so an empty message prints as ListCountryRsp{}.
        if (infos.isNotEmpty()) result += """infos=$infos"""
        return result.joinToString(prefix =
            "ListCountryRsp{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ListCountryRsp> = object :
                ProtoAdapter<ListCountryRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            ListCountryRsp::class,
            "type.googleapis.com/pbaccount.ListCountryRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/account.proto"
        ) {
            override fun encodedSize(`value`: ListCountryRsp): Int {
                var size = value.unknownFields.size
                // Adds the size of every infos entry, each with its tag-1 key and length prefix.
                size += CountryInfo.ADAPTER.asRepeated().encodedSizeWithTag(1, value.infos)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: ListCountryRsp) {
                CountryInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, `value`: ListCountryRsp) {
                // The reverse writer fills output from the end, so writing unknown fields first
                // places them after infos, matching the forward encode order.
                writer.writeBytes(value.unknownFields)
                CountryInfo.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.infos)
            }

            override fun decode(reader: ProtoReader): ListCountryRsp {
                val infos = mutableListOf<CountryInfo>()
                // Each tag-1 occurrence appends one decoded entry in wire order; any other tag is
                // kept as raw bytes, which forEachTag returns.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> {
                            infos += CountryInfo.ADAPTER.decode(reader)
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ListCountryRsp(
                    infos = infos,
                    unknownFields = unknownFields
                )
            }

            // Redacts each element with the CountryInfo adapter and discards unknown fields.
            override fun redact(`value`: ListCountryRsp): ListCountryRsp = ListCountryRsp(
                infos = value.infos.redactElements(CountryInfo.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
