/*
 * Holds a proto3 message that carries a repeated list of GameSettle entries with a countdown, a
 * GameType and a timestamp, and defines the Wire ProtoAdapter that sizes, writes, reads and
 * redacts it. decode gathers the tag 1 elements into a mutable list and builds the message, whose
 * constructor turns that list into the list property. Scalars at their defaults (0,
 * GAME_TYPE_NONE, 0L) are skipped on write, while each list element is written as its own tag 1
 * record. Redaction reaches into each list element through GameSettle's adapter.
 */
package app.proto

import com.dalrarel.biz.proto.GameType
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

class NotifySudGameSettle(
    list: List<GameSettle> = emptyList(),
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val countdown: Int = 0,
    @field:WireField(
        tag = 3,
        adapter = "com.dalrarel.biz.proto.GameType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "gameType",
        schemaIndex = 2,
    )
    public val gameType: GameType = GameType.GAME_TYPE_NONE,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "timeStamp",
        schemaIndex = 3,
    )
    public val timeStamp: Long = 0L,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifySudGameSettle, Nothing>(ADAPTER, unknownFields) {
  /**
   * This is declared in the class body, not as a constructor val, so that the incoming list can
   * pass through immutableCopyOf. The constructor parameter named list and this property are
   * different values.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.dalrarel.biz.proto.GameSettle#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Wire's immutableCopyOf stores an unmodifiable copy, so later changes to the list that was
   * passed in, such as the one decode fills, do not show through.
   */
  public val list: List<GameSettle> = immutableCopyOf("list", list)

  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifySudGameSettle) return false
    if (unknownFields != other.unknownFields) return false
    // List equality checks elements in order, so the same settlements in a different order make
    // two messages unequal.
    if (list != other.list) return false
    if (countdown != other.countdown) return false
    if (gameType != other.gameType) return false
    if (timeStamp != other.timeStamp) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + list.hashCode()
      // countdown is added as its own hash value. timeStamp uses Long.hashCode, which folds the
      // high 32 bits into the low ones.
      result = result * 37 + countdown
      result = result * 37 + gameType.hashCode()
      result = result * 37 + timeStamp.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, but the scalars print even at their defaults, e.g.
    // NotifySudGameSettle{countdown=0, game_type=GAME_TYPE_NONE, time_stamp=0}.
    if (list.isNotEmpty()) result += """list=$list"""
    result += """countdown=$countdown"""
    result += """game_type=$gameType"""
    result += """time_stamp=$timeStamp"""
    return result.joinToString(prefix = "NotifySudGameSettle{", separator = ", ", postfix = "}")
  }

  public fun copy(
    list: List<GameSettle> = this.list,
    countdown: Int = this.countdown,
    gameType: GameType = this.gameType,
    timeStamp: Long = this.timeStamp,
    unknownFields: ByteString = this.unknownFields,
  ): NotifySudGameSettle = NotifySudGameSettle(list, countdown, gameType, timeStamp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<NotifySudGameSettle> = object : ProtoAdapter<NotifySudGameSettle>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifySudGameSettle::class, 
      "type.googleapis.com/api.darling.NotifySudGameSettle", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      override fun encodedSize(`value`: NotifySudGameSettle): Int {
        var size = value.unknownFields.size
        // The repeated adapter sums a key, a length prefix and the element's size for each entry,
        // and gives 0 for an empty list, so no emptiness check is needed.
        size += GameSettle.ADAPTER.asRepeated().encodedSizeWithTag(1, value.list)
        // A negative countdown is sign-extended as INT32 and takes 10 value bytes plus 1 key byte;
        // a countdown of 10 takes 2 bytes.
        if (value.countdown != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.countdown)
        if (value.gameType != GameType.GAME_TYPE_NONE) size +=
            GameType.ADAPTER.encodedSizeWithTag(3, value.gameType)
        if (value.timeStamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.timeStamp)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: NotifySudGameSettle) {
        GameSettle.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
        if (value.countdown != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.countdown)
        if (value.gameType != GameType.GAME_TYPE_NONE) GameType.ADAPTER.encodeWithTag(writer, 3,
            value.gameType)
        if (value.timeStamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timeStamp)
        writer.writeBytes(value.unknownFields)
      }

      // The calls mirror the forward encode in reverse, so the output reads list, countdown,
      // gameType, timeStamp, then unknown fields, the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: NotifySudGameSettle) {
        writer.writeBytes(value.unknownFields)
        if (value.timeStamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.timeStamp)
        if (value.gameType != GameType.GAME_TYPE_NONE) GameType.ADAPTER.encodeWithTag(writer, 3,
            value.gameType)
        if (value.countdown != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.countdown)
        GameSettle.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.list)
      }

      override fun decode(reader: ProtoReader): NotifySudGameSettle {
        val list = mutableListOf<GameSettle>()
        var countdown: Int = 0
        var gameType: GameType = GameType.GAME_TYPE_NONE
        var timeStamp: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 record appends one element, so the list keeps wire order, and entries
            // spread across the stream are all collected.
            1 -> list.add(GameSettle.ADAPTER.decode(reader))
            2 -> countdown = ProtoAdapter.INT32.decode(reader)
            3 -> try {
              gameType = GameType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A GameType number with no matching constant stays in unknownFields as a varint
              // while gameType keeps GAME_TYPE_NONE, so re-encoding preserves the number.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> timeStamp = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifySudGameSettle(
          list = list,
          countdown = countdown,
          gameType = gameType,
          timeStamp = timeStamp,
          unknownFields = unknownFields
        )
      }

      // Each GameSettle element is redacted by its own adapter, and unknown fields are dropped;
      // countdown, gameType and timeStamp are kept unchanged.
      override fun redact(`value`: NotifySudGameSettle): NotifySudGameSettle = value.copy(
        list = value.list.redactElements(GameSettle.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
