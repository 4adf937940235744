/*
 * Holds a proto3 response of nine scalar fields (six flags, three strings and one int) and turns
 * it into protobuf bytes and back through the companion ADAPTER. Every field omits its identity
 * value: false, "" or 0 is never written, and a missing tag decodes to that same default, so a
 * sent default cannot be told apart from an absent field. encodedSize, both encode methods and
 * decode must agree on tags 1 to 9 and their adapters. Unrecognized tags are kept in unknownFields
 * and written back out, so they survive a decode and re-encode. Instances are immutable, and copy
 * is the way to derive a changed one.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Each constructor parameter defaults to the proto3 identity value that the adapter skips, so
 * GetDataCenterInfoResp() encodes to zero bytes when unknownFields is empty.
 */
public class GetDataCenterInfoResp(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "isOpen",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val isOpen: Boolean = false,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deepLink",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val deepLink: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val type: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "openGoldAgency",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val openGoldAgency: Boolean = false,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "openGoldAgencyCenter",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  public val openGoldAgencyCenter: Boolean = false,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "goldAgencyUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  public val goldAgencyUrl: String = "",
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "goldAgencyCenterUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  public val goldAgencyCenterUrl: String = "",
  /**
   * 是否开启主播认证
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "openAnchorCertificate",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val openAnchorCertificate: Boolean = false,
  /**
   * 是否开启个人直播间
   */
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    jsonName = "openLiveRoom",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  public val openLiveRoom: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDataCenterInfoResp, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so instances can only be made through the constructor, copy or ADAPTER.decode.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // unknownFields takes part in equality, so two messages with the same nine values but different
  // unrecognized tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDataCenterInfoResp) return false
    if (unknownFields != other.unknownFields) return false
    if (isOpen != other.isOpen) return false
    if (deepLink != other.deepLink) return false
    if (type != other.type) return false
    if (openGoldAgency != other.openGoldAgency) return false
    if (openGoldAgencyCenter != other.openGoldAgencyCenter) return false
    if (goldAgencyUrl != other.goldAgencyUrl) return false
    if (goldAgencyCenterUrl != other.goldAgencyCenterUrl) return false
    if (openAnchorCertificate != other.openAnchorCertificate) return false
    if (openLiveRoom != other.openLiveRoom) return false
    return true
  }

  // The result is cached in the inherited hashCode property, with 0 meaning not yet computed; a
  // message whose real hash comes out as 0 is recomputed on every call.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + isOpen.hashCode()
      result = result * 37 + deepLink.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + openGoldAgency.hashCode()
      result = result * 37 + openGoldAgencyCenter.hashCode()
      result = result * 37 + goldAgencyUrl.hashCode()
      result = result * 37 + goldAgencyCenterUrl.hashCode()
      result = result * 37 + openAnchorCertificate.hashCode()
      result = result * 37 + openLiveRoom.hashCode()
      hashCode = result
    }
    return result
  }

  // All nine fields are printed even at their defaults, the three strings pass through sanitize,
  // and unknownFields is left out.
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_open=$isOpen"""
    result += """deep_link=${sanitize(deepLink)}"""
    result += """type=$type"""
    result += """open_gold_agency=$openGoldAgency"""
    result += """open_gold_agency_center=$openGoldAgencyCenter"""
    result += """gold_agency_url=${sanitize(goldAgencyUrl)}"""
    result += """gold_agency_center_url=${sanitize(goldAgencyCenterUrl)}"""
    result += """open_anchor_certificate=$openAnchorCertificate"""
    result += """open_live_room=$openLiveRoom"""
    return result.joinToString(prefix = "GetDataCenterInfoResp{", separator = ", ", postfix = "}")
  }

  // unknownFields defaults to the current value too, so a copy keeps any unrecognized tags unless
  // they are passed in explicitly.
  public fun copy(
    isOpen: Boolean = this.isOpen,
    deepLink: String = this.deepLink,
    type: Int = this.type,
    openGoldAgency: Boolean = this.openGoldAgency,
    openGoldAgencyCenter: Boolean = this.openGoldAgencyCenter,
    goldAgencyUrl: String = this.goldAgencyUrl,
    goldAgencyCenterUrl: String = this.goldAgencyCenterUrl,
    openAnchorCertificate: Boolean = this.openAnchorCertificate,
    openLiveRoom: Boolean = this.openLiveRoom,
    unknownFields: ByteString = this.unknownFields,
  ): GetDataCenterInfoResp = GetDataCenterInfoResp(isOpen, deepLink, type, openGoldAgency,
      openGoldAgencyCenter, goldAgencyUrl, goldAgencyCenterUrl, openAnchorCertificate, openLiveRoom,
      unknownFields)

  public companion object {
    // The adapter is length-delimited and proto3, so it can be nested in other messages, and its
    // methods only read the message they are given.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDataCenterInfoResp> = object :
        ProtoAdapter<GetDataCenterInfoResp>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDataCenterInfoResp::class, 
      "type.googleapis.com/api.darling.GetDataCenterInfoResp", 
      Syntax.PROTO_3, 
      null, 
      "api/biz_user.proto"
    ) {
      // Must return exactly the byte count that encode writes, because writers use it to size
      // length prefixes. For example, with only isOpen = true and empty unknownFields, the result
      // is one key byte plus one value byte, which is 2.
      override fun encodedSize(value: GetDataCenterInfoResp): Int {
        var size = value.unknownFields.size
        if (value.isOpen != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.isOpen)
        if (value.deepLink != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deepLink)
        // A negative type is sign-extended to a 10-byte varint, so type = -1 costs 11 bytes with
        // its key.
        if (value.type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.type)
        if (value.openGoldAgency != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(4,
            value.openGoldAgency)
        if (value.openGoldAgencyCenter != false)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.openGoldAgencyCenter)
        if (value.goldAgencyUrl != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6,
            value.goldAgencyUrl)
        if (value.goldAgencyCenterUrl != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(7, value.goldAgencyCenterUrl)
        if (value.openAnchorCertificate != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(8, value.openAnchorCertificate)
        if (value.openLiveRoom != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(9,
            value.openLiveRoom)
        return size
      }

      // Writes known fields in ascending tag order, then appends the raw unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: GetDataCenterInfoResp) {
        if (value.isOpen != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isOpen)
        if (value.deepLink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deepLink)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
        if (value.openGoldAgency != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.openGoldAgency)
        if (value.openGoldAgencyCenter != false)
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.openGoldAgencyCenter)
        if (value.goldAgencyUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.goldAgencyUrl)
        if (value.goldAgencyCenterUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.goldAgencyCenterUrl)
        if (value.openAnchorCertificate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.openAnchorCertificate)
        if (value.openLiveRoom != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.openLiveRoom)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the steps run backward: unknown
      // bytes first, then tags 9 down to 1. The finished bytes then match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetDataCenterInfoResp) {
        writer.writeBytes(value.unknownFields)
        if (value.openLiveRoom != false) ProtoAdapter.BOOL.encodeWithTag(writer, 9,
            value.openLiveRoom)
        if (value.openAnchorCertificate != false) ProtoAdapter.BOOL.encodeWithTag(writer, 8,
            value.openAnchorCertificate)
        if (value.goldAgencyCenterUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 7,
            value.goldAgencyCenterUrl)
        if (value.goldAgencyUrl != "") ProtoAdapter.STRING.encodeWithTag(writer, 6,
            value.goldAgencyUrl)
        if (value.openGoldAgencyCenter != false) ProtoAdapter.BOOL.encodeWithTag(writer, 5,
            value.openGoldAgencyCenter)
        if (value.openGoldAgency != false) ProtoAdapter.BOOL.encodeWithTag(writer, 4,
            value.openGoldAgency)
        if (value.type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.type)
        if (value.deepLink != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deepLink)
        if (value.isOpen != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.isOpen)
      }

      // Each local starts at the default that encode skips, so any tag missing from the input
      // leaves that default in place.
      override fun decode(reader: ProtoReader): GetDataCenterInfoResp {
        var isOpen: Boolean = false
        var deepLink: String = ""
        var type: Int = 0
        var openGoldAgency: Boolean = false
        var openGoldAgencyCenter: Boolean = false
        var goldAgencyUrl: String = ""
        var goldAgencyCenterUrl: String = ""
        var openAnchorCertificate: Boolean = false
        var openLiveRoom: Boolean = false
        // forEachTag calls the block once per field in the input and returns the bytes gathered by
        // readUnknownField. If a known tag appears twice, the later assignment wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> isOpen = ProtoAdapter.BOOL.decode(reader)
            2 -> deepLink = ProtoAdapter.STRING.decode(reader)
            3 -> type = ProtoAdapter.INT32.decode(reader)
            4 -> openGoldAgency = ProtoAdapter.BOOL.decode(reader)
            5 -> openGoldAgencyCenter = ProtoAdapter.BOOL.decode(reader)
            6 -> goldAgencyUrl = ProtoAdapter.STRING.decode(reader)
            7 -> goldAgencyCenterUrl = ProtoAdapter.STRING.decode(reader)
            8 -> openAnchorCertificate = ProtoAdapter.BOOL.decode(reader)
            9 -> openLiveRoom = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDataCenterInfoResp(
          isOpen = isOpen,
          deepLink = deepLink,
          type = type,
          openGoldAgency = openGoldAgency,
          openGoldAgencyCenter = openGoldAgencyCenter,
          goldAgencyUrl = goldAgencyUrl,
          goldAgencyCenterUrl = goldAgencyCenterUrl,
          openAnchorCertificate = openAnchorCertificate,
          openLiveRoom = openLiveRoom,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields is dropped. No field here is marked redacted, so all nine values,
      // including the URL strings, stay in the result.
      override fun redact(value: GetDataCenterInfoResp): GetDataCenterInfoResp = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
