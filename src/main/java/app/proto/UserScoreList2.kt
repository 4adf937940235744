/*
 * Holds a timestamp and an ordered list of per-user score entries as an immutable protobuf
 * message, with any unrecognized wire bytes kept alongside. The companion ADAPTER encodes the
 * timestamp only when it is non-zero and writes each list element as its own tag-2 record.
 * Decoding appends every tag-2 record in arrival order, and redaction passes each element through
 * its own adapter. equals and hashCode cover the timestamp, the list and the unknown bytes, and
 * the hash is cached after first computation.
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
import com.squareup.wire.internal.redactElements
import okio.ByteString

class UserScoreList2(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val timestamp: Long,
  userScoreInfos: List<UserScoreInfo>,
  unknownFields: ByteString,
) : Message<UserScoreList2, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 2,
    adapter = "com.dalrarel.biz.proto.UserScoreInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "userScoreInfos",
    schemaIndex = 1,
  )
  /**
   * Equality, hashing, printing and the adapter all read this property, not the raw constructor
   * argument.
   */
  val userScoreInfos: List<UserScoreInfo> = immutableCopyOf("user_score_infos", userScoreInfos)

  /**
   * Builds the empty message: timestamp 0, no entries and no unknown bytes. It encodes to zero
   * bytes.
   */
  constructor() : this(timestamp=0L, userScoreInfos=emptyList(),ByteString.EMPTY)

  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserScoreList2) return false
    // Unknown bytes and list order both matter here: the same entries in a different order compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (timestamp != other.timestamp) return false
    if (userScoreInfos != other.userScoreInfos) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Uses the same 37-multiplier fold as the room message. The list contributes its
      // element-by-element List hash, so entry order changes the result.
      result = result * 37 + timestamp.hashCode()
      result = result * 37 + userScoreInfos.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result.add("timestamp=$timestamp")
    // An empty list is left out of the text, but the timestamp is always shown, even at 0.
    if (userScoreInfos.isNotEmpty()) result.add("user_score_infos=$userScoreInfos")
    return result.joinToString(
        prefix = "UserScoreList{",
        separator = ", ",
        postfix = "}"
        )
  }

  // The timestamp is taken over from this message.
  fun copy(
    userScoreInfos: List<UserScoreInfo>,
    unknownFields: ByteString,
  ): UserScoreList2 = UserScoreList2(timestamp, userScoreInfos, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UserScoreList2> = object : ProtoAdapter<UserScoreList2>(
        FieldEncoding.LENGTH_DELIMITED, 
        UserScoreList2::class, 
        "type.googleapis.com/api.darling.UserScoreList", 
        Syntax.PROTO_3, 
        null, 
        "api/comm.proto"
    ) {
      override fun encodedSize(value: UserScoreList2): Int {
        var size = value.unknownFields.size
        if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
        // asRepeated sums a key plus a length-prefixed body for every element. An empty list adds
        // 0 bytes, and each entry adds at least 2 bytes: the one-byte key 18 (tag 2,
        // length-delimited) and a one-byte length.
        size += UserScoreInfo.ADAPTER.asRepeated().encodedSizeWithTag(2, value.userScoreInfos)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserScoreList2) {
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
        UserScoreInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.userScoreInfos)
        writer.writeBytes(value.unknownFields)
      }

      // Writes the unknown bytes first, then the list, then the timestamp, because this writer
      // fills backwards. The result reads timestamp, entries, then unknown bytes, just like the
      // forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UserScoreList2) {
        writer.writeBytes(value.unknownFields)
        UserScoreInfo.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.userScoreInfos)
        if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
      }

      override fun decode(reader: ProtoReader): UserScoreList2 {
        var timestamp: Long = 0
        val userScoreInfos = mutableListOf<UserScoreInfo>()
        // Each tag-2 record adds one entry, so entries keep their wire order. If tag 1 repeats,
        // the last timestamp wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> timestamp = ProtoAdapter.INT64.decode(reader)
            2 -> userScoreInfos.add(UserScoreInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserScoreList2(timestamp, userScoreInfos, unknownFields)
      }

      // Redacts every entry through UserScoreInfo.ADAPTER and clears the unknown bytes, while copy
      // keeps the timestamp.
      override fun redact(value: UserScoreList2): UserScoreList2 = value.copy(
        userScoreInfos =
            value.userScoreInfos.redactElements(UserScoreInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
