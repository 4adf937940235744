/*
 * A proto3 message carrying an app update's title, content, force flag, link, build number and
 * version, with a companion ProtoAdapter that converts it to and from wire bytes. Fields at their
 * default value ("", false, 0) are skipped when sizing and encoding, and decode restores those
 * defaults for absent tags, so a default field and a missing field cannot be told apart. Tags the
 * adapter does not recognise are kept as unknownFields, written back out on encode, and counted in
 * equality and hashing. The companion get() reads the stored instance from InitConfigManager's
 * config store under this class's name.
 */
package app.config.darling.update

import com.squareup.wire.FieldEncoding
import com.squareup.wire.internal.sanitize
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import app.global.InitConfigManager
import okio.ByteString

// 客户端版本更新配置
class AppUpdate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val content: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val force: Boolean = false,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val link: String = "",
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val buildNum: Long = 0L,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val version: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AppUpdate, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so no builder exists; derive changed instances with copy() instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown field bytes are compared too, so two messages with identical declared fields but
   * different unknown tags are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AppUpdate) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (content != other.content) return false
    if (force != other.force) return false
    if (link != other.link) return false
    if (buildNum != other.buildNum) return false
    if (version != other.version) return false
    return true
  }

  /**
   * The hash is cached in the superclass field, with 0 meaning "not computed yet"; a message whose
   * real hash is 0 is recomputed on every call. Each step folds in one field, e.g. a running value
   * of 5 and a title hash of 2 give 5 * 37 + 2 = 187.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + content.hashCode()
      result = result * 37 + force.hashCode()
      result = result * 37 + link.hashCode()
      result = result * 37 + buildNum.hashCode()
      result = result * 37 + version.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize while the boolean and long are printed raw; unknownFields
   * are left out of the text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """content=${sanitize(content)}"""
    result += """force=$force"""
    result += """link=${sanitize(link)}"""
    result += """buildNum=$buildNum"""
    result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "AppUpdate{", separator = ", ", postfix = "}")
  }

  /**
   * Every omitted argument keeps the current value, including unknownFields, so a copy still
   * re-emits unrecognised tags.
   */
  public fun copy(
    title: String = this.title,
    content: String = this.content,
    force: Boolean = this.force,
    link: String = this.link,
    buildNum: Long = this.buildNum,
    version: String = this.version,
    unknownFields: ByteString = this.unknownFields,
  ): AppUpdate = AppUpdate(
    title = title,
    content = content,
    force = force,
    link = link,
    buildNum = buildNum,
    version = version,
    unknownFields = unknownFields
  )

  public companion object {
    // Declares length-delimited encoding, proto3 syntax, the type URL and source file name; the
    // class constructor passes this adapter to Message, so every instance shares it.
    @JvmField
    public val ADAPTER: ProtoAdapter<AppUpdate> = object : ProtoAdapter<AppUpdate>(
      FieldEncoding.LENGTH_DELIMITED,
      AppUpdate::class,
      "type.googleapis.com/app.config.darling.update.AppUpdate",
      Syntax.PROTO_3,
      null,
      "app_update.proto"
    ) {
      // Must apply exactly the same skip rules as encode, or a length prefix computed from this
      // size would disagree with the bytes written. A message with all defaults and no unknown
      // fields sizes to 0.
      public override fun encodedSize(`value`: AppUpdate): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.content != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.content)
        if (value.force != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.force)
        if (value.link != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.link)
        if (value.buildNum != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.buildNum)
        if (value.version != "") size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.version)
        return size
      }

      // Writes known fields in ascending tag order, then appends the preserved unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: AppUpdate) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.force != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.force)
        if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.link)
        if (value.buildNum != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.buildNum)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds output back to front, so this mirrors the forward order (unknown
      // bytes first, tag 6 down to 1) to yield the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: AppUpdate) {
        writer.writeBytes(value.unknownFields)
        if (value.version != "") ProtoAdapter.STRING.encodeWithTag(writer, 6, value.version)
        if (value.buildNum != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.buildNum)
        if (value.link != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.link)
        if (value.force != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.force)
        if (value.content != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.content)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Locals start at proto3 defaults so absent tags decode to the same values the constructor
      // uses; forEachTag returns whatever readUnknownField collected.
      public override fun decode(reader: ProtoReader): AppUpdate {
        var title: String = ""
        var content: String = ""
        var force: Boolean = false
        var link: String = ""
        var buildNum: Long = 0L
        var version: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each read overwrites the previous one, so the last
            // occurrence wins.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> content = ProtoAdapter.STRING.decode(reader)
            3 -> force = ProtoAdapter.BOOL.decode(reader)
            4 -> link = ProtoAdapter.STRING.decode(reader)
            5 -> buildNum = ProtoAdapter.INT64.decode(reader)
            6 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AppUpdate(
          title = title,
          content = content,
          force = force,
          link = link,
          buildNum = buildNum,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped; every declared field is returned unchanged.
      public override fun redact(`value`: AppUpdate): AppUpdate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L

    // Looks up the stored config entry keyed by this class name.
    @JvmStatic
    public fun get(): AppUpdate = InitConfigManager.configManager.getValue(AppUpdate::class.java.name).valueOr(null)
  }
}
