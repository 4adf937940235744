/*
 * Holds a request message whose only known field is an optional page, and converts it to and from
 * protobuf bytes through the companion ADAPTER. Every method here branches only on whether page is
 * null. With no page and no unknown bytes, the message encodes to zero bytes and decodes back to
 * an equal instance. Tags other than 1 are kept in unknownFields and written back on encode.
 */
package app.proto

import com.live.darling.libs.scommon.Page
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class MyManageRoomsReq(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY
  )
  val page: Page? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MyManageRoomsReq, Nothing>(ADAPTER, unknownFields) {


  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when both the unknown bytes and page match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MyManageRoomsReq) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  /**
   * Returns the value cached in the inherited hashCode field unless that value is 0; in that case
   * it recomputes the hash from unknownFields and page.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * With page null this returns just MyManageRoomsReq{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (page != null) result += """page=$page"""
    return result.joinToString(prefix = "MyManageRoomsReq{", separator = ", ", postfix = "}")
  }

  public fun copy(page: Page? = this.page, unknownFields: ByteString = this.unknownFields):
      MyManageRoomsReq = MyManageRoomsReq(page, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MyManageRoomsReq> = object : ProtoAdapter<MyManageRoomsReq>(
      FieldEncoding.LENGTH_DELIMITED, 
      MyManageRoomsReq::class, 
      "type.googleapis.com/api.darling.MyManageRoomsReq", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Page is length-delimited, so its share of the size covers the key byte, a length prefix
      // and the page's own bytes.
      public override fun encodedSize(`value`: MyManageRoomsReq): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: MyManageRoomsReq): Unit {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      // With only one known field, order matters only relative to the unknown bytes, which are
      // written first so that they land last.
      public override fun encode(writer: ReverseProtoWriter, `value`: MyManageRoomsReq): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): MyManageRoomsReq {
        var page: Page? = null
        // A repeated tag 1 replaces the earlier page rather than merging with it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = Page.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MyManageRoomsReq(
          page = page,
          unknownFields = unknownFields
        )
      }

      // Redacts page through its own adapter and drops all unknown bytes.
      public override fun redact(`value`: MyManageRoomsReq): MyManageRoomsReq = value.copy(
        page = value.page?.let(Page.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
