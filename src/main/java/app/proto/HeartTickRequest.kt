/*
 * Describes one proto3 message of six 32-bit integers and one 64-bit integer as an immutable
 * value, together with the ProtoAdapter that sizes, writes, reads and redacts it. All encoding
 * goes through ADAPTER: encodedSize must agree byte for byte with what either encode overload
 * writes, and decode rebuilds an instance from tags in any order. Fields equal to zero are left
 * off the wire and come back as zero, so a zero field and an absent field cannot be told apart.
 * Tags the adapter does not know are kept in unknownFields and written back after the known
 * fields, so a round trip does not lose them.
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
 * Every constructor parameter defaults to zero, which matches what decode yields for a tag that
 * never appears; unknownFields holds the raw encoded bytes of unrecognised tags.
 */
class HeartTickRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isForeground",
    schemaIndex = 0,
  )
  public val is_foreground: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val interval: Int = 0,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "notifyPermission",
    schemaIndex = 2,
  )
  public val notify_permission: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "floatingPermission",
    schemaIndex = 3,
  )
  public val floating_permission: Int = 0,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cameraPermission",
    schemaIndex = 4,
  )
  public val camera_permission: Int = 0,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "micPermission",
    schemaIndex = 5,
  )
  public val mic_permission: Int = 0,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "sessionId",
    schemaIndex = 6,
  )
  public val session_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<HeartTickRequest, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so callers must build instances with the constructor, copy or decode instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Two messages are equal only when all seven fields and the retained unknown bytes match, so a
  // decoded message carrying an extra unknown tag is not equal to one built directly with the same
  // values.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HeartTickRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (is_foreground != other.is_foreground) return false
    if (interval != other.interval) return false
    if (notify_permission != other.notify_permission) return false
    if (floating_permission != other.floating_permission) return false
    if (camera_permission != other.camera_permission) return false
    if (mic_permission != other.mic_permission) return false
    if (session_id != other.session_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and zero marks it as not yet computed, so a hash that
    // really works out to zero is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the next field's hash in declaration
      // order, so reordering these lines changes every hash.
      result = result * 37 + is_foreground.hashCode()
      result = result * 37 + interval.hashCode()
      result = result * 37 + notify_permission.hashCode()
      result = result * 37 + floating_permission.hashCode()
      result = result * 37 + camera_permission.hashCode()
      result = result * 37 + mic_permission.hashCode()
      result = result * 37 + session_id.hashCode()
      // Caching is sound only because every field is a val and an instance never changes after
      // construction.
      super.hashCode = result
    }
    return result
  }

  // Lists every field, zeros included, even though zero fields are not encoded; unknownFields is
  // left out of the text.
  override fun toString(): String = buildList {
    this.add("is_foreground=${is_foreground}")
    this.add("interval=${interval}")
    this.add("notify_permission=${notify_permission}")
    this.add("floating_permission=${floating_permission}")
    this.add("camera_permission=${camera_permission}")
    this.add("mic_permission=${mic_permission}")
    this.add("session_id=${session_id}")
  }.joinToString(prefix = "HeartTickReq{", separator = ", ", postfix = "}")

  // Returns a new instance with the named fields replaced and the rest, unknownFields included,
  // carried over from this one.
  public fun copy(
    is_foreground: Int = this.is_foreground,
    interval: Int = this.interval,
    notify_permission: Int = this.notify_permission,
    floating_permission: Int = this.floating_permission,
    camera_permission: Int = this.camera_permission,
    mic_permission: Int = this.mic_permission,
    session_id: Long = this.session_id,
    unknownFields: ByteString = this.unknownFields,
  ): HeartTickRequest = HeartTickRequest(is_foreground, interval, notify_permission,
      floating_permission, camera_permission, mic_permission, session_id, unknownFields)

  public companion object {
    // Exposes ADAPTER to Java as a static field rather than through a companion getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<HeartTickRequest> = object : ProtoAdapter<HeartTickRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      HeartTickRequest::class, 
      "type.googleapis.com/api.darling.HeartTickReq", 
      Syntax.PROTO_3, 
      null, 
      "api/report.proto"
    ) {
      // Adds the tag-plus-varint size of each nonzero field to the unknown bytes. For example,
      // is_foreground = 1 costs one key byte plus one value byte, 2 in all, and session_id = 300
      // costs one key byte plus two varint bytes, 3 in all. A negative INT32 still takes ten value
      // bytes, because it is sign-extended to 64 bits.
      override fun encodedSize(`value`: HeartTickRequest): Int {
        var size = value.unknownFields.size
        if (value.is_foreground != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.is_foreground)
        if (value.interval != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.interval)
        if (value.notify_permission != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3,
            value.notify_permission)
        if (value.floating_permission != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4,
            value.floating_permission)
        if (value.camera_permission != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
            value.camera_permission)
        if (value.mic_permission != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(6,
            value.mic_permission)
        if (value.session_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(7,
            value.session_id)
        return size
      }

      // Writes nonzero fields in ascending tag order, then the unknown bytes verbatim. The skip
      // conditions must stay the same as in encodedSize, or a length prefix computed from that
      // size would not match the bytes written.
      override fun encode(writer: ProtoWriter, `value`: HeartTickRequest) {
        if (value.is_foreground != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.is_foreground)
        if (value.interval != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.interval)
        if (value.notify_permission != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.notify_permission)
        if (value.floating_permission != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.floating_permission)
        if (value.camera_permission != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.camera_permission)
        if (value.mic_permission != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.mic_permission)
        if (value.session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.session_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing the unknown bytes first and
      // then tags 7 down to 1 yields the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: HeartTickRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 7, value.session_id)
        if (value.mic_permission != 0) ProtoAdapter.INT32.encodeWithTag(writer, 6,
            value.mic_permission)
        if (value.camera_permission != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5,
            value.camera_permission)
        if (value.floating_permission != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4,
            value.floating_permission)
        if (value.notify_permission != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3,
            value.notify_permission)
        if (value.interval != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.interval)
        if (value.is_foreground != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1,
            value.is_foreground)
      }

      // No field is marked for redaction, so redaction drops only the unknown bytes and keeps all
      // seven values.
      override fun redact(`value`: HeartTickRequest): HeartTickRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )

      // The locals start at zero, so any tag missing from the input decodes as zero. If a tag
      // repeats, the last occurrence wins, because each case simply overwrites.
      override fun decode(reader: ProtoReader): HeartTickRequest {
        var is_foreground: Int = 0
        var interval: Int = 0
        var notify_permission: Int = 0
        var floating_permission: Int = 0
        var camera_permission: Int = 0
        var mic_permission: Int = 0
        var session_id: Long = 0L
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField, which is how unrecognised tags carry over into the new instance.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_foreground = ProtoAdapter.INT32.decode(reader)
            2 -> interval = ProtoAdapter.INT32.decode(reader)
            3 -> notify_permission = ProtoAdapter.INT32.decode(reader)
            4 -> floating_permission = ProtoAdapter.INT32.decode(reader)
            5 -> camera_permission = ProtoAdapter.INT32.decode(reader)
            6 -> mic_permission = ProtoAdapter.INT32.decode(reader)
            7 -> session_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HeartTickRequest(
          is_foreground = is_foreground,
          interval = interval,
          notify_permission = notify_permission,
          floating_permission = floating_permission,
          camera_permission = camera_permission,
          mic_permission = mic_permission,
          session_id = session_id,
          unknownFields = unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
