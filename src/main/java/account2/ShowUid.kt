/*
 * Wraps one string, show_uid under tag 1, and converts it to and from protobuf bytes through the
 * companion ADAPTER, which is registered under the type name pbaccount.ShowUID. An empty string is
 * treated as the proto3 default: it is not written, and a decoded message without tag 1 gets an
 * empty string back. Other tags read during decoding are kept as unknown bytes. They count toward
 * equals and hashCode and are written again after the field.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class ShowUid(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "showUid"
  )
  val show_uid: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ShowUid, Nothing>(ADAPTER, unknownFields) {

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ShowUid) return false
    if (unknownFields != other.unknownFields) return false
    return show_uid == other.show_uid
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + show_uid.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>().apply {
      add("show_uid=${sanitize(show_uid)}")
    }
    // The printed prefix is ShowUID, matching the type name in ADAPTER rather than the class name
    // ShowUid.
    return result.joinToString(prefix = "ShowUID{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(show_uid: String = this.show_uid, unknownFields: ByteString = this.unknownFields): ShowUid =
      ShowUid(show_uid, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ShowUid> = object : ProtoAdapter<ShowUid>(
      FieldEncoding.LENGTH_DELIMITED, 
      ShowUid::class, 
      "type.googleapis.com/pbaccount.ShowUID", 
      Syntax.PROTO_3, 
      null, 
      "protobuf/api/account/user.proto"
    ) {
      override fun encodedSize(value: ShowUid): Int {
        var size = value.unknownFields.size
        // For show_uid "abc" this adds 5 bytes: one tag byte, one length byte and three UTF-8
        // bytes.
        if (value.show_uid != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.show_uid)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ShowUid) {
        if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_uid)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ShowUid) {
        writer.writeBytes(value.unknownFields)
        // The field is written after the unknown bytes because the reverse writer fills from the
        // end, so the result has the field first, as in the forward encode.
        if (value.show_uid != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.show_uid)
      }

      override fun decode(reader: ProtoReader): ShowUid {
        var showUid: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> showUid = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ShowUid(
          show_uid = showUid,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared, and show_uid is kept.
      override fun redact(value: ShowUid): ShowUid = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
