/*
 * Holds a proto3 response with an optional page, an optional room and a list of managed rooms, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Decoding builds an
 * instance field by field, while encoding, sizing and redaction read the properties back out.
 * Bytes with unrecognised tags are kept in unknownFields, so they survive a decode followed by a
 * re-encode, and they take part in equality and hashing.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Both nullable message fields default to null, and null means the field is absent on the wire
 * rather than present as an empty message.
 */
class MyManageRoomsRsp(
  @field:WireField(
    tag = 1,
    adapter = "com.live.darling.libs.scommon.Page#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val page: Page? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "myRoom",
    schemaIndex = 1,
  )
  val myRoom: RoomInfo2? = null,
  myManageRooms: List<RoomInfo2> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MyManageRoomsRsp, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 11,
    adapter = "com.dalrarel.biz.proto.RoomInfo#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "myManageRooms",
    schemaIndex = 2,
  )
  /**
   * Stored as an immutable copy of the constructor argument, so later changes to the list passed
   * in, such as the mutable list built in decode, do not reach this message.
   */
  val myManageRooms: List<RoomInfo2> = immutableCopyOf("my_manage_rooms", myManageRooms)

  /**
   * Always throws, so instances are made through the constructor or by decoding instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MyManageRoomsRsp) return false
    // Unknown fields are compared too, so two responses with identical known fields but different
    // unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    if (myRoom != other.myRoom) return false
    if (myManageRooms != other.myManageRooms) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and zero means not yet computed, so a message
    // whose hash really comes out as 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (page?.hashCode() ?: 0)
      result = result * 37 + (myRoom?.hashCode() ?: 0)
      result = result * 37 + myManageRooms.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null and empty fields are left out, so an empty response prints as MyManageRoomsRsp{}, and
    // labels use the proto field names.
    if (page != null) result += """page=$page"""
    if (myRoom != null) result += """my_room=$myRoom"""
    if (myManageRooms.isNotEmpty()) result += """my_manage_rooms=$myManageRooms"""
    return result.joinToString(prefix = "MyManageRoomsRsp{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MyManageRoomsRsp> = object : ProtoAdapter<MyManageRoomsRsp>(
      FieldEncoding.LENGTH_DELIMITED, 
      MyManageRoomsRsp::class, 
      "type.googleapis.com/api.darling.MyManageRoomsRsp", 
      Syntax.PROTO_3, 
      null, 
      "api/room.proto"
    ) {
      // Adds the unknown bytes to each present field's key, length prefix and body. The keys for
      // tags 10 and 11 take one byte each (80 and 90), so a single nested room of 20 bytes adds 1
      // + 1 + 20 = 22.
      override fun encodedSize(value: MyManageRoomsRsp): Int {
        var size = value.unknownFields.size
        if (value.page != null) size += Page.ADAPTER.encodedSizeWithTag(1, value.page)
        if (value.myRoom != null) size += RoomInfo2.ADAPTER.encodedSizeWithTag(10, value.myRoom)
        // The repeated adapter contributes 0 for an empty list, so no emptiness check is needed
        // here.
        size += RoomInfo2.ADAPTER.asRepeated().encodedSizeWithTag(11, value.myManageRooms)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MyManageRoomsRsp) {
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
        if (value.myRoom != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.myRoom)
        RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.myManageRooms)
        // Unknown fields go after the known ones, in their original byte form.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields are written last to first here to give the same
      // byte order as the forward encode above.
      override fun encode(writer: ReverseProtoWriter, value: MyManageRoomsRsp) {
        writer.writeBytes(value.unknownFields)
        RoomInfo2.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.myManageRooms)
        if (value.myRoom != null) RoomInfo2.ADAPTER.encodeWithTag(writer, 10, value.myRoom)
        if (value.page != null) Page.ADAPTER.encodeWithTag(writer, 1, value.page)
      }

      override fun decode(reader: ProtoReader): MyManageRoomsRsp {
        var page: Page? = null
        var myRoom: RoomInfo2? = null
        val myManageRooms = mutableListOf<RoomInfo2>()
        // forEachTag loops over every tag until the message ends and returns the bytes that
        // readUnknownField captured for tags not listed here.
        val unknownFields = reader.forEachTag { tag ->when (tag) {
          // If tag 1 or 10 appears more than once, the later value replaces the earlier one, while
          // each tag 11 entry appends one room.
          1 -> page = Page.ADAPTER.decode(reader)
          10 -> myRoom = RoomInfo2.ADAPTER.decode(reader)
          11 -> myManageRooms.add(RoomInfo2.ADAPTER.decode(reader))
          else -> reader.readUnknownField(tag)
        }
        }
        return MyManageRoomsRsp(
          page = page,
          myRoom = myRoom,
          myManageRooms = myManageRooms,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested messages and every list element through their own adapters, and drops
      // all unknown fields.
      override fun redact(value: MyManageRoomsRsp): MyManageRoomsRsp = MyManageRoomsRsp(
        page = value.page?.let(Page.ADAPTER::redact),
        myRoom = value.myRoom?.let(RoomInfo2.ADAPTER::redact),
        myManageRooms = value.myManageRooms.redactElements(RoomInfo2.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
