/*
 * Holds an immutable proto3 response with a balance flag, a coin cost and a play duration, plus
 * the bytes of any tags it does not know as unknownFields. The companion ADAPTER does all the wire
 * work. encodedSize and both encode methods skip fields left at their default, decode rebuilds an
 * instance from tags 1 to 3 and keeps the rest, and redact clears the unknown bytes. equals,
 * hashCode and copy all include unknownFields.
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
import okio.ByteString

class FakeCallEndResp(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isEnoughBalance",
        schemaIndex = 0
    )
    val isEnoughBalance: Boolean = false,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "costCoin",
        schemaIndex = 1
    )
    val costCoin: Long = 0L,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "playDuration",
        schemaIndex = 2
    )
    val playDuration: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<FakeCallEndResp, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws. It is hidden from Kotlin callers, who derive changed instances with copy
     * instead.
     */
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
    "see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is checked before the declared fields. Two messages with the same three values
     * but different preserved bytes are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FakeCallEndResp) return false
        if (unknownFields != other.unknownFields) return false
        if (isEnoughBalance != other.isEnoughBalance) return false
        if (costCoin != other.costCoin) return false
        if (playDuration != other.playDuration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the inherited slot, and 0 means not yet computed. A value that
        // truly hashes to 0 is recomputed on each call, which still gives the same result because
        // every property is read-only.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field is folded in by multiplying by 37 and adding its hash. For example, a
            // true flag adds 1231 and costCoin 5 adds Long.hashCode(5) = 5.
            result = result * 37 + isEnoughBalance.hashCode()
            result = result * 37 + costCoin.hashCode()
            result = result * 37 + playDuration.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """is_enough_balance=$isEnoughBalance"""
        result += """cost_coin=$costCoin"""
        result += """play_duration=$playDuration"""
        return result.joinToString(prefix = "FakeCallEndResp{", separator = ", ", postfix = "}")
    }

    fun copy(
        isEnoughBalance: Boolean = this.isEnoughBalance,
        costCoin: Long = this.costCoin,
        playDuration: Long = this.playDuration,
        unknownFields: ByteString = this.unknownFields
    ): FakeCallEndResp = FakeCallEndResp(isEnoughBalance, costCoin, playDuration, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FakeCallEndResp> = object : ProtoAdapter<FakeCallEndResp>(
            FieldEncoding.LENGTH_DELIMITED, 
            FakeCallEndResp::class, 
            "type.googleapis.com/api.darling.FakeCallEndResp", 
            Syntax.PROTO_3, 
            null, 
            "api/fake_call.proto"
        ) {
            // This must match what encode writes, byte for byte. A true flag costs 2 bytes (tag
            // plus a one-byte varint), and costCoin 5 costs 2. A negative Long costs 11, because
            // INT64 writes it as a ten-byte varint.
            override fun encodedSize(value: FakeCallEndResp): Int {
                var size = value.unknownFields.size
                if (value.isEnoughBalance != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isEnoughBalance)
                if (value.costCoin != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.costCoin)
                if (value.playDuration != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.playDuration)
                return size
            }

            // Fields at their default are left out, as OMIT_IDENTITY asks. A decoder restores the
            // same default, so the value reads back unchanged.
            override fun encode(writer: ProtoWriter, value: FakeCallEndResp) {
                if (value.isEnoughBalance != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isEnoughBalance)
                if (value.costCoin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.costCoin)
                if (value.playDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.playDuration)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so the unknown bytes go first and tags go in descending
            // order. The finished buffer then matches the forward encode: tags 1, 2, 3, then the
            // unknown bytes.
            override fun encode(writer: ReverseProtoWriter, value: FakeCallEndResp) {
                writer.writeBytes(value.unknownFields)
                if (value.playDuration != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.playDuration)
                if (value.costCoin != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.costCoin)
                if (value.isEnoughBalance != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isEnoughBalance)
            }

            override fun decode(reader: ProtoReader): FakeCallEndResp {
                var isEnoughBalance: Boolean = false
                var costCoin: Long = 0L
                var playDuration: Long = 0L
                // forEachTag returns the bytes of every tag handed to readUnknownField. A repeated
                // known tag overwrites its local, so the last value wins. An absent tag leaves its
                // field at false or 0.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> isEnoughBalance = ProtoAdapter.BOOL.decode(reader)
                        2 -> costCoin = ProtoAdapter.INT64.decode(reader)
                        3 -> playDuration = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FakeCallEndResp(
                    isEnoughBalance = isEnoughBalance,
                    costCoin = costCoin,
                    playDuration = playDuration,
                    unknownFields = unknownFields
                )
            }

            // No field is marked for redaction, so only the unknown bytes are cleared and all
            // three values are kept.
            override fun redact(value: FakeCallEndResp): FakeCallEndResp = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
