/*
 * Carries three 64-bit counts, new_visitors, new_follows and new_friends, and turns them into
 * protobuf bytes and back through the companion ADAPTER. encodedSize and both encode methods apply
 * the same rule: a count of zero is left out. decode therefore starts each count at zero and
 * overwrites it only when its tag appears. Tags other than 1 to 3 are kept in unknownFields and
 * written after the known fields, so a notice passed through unchanged keeps data this class does
 * not model. equals, hashCode and copy each cover all three counts plus the unknown bytes.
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

/**
 * Each count defaults to 0L, which is also its wire default, so a zero count and a missing count
 * decode to the same object.
 */
class NotifyNewFollowNums(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "newVisitors",
    schemaIndex = 0,
  )
  val new_visitors: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "newFollows",
    schemaIndex = 1,
  )
  val new_follows: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "newFriends",
    schemaIndex = 2,
  )
  val new_friends: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<NotifyNewFollowNums, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; copy is the way to derive an altered notice.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * All three counts must match, and so must the unrecognised bytes; equal counts with different
   * unknown data compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NotifyNewFollowNums) return false
    if (unknownFields != other.unknownFields) return false
    if (new_visitors != other.new_visitors) return false
    if (new_follows != other.new_follows) return false
    if (new_friends != other.new_friends) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A computed hash is stored in the base class and reused; since 0 marks it as unset, a hash
    // that works out to 0 is recomputed each time. With counts 1, 2 and 3 the value is
    // ((u*37+1)*37+2)*37+3, where u is the hash of the unknown bytes.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + new_visitors.hashCode()
      result = result * 37 + new_follows.hashCode()
      result = result * 37 + new_friends.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * All three counts are printed even when zero, but the unknown bytes are not.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """new_visitors=$new_visitors"""
    result += """new_follows=$new_follows"""
    result += """new_friends=$new_friends"""
    return result.joinToString(prefix = "NotifyNewFollowNums{", separator = ", ", postfix = "}")
  }

  fun copy(
    new_visitors: Long = this.new_visitors,
    new_follows: Long = this.new_follows,
    new_friends: Long = this.new_friends,
    unknownFields: ByteString = this.unknownFields,
  ): NotifyNewFollowNums = NotifyNewFollowNums(new_visitors, new_follows, new_friends, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NotifyNewFollowNums> = object : ProtoAdapter<NotifyNewFollowNums>(
      FieldEncoding.LENGTH_DELIMITED, 
      NotifyNewFollowNums::class, 
      "type.googleapis.com/api.darling.NotifyNewFollowNums", 
      Syntax.PROTO_3, 
      null, 
      "api/notify.proto"
    ) {
      override fun encodedSize(value: NotifyNewFollowNums): Int {
        var size = value.unknownFields.size
        // For new_visitors=300 this adds 3 bytes: one key byte for tag 1 and a two-byte varint,
        // because 300 is above 127.
        if (value.new_visitors != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.new_visitors)
        if (value.new_follows != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.new_follows)
        if (value.new_friends != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.new_friends)
        return size
      }

      // Known fields go out in tag order 1, 2, 3, followed by the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: NotifyNewFollowNums) {
        if (value.new_visitors != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.new_visitors)
        if (value.new_follows != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.new_follows)
        if (value.new_friends != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.new_friends)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so the unknown bytes come first here and tags run 3, 2, 1;
      // the finished bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: NotifyNewFollowNums) {
        writer.writeBytes(value.unknownFields)
        if (value.new_friends != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.new_friends)
        if (value.new_follows != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.new_follows)
        if (value.new_visitors != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.new_visitors)
      }

      override fun decode(reader: ProtoReader): NotifyNewFollowNums {
        var new_visitors: Long = 0L
        var new_follows: Long = 0L
        var new_friends: Long = 0L
        // A count sent twice keeps the last value read; any other tag is collected by
        // readUnknownField into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> new_visitors = ProtoAdapter.INT64.decode(reader)
            2 -> new_follows = ProtoAdapter.INT64.decode(reader)
            3 -> new_friends = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NotifyNewFollowNums(
          new_visitors = new_visitors,
          new_follows = new_follows,
          new_friends = new_friends,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes and keeps all three counts.
      override fun redact(value: NotifyNewFollowNums): NotifyNewFollowNums = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
