/*
 * Defines two proto3 messages: a HomeAction holding one optional Asset, a string-keyed map of
 * Assets and a numeric id, and the nested Asset with two text fields and two optional AssetInfo2
 * parts. Each class's companion ADAPTER turns instances into bytes and back. encodedSize, the
 * forward encode and the reverse encode must agree field by field. decode rebuilds an instance
 * through the public constructor, and redact returns a copy with nested messages redacted and
 * unknown fields dropped. Fields left at their proto3 default (empty string, zero, null, empty
 * map) are never written, so they decode back to the same default.
 */
package privilege

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Unknown fields are kept, so tags this schema does not know survive a decode/encode round trip;
 * equals and hashCode also take them into account.
 */
class HomeAction constructor(
   @field:WireField(
      tag = 1,
      adapter = "com.live.darling.libs.api.privilege.v2.HomeAction${'$'}Asset#ADAPTER",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0
   )
   val asset: HomeAction.Asset? = null,
   assets: Map<String, Asset>,
   id: Long,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<HomeAction, Nothing>(HomeAction.ADAPTER, unknownFields) {
   @field:WireField(
      tag = 2,
      keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
      adapter = "com.live.darling.libs.api.privilege.v2.HomeAction${'$'}Asset#ADAPTER",
      schemaIndex = 1
   )
   val assets: Map<String, Asset>

   @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT64",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 2
   )
   val id: Long

   constructor() : this(null, emptyMap(), 0L, ByteString.EMPTY) {
   }

   init {
      // immutableCopyOf stores a read-only copy of the caller's map, so later changes to that map,
      // such as the mutable map built in decode, do not reach this message.
      this.assets = immutableCopyOf("assets", assets)
      this.id = id
   }

   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is HomeAction) return false
      // Messages whose known fields match but whose preserved unknown bytes differ are not equal.
      if (unknownFields != other.unknownFields) return false
      if (asset != other.asset) return false
      if (assets != other.assets) return false
      if (id != other.id) return false
      return true
   }

   override fun hashCode(): Int {
      // hashCode is a cached field on Message where 0 means not yet computed; a message whose real
      // hash is 0 is simply recomputed on each call.
      var result = hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + (asset?.hashCode() ?: 0)
         result = result * 37 + assets.hashCode()
         result = result * 37 + id.hashCode()
         hashCode = result
      }
      return result
   }

   /**
    * Only copy creates modified instances; calling newBuilder always throws.
    */
   override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

   override fun toString(): String {
      val result = mutableListOf<String>()
      // Null asset and an empty map are left out of the text, while id is always printed, even
      // when it is 0.
      if (asset != null) result += """asset=$asset"""
      if (assets.isNotEmpty()) result += """assets=$assets"""
      result += """id=$id"""
      return result.joinToString(prefix = "HomeAction{", separator = ", ", postfix = "}")
   }

   fun copy(
      asset: Asset? = this.asset,
      assets: Map<String, Asset> = this.assets,
      id: Long = this.id,
      unknownFields: ByteString = this.unknownFields
   ): HomeAction {
      // copy builds a fresh instance, so the map is copied again in init and the cached hash
      // starts over at 0.
      return HomeAction(asset, assets, id, unknownFields)
   }

   class Asset constructor(
      @field:WireField(
         tag = 1,
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         label = WireField.Label.OMIT_IDENTITY,
         schemaIndex = 0
      )
      val name: String = "",
      @field:WireField(
         tag = 2,
         adapter = "com.squareup.wire.ProtoAdapter#STRING",
         label = WireField.Label.OMIT_IDENTITY,
         schemaIndex = 1
      )
      val brief: String = "",
      @field:WireField(
         tag = 10,
         adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
         label = WireField.Label.OMIT_IDENTITY,
         schemaIndex = 2
      )
      val image: AssetInfo2? = null,
      @field:WireField(
         tag = 11,
         adapter = "com.live.darling.libs.api.privilege.v2.AssetInfo#ADAPTER",
         label = WireField.Label.OMIT_IDENTITY,
         schemaIndex = 3
      )
      val animation: AssetInfo2? = null,
      unknownFields: ByteString = ByteString.EMPTY
   ) : Message<Asset, Nothing>(Asset.ADAPTER, unknownFields) {
      override fun equals(other: Any?): Boolean {
         if (other === this) return true
         if (other !is Asset) return false
         if (unknownFields != other.unknownFields) return false
         if (name != other.name) return false
         if (brief != other.brief) return false
         if (image != other.image) return false
         if (animation != other.animation) return false
         return true
      }

      override fun hashCode(): Int {
         var result = hashCode
         if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + brief.hashCode()
            result = result * 37 + (image?.hashCode() ?: 0)
            result = result * 37 + (animation?.hashCode() ?: 0)
            hashCode = result
         }
         return result
      }

      override fun newBuilder(): Nothing = throw
         AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

      /**
       * name and brief are always printed, even when empty, and pass through sanitize first; the
       * two AssetInfo2 parts appear only when set.
       */
      override fun toString(): String {
         val result = mutableListOf<String>()
         result += """name=${sanitize(name)}"""
         result += """brief=${sanitize(brief)}"""
         if (image != null) result += """image=$image"""
         if (animation != null) result += """animation=$animation"""
         return result.joinToString(prefix = "Asset{", separator = ", ", postfix = "}")
      }

      fun copy(
         name: String = this.name,
         brief: String = this.brief,
         image: AssetInfo2? = this.image,
         animation: AssetInfo2? = this.animation,
         unknownFields: ByteString = this.unknownFields
      ): Asset {
         return Asset(name, brief, image, animation, unknownFields)
      }

      companion object {
         private const val serialVersionUID: Long = 0L

         @JvmField
         val ADAPTER: ProtoAdapter<Asset> =
            object : ProtoAdapter<Asset>(
               FieldEncoding.LENGTH_DELIMITED,
               Asset::class,
               "type.googleapis.com/api.privilege.v2.HomeAction.Asset",
               PROTO_3,
               null,
               "protobuf/api/privilege/v2/privilege.proto"
            ) {
               override fun encodedSize(`value`: Asset): Int {
                  var size = value.unknownFields.size
                  // Size of a set string is one tag byte, a length varint and the UTF-8 bytes; for
                  // example, name "ab" adds 1 + 1 + 2 = 4 bytes.
                  if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
                  if (value.brief != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.brief)
                  if (value.image != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(10, value.image)
                  if (value.animation != null) size += AssetInfo2.ADAPTER.encodedSizeWithTag(11, value.animation)
                  return size
               }

               override fun encode(writer: ProtoWriter, `value`: Asset) {
                  if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
                  if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                  if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
                  if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
                  // Unknown fields go after the known ones, which is the order decode reads them
                  // back.
                  writer.writeBytes(value.unknownFields)
               }

               // ReverseProtoWriter fills its buffer from the end, so fields are written in the
               // opposite order. Unknown fields first and name last yield the same byte order as
               // the forward encode.
               override fun encode(writer: ReverseProtoWriter, `value`: Asset) {
                  writer.writeBytes(value.unknownFields)
                  if (value.animation != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 11, value.animation)
                  if (value.image != null) AssetInfo2.ADAPTER.encodeWithTag(writer, 10, value.image)
                  if (value.brief != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.brief)
                  if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
               }

               override fun decode(reader: ProtoReader): Asset {
                  // Each local starts at the proto3 default, so a tag missing from the input
                  // leaves that field empty or null.
                  var name: String = ""
                  var image: AssetInfo2? = null
                  var animation: AssetInfo2? = null
                  var brief: String = ""
                  // forEachTag calls the block once per field on the wire and returns the bytes
                  // collected by readUnknownField; if a tag repeats, the last value read replaces
                  // the earlier ones.
                  val unknownFields = reader.forEachTag { tag ->
                     when (tag) {
                        1 -> name = ProtoAdapter.STRING.decode(reader)
                        2 -> brief = ProtoAdapter.STRING.decode(reader)
                        10 -> image = AssetInfo2.ADAPTER.decode(reader)
                        11 -> animation = AssetInfo2.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                     }
                  }
                  return Asset(
                     name = name,
                     brief = brief,
                     image = image,
                     animation = animation,
                     unknownFields = unknownFields
                  )
               }

               // Only the nested AssetInfo2 parts are passed through their own redact; name and
               // brief are kept as they are.
               override fun redact(`value`: Asset): Asset = value.copy(
                  image = value.image?.let(AssetInfo2.ADAPTER::redact),
                  animation = value.animation?.let(AssetInfo2.ADAPTER::redact),
                  unknownFields = ByteString.EMPTY
               )
            }
      }
   }

   companion object {
      private const val serialVersionUID: Long = 0L

      @JvmField
      val ADAPTER: ProtoAdapter<HomeAction> = object : ProtoAdapter<HomeAction>(
         FieldEncoding.LENGTH_DELIMITED,
         HomeAction::class,
         "type.googleapis.com/api.privilege.v2.HomeAction",
         PROTO_3,
         null,
         "protobuf/api/privilege/v2/privilege.proto"
      ) {
         // Built lazily on first use; the field is then shared by encodedSize, both encode methods
         // and decode of this adapter.
         private val mapAdapter: ProtoAdapter<Map<String, HomeAction.Asset>> by lazy {
            newMapAdapter(ProtoAdapter.STRING, HomeAction.Asset.ADAPTER)
         }

         override fun encodedSize(`value`: HomeAction): Int {
            var size = value.unknownFields.size
            if (value.asset != null) size += HomeAction.Asset.ADAPTER.encodedSizeWithTag(1, value.asset)
            // The map adapter writes one tagged entry per key/value pair, so an empty map adds
            // nothing and needs no guard like the other fields.
            size += mapAdapter.encodedSizeWithTag(2, value.assets)
            // INT64 is a plain varint; id 5 costs 1 + 1 = 2 bytes, while any negative id, such as
            // -1, takes the full 10-byte varint, so 11 bytes.
            if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.id)
            return size
         }

         override fun encode(writer: ProtoWriter, `value`: HomeAction) {
            if (value.asset != null) HomeAction.Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
            mapAdapter.encodeWithTag(writer, 2, value.assets)
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
            writer.writeBytes(value.unknownFields)
         }

         override fun encode(writer: ReverseProtoWriter, `value`: HomeAction) {
            writer.writeBytes(value.unknownFields)
            // Mirrors the forward encode in reverse: unknown fields, then id, map and asset, so
            // the finished bytes come out in tag order 1, 2, 3.
            if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.id)
            mapAdapter.encodeWithTag(writer, 2, value.assets)
            if (value.asset != null) HomeAction.Asset.ADAPTER.encodeWithTag(writer, 1, value.asset)
         }

         override fun decode(reader: ProtoReader): HomeAction {
            var asset: HomeAction.Asset? = null
            // Each map entry on the wire arrives as its own tag 2 record; putAll merges the
            // one-entry maps, and a repeated key keeps the value read last.
            val assets = mutableMapOf<String, HomeAction.Asset>()
            var id: Long = 0L
            val unknownFields = reader.forEachTag { tag ->
               when (tag) {
                  // A repeated tag 1 replaces the earlier Asset outright and does not merge the
                  // two.
                  1 -> asset = HomeAction.Asset.ADAPTER.decode(reader)
                  2 -> assets.putAll(mapAdapter.decode(reader))
                  3 -> id = ProtoAdapter.INT64.decode(reader)
                  else -> reader.readUnknownField(tag)
               }
            }
            return HomeAction(
               asset = asset,
               assets = assets,
               id = id,
               unknownFields = unknownFields
            )
         }

         // The single asset and every map value are redacted through the Asset adapter, the id is
         // kept, and the unknown bytes are cleared, since their contents cannot be checked.
         override fun redact(`value`: HomeAction): HomeAction = value.copy(
            asset = value.asset?.let(HomeAction.Asset.ADAPTER::redact),
            assets = value.assets.redactElements(HomeAction.Asset.ADAPTER),
            unknownFields = ByteString.EMPTY
         )
      }
   }
}
