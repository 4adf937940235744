/*
 * Pairs a user id with a score as a two-field proto3 message. The companion ADAPTER writes each as
 * an int64 under tags 1 and 2 and leaves out any that is zero, and decode restores zero for a
 * missing field. Unknown tags are kept in unknownFields through a round trip, and copy is the way
 * to derive a changed value, since newBuilder always throws.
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

// comm.proto
class UserScoreInfo(
  unknownFields: ByteString = ByteString.EMPTY,
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val uid: Long = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val score: Long = 0
) : Message<UserScoreInfo, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part, so messages equal in uid and score but carrying different unknown
   * bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserScoreInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (uid != other.uid) return false
    if (score != other.score) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the base class, with 0 meaning not yet computed. The fields are folded as result *
    // 37 + hash, using the same set that equals compares.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + uid.hashCode()
      result = result * 37 + score.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """uid=$uid"""
    result += """score=$score"""
    return result.joinToString(prefix = "UserScoreInfo{", separator = ", ", postfix = "}")
  }

  /**
   * The constructor takes unknownFields first, so this positional call passes it first. uid and
   * score share the Long type, so swapping those two arguments would still compile and go
   * unnoticed.
   */
  fun copy(
    uid: Long = this.uid,
    score: Long = this.score,
    unknownFields: ByteString = this.unknownFields
  ): UserScoreInfo = UserScoreInfo(unknownFields, uid, score)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserScoreInfo> = object : ProtoAdapter<UserScoreInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserScoreInfo::class, 
      "type.googleapis.com/api.darling.UserScoreInfo", 
      Syntax.PROTO_3, 
      null, 
      "api/comm.proto"
    ) {
      // For uid = 7 and score = 100 the size is 4, since each field is one tag byte plus one
      // varint byte. A negative score needs 10 varint bytes.
      override fun encodedSize(value: UserScoreInfo): Int {
        var size = value.unknownFields.size
        if (value.uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.uid)
        if (value.score != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.score)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserScoreInfo) {
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
        if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.score)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the reverse order of the forward encode, since this writer builds the output from
      // the end.
      override fun encode(writer: ReverseProtoWriter, value: UserScoreInfo) {
        writer.writeBytes(value.unknownFields)
        if (value.score != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.score)
        if (value.uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.uid)
      }

      // Tags other than 1 and 2 are collected by readUnknownField and returned by forEachTag, so
      // they survive into the new message.
      override fun decode(reader: ProtoReader): UserScoreInfo {
        var uid: Long = 0
        var score: Long = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> uid = ProtoAdapter.INT64.decode(reader)
            2 -> score = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserScoreInfo(
          uid = uid,
          score = score,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; uid and score are kept as they are.
      override fun redact(value: UserScoreInfo): UserScoreInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
