/*
 * Holds a response with four repeated string lists (three avatar groups and a nickname list) and
 * an optional CountryInfo, and the companion ADAPTER turns it into protobuf bytes and back. The
 * constructor takes immutable copies of the lists, so the message cannot change after it is built.
 * The only way to get a changed value is copy, which runs through the constructor again. decode
 * gathers fields into local mutable lists and then calls the constructor once, and both encoders
 * write the same field bytes.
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
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

//GetInitInfoRsp 获取初始化信息返回结构体
class GetInitInfoRsp(
    default_avatars: List<String> = emptyList(),
    male_avatars: List<String> = emptyList(),
    female_avatars: List<String> = emptyList(),
    random_nicknames: List<String> = emptyList(),
//	defaultCountry 默认国家信息
    @field:WireField(
        tag = 14,
        adapter = "com.live.darling.libs.pbaccount.CountryInfo#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "defaultCountry",
        schemaIndex = 4,
    )
    val default_country: CountryInfo? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetInitInfoRsp, Nothing>(ADAPTER, unknownFields) {
//	defaultAvatars 默认头像列表
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "defaultAvatars",
        schemaIndex = 0,
    )
    /**
     * immutableCopyOf stores its own copy of the argument. A caller that later changes the list it
     * passed in does not change this message. The other three list fields below work the same way.
     */
    val default_avatars: List<String> = immutableCopyOf("default_avatars", default_avatars)

//	maleAvatars 男性头像列表
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "maleAvatars",
        schemaIndex = 1,
    )
    val male_avatars: List<String> = immutableCopyOf("male_avatars", male_avatars)

//	femaleAvatars 女性头像列表
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "femaleAvatars",
        schemaIndex = 2,
    )
    val female_avatars: List<String> = immutableCopyOf("female_avatars", female_avatars)

//	randomNicknames 随机昵称列表
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "randomNicknames",
        schemaIndex = 3,
    )
    val random_nicknames: List<String> = immutableCopyOf("random_nicknames", random_nicknames)

    /**
     * Always throws, so no builder exists for this class. Use copy with named arguments to get a
     * changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields count toward equality, so two messages with the same known fields but
     * different unread bytes are not equal. Lists compare element by element and order matters, so
     * ["a","b"] does not equal ["b","a"].
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GetInitInfoRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (default_avatars != other.default_avatars) return false
        if (male_avatars != other.male_avatars) return false
        if (female_avatars != other.female_avatars) return false
        if (random_nicknames != other.random_nicknames) return false
        if (default_country != other.default_country) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode is a cache where 0 means not yet computed. It is filled in once because
        // every field is immutable. If the real hash comes out as 0, it is recomputed on each call
        // but gives the same value.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in as result*37 + fieldHash, so swapping the contents of two lists
            // changes the hash.
            result = result * 37 + default_avatars.hashCode()
            result = result * 37 + male_avatars.hashCode()
            result = result * 37 + female_avatars.hashCode()
            result = result * 37 + random_nicknames.hashCode()
            result = result * 37 + (default_country?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Empty lists and a null country are left out. With every field at its default the output is
     * just "GetInitInfoRsp{}". List contents go through sanitize before they are printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (default_avatars.isNotEmpty()) result += """default_avatars=${sanitize(default_avatars)}"""
        if (male_avatars.isNotEmpty()) result += """male_avatars=${sanitize(male_avatars)}"""
        if (female_avatars.isNotEmpty()) result += """female_avatars=${sanitize(female_avatars)}"""
        if (random_nicknames.isNotEmpty()) result += """random_nicknames=${sanitize(random_nicknames)}"""
        if (default_country != null) result += """default_country=$default_country"""
        return result.joinToString(prefix = "GetInitInfoRsp{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(male_avatars = x) changes only that
     * list. Because this calls the constructor, the lists are copied into immutable form again.
     */
    fun copy(
        default_avatars: List<String> = this.default_avatars,
        male_avatars: List<String> = this.male_avatars,
        female_avatars: List<String> = this.female_avatars,
        random_nicknames: List<String> = this.random_nicknames,
        default_country: CountryInfo? = this.default_country,
        unknownFields: ByteString = this.unknownFields,
    ): GetInitInfoRsp = GetInitInfoRsp(
        default_avatars = default_avatars,
        male_avatars = male_avatars,
        female_avatars = female_avatars,
        random_nicknames = random_nicknames,
        default_country = default_country,
        unknownFields = unknownFields
    )

    companion object {
        // @JvmField exposes ADAPTER as a plain static field to Java callers. The base Message
        // constructor receives this same adapter.
        @JvmField
        val ADAPTER: ProtoAdapter<GetInitInfoRsp> = object : ProtoAdapter<GetInitInfoRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            GetInitInfoRsp::class,
            "type.googleapis.com/pbaccount.GetInitInfoRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/account/user.proto"
        ) {
            // This must equal the exact number of bytes that either encode writes. Each list
            // element carries its own tag, and an empty list adds 0. For example, default_avatars
            // = ["ab"] adds 4 bytes: one tag byte for field 10 (length-delimited), one length byte
            // and two data bytes.
            override fun encodedSize(value: GetInitInfoRsp): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(10, value.default_avatars)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(11, value.male_avatars)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.female_avatars)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(13, value.random_nicknames)
                // A null country adds nothing. This matches both encoders, which skip field 14
                // when it is null.
                if (value.default_country != null) size += CountryInfo.ADAPTER.encodedSizeWithTag(14, value.default_country)
                return size
            }

            // Writes fields in tag order 10 to 14 and then appends any unknown bytes kept from
            // decoding. Those bytes therefore come back out on re-encode.
            override fun encode(writer: ProtoWriter, value: GetInitInfoRsp) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.default_avatars)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.male_avatars)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.female_avatars)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.random_nicknames)
                if (value.default_country != null) CountryInfo.ADAPTER.encodeWithTag(writer, 14, value.default_country)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter builds its output from back to front, so this writes the steps in
            // the opposite order. The final bytes come out in the same order as the forward
            // encoder: tags 10 to 14, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, value: GetInitInfoRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.default_country != null) CountryInfo.ADAPTER.encodeWithTag(writer, 14, value.default_country)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 13, value.random_nicknames)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.female_avatars)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 11, value.male_avatars)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 10, value.default_avatars)
            }

            // Repeated fields can appear in any order and mixed together on the wire. Each
            // occurrence of tags 10 to 13 appends one string to its list in the order it was read.
            override fun decode(reader: ProtoReader): GetInitInfoRsp {
                val default_avatars = mutableListOf<String>()
                val male_avatars = mutableListOf<String>()
                val female_avatars = mutableListOf<String>()
                val random_nicknames = mutableListOf<String>()
                var default_country: CountryInfo? = null
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 when the enclosing message ends, and that stops the loop.
                    val tag = reader.nextTag()
                    if (tag == -1) break
                    when (tag) {
                        10 -> default_avatars.add(ProtoAdapter.STRING.decode(reader))
                        11 -> male_avatars.add(ProtoAdapter.STRING.decode(reader))
                        12 -> female_avatars.add(ProtoAdapter.STRING.decode(reader))
                        13 -> random_nicknames.add(ProtoAdapter.STRING.decode(reader))
                        // If tag 14 appears more than once, this assignment keeps only the last
                        // CountryInfo read.
                        14 -> default_country = CountryInfo.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields returns the bytes of every tag that went to
                // readUnknownField. This lets fields this class does not declare survive a decode
                // and encode round trip.
                return GetInitInfoRsp(
                    default_avatars = default_avatars,
                    male_avatars = male_avatars,
                    female_avatars = female_avatars,
                    random_nicknames = random_nicknames,
                    default_country = default_country,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // The country is redacted by its own adapter and unknown bytes are dropped. The four
            // string lists are kept as they are.
            override fun redact(value: GetInitInfoRsp): GetInitInfoRsp = value.copy(
                default_country = value.default_country?.let(CountryInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
