/*
 * Holds the game configuration response as an immutable proto3 Wire message, with an optional
 * nested countdown at tag 1 and a boolean flag at tag 2, and supplies its ProtoAdapter. The
 * adapter's decode builds instances from a ProtoReader, its two encode paths and encodedSize write
 * and measure them, and redact strips unknown bytes. Null or false fields are left off the wire,
 * while unrecognised tags survive a decode and re-encode through unknownFields.
 */
package app.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * 游戏配置
 */
class GameConfigRsp(
    count_down: GameWaitCountDown2? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "isNeedCountDown",
        schemaIndex = 1,
    )
    val is_need_count_down: Boolean = false,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GameConfigRsp, Nothing>(ADAPTER, unknownFields) {
    /**
     * Null when tag 1 was absent on decode; the encoders then write nothing for it.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.dalrarel.biz.proto.GameWaitCountDown#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "countDown",
        schemaIndex = 0,
    )
    val count_down: GameWaitCountDown2? = count_down

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameConfigRsp) return false
        // Unknown bytes take part in equality, so two messages with equal fields but different
        // unrecognised data are not equal.
        if (unknownFields != other.unknownFields) return false
        if (count_down != other.count_down) return false
        if (is_need_count_down != other.is_need_count_down) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class, with zero meaning not yet computed, so a hash that
        // itself comes out zero is recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (count_down?.hashCode() ?: 0)
            result = result * 37 + is_need_count_down.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (count_down != null) result += """count_down=$count_down"""
        result += """is_need_count_down=$is_need_count_down"""
        return result.joinToString(prefix = "GetSudGameConfigRsp{", separator = ", ", postfix = "}")
    }

    /**
     * Unlike the constructor defaults, copy keeps the current unknownFields unless a replacement
     * is passed.
     */
    fun copy(
        count_down: GameWaitCountDown2? = this.count_down,
        is_need_count_down: Boolean = this.is_need_count_down,
        unknownFields: ByteString = this.unknownFields,
    ): GameConfigRsp = GameConfigRsp(
        count_down = count_down, 
        is_need_count_down = is_need_count_down, 
        unknownFields = unknownFields
    )

    /**
     * Always throws; build new values with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; " +
            "see https://square.github.io/wire/wire_compiler/#kotlin",
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<GameConfigRsp> = object : ProtoAdapter<GameConfigRsp>(
            FieldEncoding.LENGTH_DELIMITED, 
            GameConfigRsp::class, 
            "type.googleapis.com/api.darling.GetSudGameConfigRsp", 
            Syntax.PROTO_3, 
            null, 
            "api/game.proto"
        ) {
            override fun encodedSize(value: GameConfigRsp): Int {
                var size = value.unknownFields.size
                size += GameWaitCountDown2.ADAPTER.encodedSizeWithTag(1, value.count_down)
                // A false flag is the proto3 default and adds no bytes. For example, a true flag
                // with no countdown and no unknown fields sizes to 2 bytes: one for the tag-2 key
                // and one for the value.
                if (value.is_need_count_down != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_need_count_down)
                return size
            }

            override fun encode(writer: com.squareup.wire.ProtoWriter, value: GameConfigRsp) {
                value.count_down?.let { GameWaitCountDown2.ADAPTER.encodeWithTag(writer, 1, it) }
                if (value.is_need_count_down != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_need_count_down)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields go in the opposite order
            // to the forward encode to produce the same byte sequence.
            override fun encode(writer: com.squareup.wire.ReverseProtoWriter, value: GameConfigRsp) {
                writer.writeBytes(value.unknownFields)
                if (value.is_need_count_down != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_need_count_down)
                value.count_down?.let { GameWaitCountDown2.ADAPTER.encodeWithTag(writer, 1, it) }
            }

            override fun decode(reader: com.squareup.wire.ProtoReader): GameConfigRsp {
                var countDown: GameWaitCountDown2? = null
                var isNeedCountDown: Boolean = false
                // Each field starts at its default and a repeated tag overwrites the earlier
                // value; any other tag is read into the returned unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> countDown = GameWaitCountDown2.ADAPTER.decode(reader)
                        2 -> isNeedCountDown = ProtoAdapter.BOOL.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return GameConfigRsp(
                    count_down = countDown,
                    is_need_count_down = isNeedCountDown,
                    unknownFields = unknownFields
                )
            }

            // Keeps the flag, redacts the nested countdown through its own adapter and drops all
            // unknown bytes.
            override fun redact(value: GameConfigRsp): GameConfigRsp = value.copy(
                count_down = value.count_down?.let(GameWaitCountDown2.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
