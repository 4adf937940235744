/*
 * Models a proto3 reply with six fields: two booleans (isShow, isEnoughCoin), three int32 values
 * (remainDay, renewalDay, level) and one string (nobilityPic). The companion ADAPTER converts it
 * to and from protobuf bytes, and the constructor hands that ADAPTER and the unknown bytes to
 * Message. Encoding runs encodedSize, then writes each non-default field in tag order 1 to 6,
 * followed by the unknown bytes. Decode fills locals from a ProtoReader and builds one instance at
 * the end. false, 0 and the empty string are never written, and they are what decode returns for
 * missing tags.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Reply to Nobility.JudgeRenewalWin: whether to show the renewal window and its facts. Written from its reader (PrivilegeRepository.judgeRenew); field numbers in that order.
 */
class JudgeRenewalWinResp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val isShow: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val isEnoughCoin: Boolean = false,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val remainDay: Int = 0,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val nobilityPic: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 4,
    )
    val renewalDay: Int = 0,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 5,
    )
    val level: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<JudgeRenewalWinResp, Nothing>(ADAPTER, unknownFields) {

    /**
     * Always throws AssertionError; use the constructor or copy.
     */
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is JudgeRenewalWinResp) return false
        // All six fields and the unknown bytes must match; unknown bytes are checked first, so
        // extra unread tags alone make two replies unequal.
        if (unknownFields != other.unknownFields) return false
        if (isShow != other.isShow) return false
        if (isEnoughCoin != other.isEnoughCoin) return false
        if (remainDay != other.remainDay) return false
        if (nobilityPic != other.nobilityPic) return false
        if (renewalDay != other.renewalDay) return false
        if (level != other.level) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the base class with 0 as not yet computed; each field is folded in by result *
        // 37 + hash in declaration order, so reordering these lines changes every hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + isShow.hashCode()
            result = result * 37 + isEnoughCoin.hashCode()
            result = result * 37 + remainDay.hashCode()
            result = result * 37 + nobilityPic.hashCode()
            result = result * 37 + renewalDay.hashCode()
            result = result * 37 + level.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """isShow=$isShow"""
        result += """isEnoughCoin=$isEnoughCoin"""
        result += """remainDay=$remainDay"""
        // nobilityPic is the only field passed through sanitize before printing; the others are
        // printed as they are, defaults included.
        result += """nobilityPic=${sanitize(nobilityPic)}"""
        result += """renewalDay=$renewalDay"""
        result += """level=$level"""
        return result.joinToString(prefix = "JudgeRenewalWinResp{", separator = ", ", postfix = "}")
    }

    /**
     * Every parameter defaults to the current value, so copy(level = 3) changes only level and
     * keeps the unknown bytes.
     */
    fun copy(
        isShow: Boolean = this.isShow,
        isEnoughCoin: Boolean = this.isEnoughCoin,
        remainDay: Int = this.remainDay,
        nobilityPic: String = this.nobilityPic,
        renewalDay: Int = this.renewalDay,
        level: Int = this.level,
        unknownFields: ByteString = this.unknownFields,
    ): JudgeRenewalWinResp = JudgeRenewalWinResp(isShow, isEnoughCoin, remainDay, nobilityPic, renewalDay, level, unknownFields)

    companion object {
        // Fixed serialisation version id for this Serializable message.
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<JudgeRenewalWinResp> = object : ProtoAdapter<JudgeRenewalWinResp>(
            FieldEncoding.LENGTH_DELIMITED,
            JudgeRenewalWinResp::class,
            "type.googleapis.com/api.darling.JudgeRenewalWinResp",
            Syntax.PROTO_3,
            null,
            "api/nobility.proto"
        ) {
            override fun encodedSize(value: JudgeRenewalWinResp): Int {
                var size = value.unknownFields.size
                // Each true boolean adds 2 bytes, a key byte plus a one-byte value; a false one
                // adds nothing.
                if (value.isShow != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isShow)
                if (value.isEnoughCoin != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.isEnoughCoin)
                // int32 uses plain varints, so remainDay 30 adds 2 bytes, while a negative value
                // adds 11 because it is sign-extended to 10 varint bytes.
                if (value.remainDay != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.remainDay)
                // A string costs a key byte, a length varint and its UTF-8 bytes, so a
                // 20-character ASCII value adds 22 bytes.
                if (value.nobilityPic != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.nobilityPic)
                if (value.renewalDay != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.renewalDay)
                if (value.level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.level)
                return size
            }

            override fun encode(writer: ProtoWriter, value: JudgeRenewalWinResp) {
                // Writes exactly the fields that encodedSize counts, and the two must change
                // together, because the length prefix of a length-delimited message comes from
                // encodedSize.
                if (value.isShow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isShow)
                if (value.isEnoughCoin != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isEnoughCoin)
                if (value.remainDay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.remainDay)
                if (value.nobilityPic != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nobilityPic)
                if (value.renewalDay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.renewalDay)
                if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.level)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: JudgeRenewalWinResp) {
                // The reverse writer prepends, so it writes the unknown bytes and then tags 6 down
                // to 1 to give the same final layout as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6, value.level)
                if (value.renewalDay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.renewalDay)
                if (value.nobilityPic != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nobilityPic)
                if (value.remainDay != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.remainDay)
                if (value.isEnoughCoin != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.isEnoughCoin)
                if (value.isShow != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isShow)
            }

            override fun decode(reader: ProtoReader): JudgeRenewalWinResp {
                // Locals start at the proto3 defaults, so any tag missing from the input leaves
                // its field false, 0 or empty.
                var isShow: Boolean = false
                var isEnoughCoin: Boolean = false
                var remainDay: Int = 0
                var nobilityPic: String = ""
                var renewalDay: Int = 0
                var level: Int = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isShow = ProtoAdapter.BOOL.decode(reader)
                        2 -> isEnoughCoin = ProtoAdapter.BOOL.decode(reader)
                        3 -> remainDay = ProtoAdapter.INT32.decode(reader)
                        4 -> nobilityPic = ProtoAdapter.STRING.decode(reader)
                        5 -> renewalDay = ProtoAdapter.INT32.decode(reader)
                        6 -> level = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return JudgeRenewalWinResp(
                    isShow = isShow,
                    isEnoughCoin = isEnoughCoin,
                    remainDay = remainDay,
                    nobilityPic = nobilityPic,
                    renewalDay = renewalDay,
                    level = level,
                    unknownFields = unknownFields,
                )
            }

            // Redaction clears the unknown bytes only; nobilityPic and the other five fields are
            // kept.
            override fun redact(value: JudgeRenewalWinResp): JudgeRenewalWinResp = value.copy(

                unknownFields = ByteString.EMPTY,
            )
        }
    }
}
