/*
 * Holds the reply to a gift send as an immutable proto3 message: a list of balances, a combo
 * switch flag, a combo interval in seconds and an optional nested result. The companion ADAPTER
 * sizes, writes, reads and redacts it. Default scalars and a null result are left off the wire,
 * and decode fills in defaults for absent tags. Unrecognised tags are kept in unknownFields and
 * written after the known fields.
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
import okio.ByteString

/**
 * balances is only a raw input that the class body copies into an immutable property. A null
 * result means tag 20 was absent.
 */
class SendGiftRsp(
    balances: List<Balance2> = emptyList(),
    @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL", jsonName = "comboSwitch", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val combo_switch: Boolean = false,
    @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#INT32", jsonName = "comboIntervalSecs", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 2)
    val combo_interval_secs: Int = 0,
    @field:WireField(tag = 20, adapter = "com.live.darling.libs.pbrevenue.SendGiftResult#ADAPTER", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 3)
    val result: SendGiftResult2? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendGiftRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Copied into an immutable list so that the mutable list filled by decode cannot alter the
     * message later. Each balance is a separate tag-1 record.
     */
    @field:WireField(tag = 1, adapter = "com.live.darling.libs.pbrevenue.Balance#ADAPTER", label = WireField.Label.REPEATED, schemaIndex = 0)
    val balances: List<Balance2> = immutableCopyOf("balances", balances)

    /**
     * Throws on every call, so changed replies come from copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Compares unknownFields too, so replies that differ only in unrecognised bytes are unequal.
     * result is compared with the nested message's equals, and two nulls match.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SendGiftRsp) return false
        if (unknownFields != other.unknownFields) return false
        if (balances != other.balances) return false
        if (combo_switch != other.combo_switch) return false
        if (combo_interval_secs != other.combo_interval_secs) return false
        if (result != other.result) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. combo_switch
        // adds Boolean's hash (1231 for true, 1237 for false).
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + balances.hashCode()
            result = result * 37 + combo_switch.hashCode()
            result = result * 37 + combo_interval_secs
            // this.result is needed here because the local accumulator is also named result. A
            // null result adds 0.
            result = result * 37 + (this.result?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Empty balances and a null result are omitted, while both scalars always appear.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (balances.isNotEmpty()) result += """balances=$balances"""
        result += """combo_switch=$combo_switch"""
        result += """combo_interval_secs=$combo_interval_secs"""
        // this.result refers to the property, since the local list of parts shadows the name.
        this.result?.let { result += """result=$it""" }
        return result.joinToString(prefix = "SendGiftRsp{", separator = ", ", postfix = "}")
    }

    /**
     * Goes through the constructor, so balances is copied again. The nested result is reused as
     * is.
     */
    fun copy(
        balances: List<Balance2> = this.balances,
        combo_switch: Boolean = this.combo_switch,
        combo_interval_secs: Int = this.combo_interval_secs,
        result: SendGiftResult2? = this.result,
        unknownFields: ByteString = this.unknownFields,
    ): SendGiftRsp = SendGiftRsp(balances, combo_switch, combo_interval_secs, result, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SendGiftRsp> = object : ProtoAdapter<SendGiftRsp>(
            FieldEncoding.LENGTH_DELIMITED,
            SendGiftRsp::class,
            "type.googleapis.com/pbrevenue.SendGiftRsp",
            Syntax.PROTO_3,
            null,
            "protobuf/api/revenue/gift.proto"
        ) {
            // Mirrors encode's conditions exactly. Example: combo_switch true adds 2 bytes (key 80
            // plus value 1), and combo_interval_secs 5 adds 2 bytes (key 88 plus value 5). A
            // result adds a two-byte key for tag 20 plus its length prefix and body.
            override fun encodedSize(value: SendGiftRsp): Int {
                var size = value.unknownFields.size
                size += Balance2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.balances)
                if (value.combo_switch) size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.combo_switch)
                if (value.combo_interval_secs != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(11, value.combo_interval_secs)
                value.result?.let { size += SendGiftResult2.ADAPTER.encodedSizeWithTag(20, it) }
                return size
            }

            // Writes the fields in ascending tag order with the unknown bytes appended last.
            override fun encode(writer: ProtoWriter, value: SendGiftRsp) {
                Balance2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balances)
                if (value.combo_switch) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.combo_switch)
                if (value.combo_interval_secs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.combo_interval_secs)
                value.result?.let { SendGiftResult2.ADAPTER.encodeWithTag(writer, 20, it) }
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds from the end, so the order is flipped: unknown bytes
            // first, then tag 20 down to tag 1. The final layout is the same as the forward
            // encode.
            override fun encode(writer: ReverseProtoWriter, value: SendGiftRsp) {
                writer.writeBytes(value.unknownFields)
                value.result?.let { SendGiftResult2.ADAPTER.encodeWithTag(writer, 20, it) }
                if (value.combo_interval_secs != 0) ProtoAdapter.INT32.encodeWithTag(writer, 11, value.combo_interval_secs)
                if (value.combo_switch) ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.combo_switch)
                Balance2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balances)
            }

            override fun decode(reader: ProtoReader): SendGiftRsp {
                // Defaults stand for every tag that does not appear.
                val balances = mutableListOf<Balance2>()
                var combo_switch: Boolean = false
                var combo_interval_secs: Int = 0
                var result: SendGiftResult2? = null
                // Collects unrecognised tags into unknownFields. A repeated scalar tag keeps its
                // last value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> balances.add(Balance2.ADAPTER.decode(reader))
                        10 -> combo_switch = ProtoAdapter.BOOL.decode(reader)
                        11 -> combo_interval_secs = ProtoAdapter.INT32.decode(reader)
                        // If tag 20 appears more than once, the last decoded result replaces the
                        // earlier ones.
                        20 -> result = SendGiftResult2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SendGiftRsp(
                    balances = balances,
                    combo_switch = combo_switch,
                    combo_interval_secs = combo_interval_secs,
                    result = result,
                    unknownFields = unknownFields
                )
            }

            // Redacts each balance and the nested result through their own adapters, keeps the
            // scalars, and drops unknown fields.
            override fun redact(value: SendGiftRsp): SendGiftRsp = value.copy(
                balances = value.balances.redactElements(Balance2.ADAPTER),
                result = value.result?.let { SendGiftResult2.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
