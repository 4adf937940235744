package com.dalrarel.biz.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

public class CustomMessageContent(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomMessageContent, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError. Construct instances directly, or use copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public class NormalMatchLine(
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val greeting: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<NormalMatchLine, Nothing>(ADAPTER, unknownFields) {
    // Calling this always throws AssertionError.
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Unknown bytes count toward equality here as well.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NormalMatchLine) return false
      if (unknownFields != other.unknownFields) return false
      if (greeting != other.greeting) return false
      return true
    }

    // 0 in super.hashCode marks the hash as not yet cached.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + greeting.hashCode()
        super.hashCode = result
      }
      return result
    }

    public override fun toString(): String =
        "NormalMatchLine{${arrayListOf("greeting=${sanitize(greeting)}").joinToString(", ")}}"

    public fun copy(unknownFields: ByteString = this.unknownFields): NormalMatchLine =
        NormalMatchLine(
      greeting = greeting,
      unknownFields = unknownFields,
    )

    public companion object {
      private const val serialVersionUID: Long = 0L

      // The type URL and the proto path identify this message when it is packed into Any or looked
      // up by schema. Changing them breaks that lookup for existing data.
      @JvmField
      public val ADAPTER: ProtoAdapter<NormalMatchLine> = object :
          ProtoAdapter<NormalMatchLine>(
        FieldEncoding.LENGTH_DELIMITED, 
        NormalMatchLine::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.NormalMatchLine", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        // greeting "" adds nothing. For example, "hi" adds 1 key byte + 1 length byte + 2 = 4
        // bytes.
        public override fun encodedSize(value: NormalMatchLine): Int {
          var size = value.unknownFields.size
          if (value.greeting != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.greeting)
          return size
        }

        public override fun encode(writer: ProtoWriter, value: NormalMatchLine) {
          if (value.greeting != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.greeting)
          writer.writeBytes(value.unknownFields)
        }

        // unknownFields is written first because the reverse writer prepends, which leaves it
        // after tag 2 in the output.
        public override fun encode(writer: ReverseProtoWriter, value: NormalMatchLine) {
          writer.writeBytes(value.unknownFields)
          if (value.greeting != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.greeting)
        }

        // A missing tag 2 yields "". If tag 2 repeats, the last one wins. Other tags are preserved
        // in unknownFields.
        public override fun decode(reader: ProtoReader): NormalMatchLine {
          var greeting: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              2 -> greeting = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NormalMatchLine(
            greeting = greeting,
            unknownFields = unknownFields
          )
        }

        // Redaction clears only unknownFields. greeting is kept.
        public override fun redact(value: NormalMatchLine): NormalMatchLine = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public class ShareRoom(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "roomId",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    public val room_id: Long = 0L,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val cover: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2,
    )
    public val name: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      jsonName = "ownerUid",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 3,
    )
    public val owner_uid: Long = 0L,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "ownerNick",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 4,
    )
    public val owner_nick: String = "",
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "inviteToken",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 5,
    )
    public val invite_token: String = "",
    @field:WireField(
      tag = 7,
      adapter = "com.dalrarel.biz.proto.RoomType#ADAPTER",
      jsonName = "roomType",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 6,
    )
    public val room_type: RoomType = RoomType.ROOM_TYPE_NONE,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "gameCode",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 7,
    )
    public val game_code: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ShareRoom, Nothing>(ADAPTER, unknownFields) {
    public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // unknownFields takes part in equality, so two messages with equal fields but different
    // unrecognised bytes are not equal.
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ShareRoom) return false
      if (unknownFields != other.unknownFields) return false
      if (room_id != other.room_id) return false
      if (cover != other.cover) return false
      if (name != other.name) return false
      if (owner_uid != other.owner_uid) return false
      if (owner_nick != other.owner_nick) return false
      if (invite_token != other.invite_token) return false
      if (room_type != other.room_type) return false
      if (game_code != other.game_code) return false
      return true
    }

    // The hash is cached in super.hashCode, with 0 meaning not yet computed. A hash that really is
    // 0 is recomputed on every call, which stays correct.
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + room_id.hashCode()
        result = result * 37 + cover.hashCode()
        result = result * 37 + name.hashCode()
        result = result * 37 + owner_uid.hashCode()
        result = result * 37 + owner_nick.hashCode()
        result = result * 37 + invite_token.hashCode()
        result = result * 37 + room_type.hashCode()
        result = result * 37 + game_code.hashCode()
        super.hashCode = result
      }
      return result
    }

    // String fields go through sanitize. The numbers and room_type are printed as they are.
    public override fun toString(): String =
        "ShareRoom{${arrayListOf("room_id=$room_id", "cover=${sanitize(cover)}",
        "name=${sanitize(name)}", "owner_uid=$owner_uid", "owner_nick=${sanitize(owner_nick)}",
        "invite_token=${sanitize(invite_token)}", "room_type=$room_type",
        "game_code=${sanitize(game_code)}").joinToString(", ")}}"

    // Only unknownFields can be replaced here. To change any field, build a new ShareRoom.
    public fun copy(
      unknownFields: ByteString = this.unknownFields,
    ): ShareRoom = ShareRoom(
      room_id = room_id,
      cover = cover,
      name = name,
      owner_uid = owner_uid,
      owner_nick = owner_nick,
      invite_token = invite_token,
      room_type = room_type,
      game_code = game_code,
      unknownFields = unknownFields,
    )

    public companion object {
      private const val serialVersionUID: Long = 0L

      // The adapter uses LENGTH_DELIMITED because the message is nested in a parent as a
      // length-prefixed field.
      @JvmField
      public val ADAPTER: ProtoAdapter<ShareRoom> = object : ProtoAdapter<ShareRoom>(
        FieldEncoding.LENGTH_DELIMITED, 
        ShareRoom::class, 
        "type.googleapis.com/api.darling.CustomMessageContent.ShareRoom", 
        PROTO_3, 
        null, 
        "api/message.proto"
      ) {
        // This must skip exactly the fields that encode skips. A mismatch gives a wrong length
        // prefix when this message is nested. For example, name "abc" costs 1 key byte + 1 length
        // byte + 3 = 5 bytes, and room_id 300 costs 1 key byte + 2 varint bytes = 3.
        public override fun encodedSize(value: ShareRoom): Int {
          var size = value.unknownFields.size
          // INT64 is a plain varint, so a negative room_id or owner_uid takes the full 10 bytes
          // plus the key.
          if (value.room_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.room_id)
          if (value.cover != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.cover)
          if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.name)
          if (value.owner_uid != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.owner_uid)
          if (value.owner_nick != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.owner_nick)
          if (value.invite_token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.invite_token)
          if (value.room_type != RoomType.ROOM_TYPE_NONE) size += RoomType.ADAPTER.encodedSizeWithTag(7, value.room_type)
          if (value.game_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.game_code)
          return size
        }

        // Fields at their proto3 default (0, "", ROOM_TYPE_NONE) are never written, so a reader
        // cannot tell a default from an absent field.
        public override fun encode(writer: ProtoWriter, value: ShareRoom) {
          if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
          if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
          if (value.owner_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.owner_uid)
          if (value.owner_nick != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.owner_nick)
          if (value.invite_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.invite_token)
          if (value.room_type != RoomType.ROOM_TYPE_NONE) RoomType.ADAPTER.encodeWithTag(writer, 7,
              value.room_type)
          if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.game_code)
          writer.writeBytes(value.unknownFields)
        }

        // The reverse writer fills its buffer from the end, so unknown fields go first and tags
        // descend from 8 to 1. The finished bytes then match the forward encoder: tags 1 to 8
        // ascending, then unknown fields. Keep this order mirrored whenever a field is added.
        public override fun encode(writer: ReverseProtoWriter, value: ShareRoom) {
          writer.writeBytes(value.unknownFields)
          if (value.game_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 8, value.game_code)
          if (value.room_type != RoomType.ROOM_TYPE_NONE) RoomType.ADAPTER.encodeWithTag(writer, 7,
              value.room_type)
          if (value.invite_token != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
              value.invite_token)
          if (value.owner_nick != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.owner_nick)
          if (value.owner_uid != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4, value.owner_uid)
          if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.name)
          if (value.cover != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.cover)
          if (value.room_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.room_id)
        }

        // Absent tags leave the defaults in place. A repeated tag overwrites, so the last
        // occurrence wins. Any other tag is kept byte-for-byte in unknownFields and written back
        // out on encode.
        public override fun decode(reader: ProtoReader): ShareRoom {
          var room_id: Long = 0L
          var cover: String = ""
          var name: String = ""
          var owner_uid: Long = 0L
          var owner_nick: String = ""
          var invite_token: String = ""
          var room_type: RoomType = RoomType.ROOM_TYPE_NONE
          var game_code: String = ""
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> room_id = ProtoAdapter.INT64.decode(reader)
              2 -> cover = ProtoAdapter.STRING.decode(reader)
              3 -> name = ProtoAdapter.STRING.decode(reader)
              4 -> owner_uid = ProtoAdapter.INT64.decode(reader)
              5 -> owner_nick = ProtoAdapter.STRING.decode(reader)
              6 -> invite_token = ProtoAdapter.STRING.decode(reader)
              // If this throws, room_type keeps whatever it held before: ROOM_TYPE_NONE, or an
              // earlier valid value for tag 7.
              7 -> try {
                room_type = RoomType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // Unrecognised enum values are kept as unknown varint fields.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              8 -> game_code = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ShareRoom(
            room_id = room_id,
            cover = cover,
            name = name,
            owner_uid = owner_uid,
            owner_nick = owner_nick,
            invite_token = invite_token,
            room_type = room_type,
            game_code = game_code,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are dropped. invite_token and every other field survive redaction
        // unchanged.
        public override fun redact(value: ShareRoom): ShareRoom = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<CustomMessageContent> = object :
        ProtoAdapter<CustomMessageContent>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomMessageContent::class, 
      "type.googleapis.com/api.darling.CustomMessageContent", 
      PROTO_3, 
      null, 
      "api/message.proto"
    ) {
      // The size is just the retained unknown bytes, because there is nothing else to write.
      public override fun encodedSize(value: CustomMessageContent): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CustomMessageContent) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CustomMessageContent) {
        writer.writeBytes(value.unknownFields)
      }

      // This message declares no fields of its own, so every tag, including nested payloads, is
      // kept as unknown bytes and re-emitted unchanged on encode.
      public override fun decode(reader: ProtoReader): CustomMessageContent {
        val unknownFields = reader.forEachTag { tag ->
          reader.readUnknownField(tag)
        }
        return CustomMessageContent(
          unknownFields = unknownFields
        )
      }

      // Redaction drops every retained byte, so the result always encodes to an empty message.
      public override fun redact(value: CustomMessageContent): CustomMessageContent =
          CustomMessageContent(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
