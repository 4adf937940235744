/*
 * Holds one protobuf record of nine scalar fields and converts it to and from the protobuf wire
 * format through the companion ADAPTER, which the Message base class receives at construction.
 * Encoding follows proto3 rules: a field equal to its default (0, empty string, false) is left
 * out. So encodedSize, both encode methods and decode must agree on the same defaults and tag
 * numbers. Tags the class does not recognise are kept as unknownFields bytes, written back after
 * the known fields, and counted in equals and hashCode. Instances are immutable, and copy and
 * redact build new ones instead of using builders.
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
 * Every parameter has its proto3 default, so NobilityPrivilege() is the empty message.
 * OMIT_IDENTITY on each field means that default is never written. jsonName gives the camelCase
 * spelling used for JSON, while the Kotlin property keeps its snake_case name.
 */
class NobilityPrivilege(
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long = 0L,
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val name: String = "",
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val pic: String = "",
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "minNobilityLevel",
        schemaIndex = 3,
    )
    val min_nobility_level: Int = 0,
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "privilegeType",
        schemaIndex = 4,
    )
    val privilege_type: Int = 0,
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "wearPermission",
        schemaIndex = 5,
    )
    val wear_permission: Boolean = false,
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "wearStatus",
        schemaIndex = 6,
    )
    val wear_status: Int = 0,
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "bagId",
        schemaIndex = 7,
    )
    val bag_id: Long = 0L,
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 8,
    )
    val order: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NobilityPrivilege, Nothing>(ADAPTER, unknownFields) {
    // Keeps all nine field values and swaps only the unknown-field bytes; redact relies on this to
    // strip them.
    fun copy(unknownFields: ByteString): NobilityPrivilege = NobilityPrivilege(
            id, name, pic, min_nobility_level, privilege_type, wear_permission, wear_status,
            bag_id, order, unknownFields)

    // Always throws, so new instances must come from the constructor or copy rather than from a
    // builder.
    override fun newBuilder(): Nothing = throw AssertionError(
            "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Compares unknownFields before the declared fields, so two values with identical fields but
    // different preserved unknown tags are not equal; hashCode also mixes in unknownFields, which
    // keeps the two consistent.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NobilityPrivilege) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (pic != other.pic) return false
        if (min_nobility_level != other.min_nobility_level) return false
        if (privilege_type != other.privilege_type) return false
        if (wear_permission != other.wear_permission) return false
        if (wear_status != other.wear_status) return false
        if (bag_id != other.bag_id) return false
        if (order != other.order) return false
        return true
    }

    // Caches the hash in the base-class field, where 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call. Each step is result * 37 + next field
    // hash with Int overflow wrapping. For example, a running value of 10 followed by a field hash
    // of 3 gives 373.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + name.hashCode()
            result = result * 37 + pic.hashCode()
            result = result * 37 + min_nobility_level.hashCode()
            result = result * 37 + privilege_type.hashCode()
            result = result * 37 + wear_permission.hashCode()
            result = result * 37 + wear_status.hashCode()
            result = result * 37 + bag_id.hashCode()
            result = result * 37 + order.hashCode()
            super.hashCode = result
        }
        return result
    }

    // Prints every field, defaults included, as name=value in declaration order, so a value with
    // id = 7 starts NobilityPrivilege{id=7, and so on. String fields go through Wire's sanitize,
    // while numbers and the boolean print as they are. unknownFields are not shown.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        result += """name=${sanitize(name)}"""
        result += """pic=${sanitize(pic)}"""
        result += """min_nobility_level=$min_nobility_level"""
        result += """privilege_type=$privilege_type"""
        result += """wear_permission=$wear_permission"""
        result += """wear_status=$wear_status"""
        result += """bag_id=$bag_id"""
        result += """order=$order"""
        return result.joinToString(prefix = "NobilityPrivilege{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<NobilityPrivilege> = object : ProtoAdapter<NobilityPrivilege>(
            FieldEncoding.LENGTH_DELIMITED, 
            NobilityPrivilege::class, 
            "type.googleapis.com/api.darling.NobilityPrivilege", 
            Syntax.PROTO_3, 
            null, 
            "api/nobility.proto"
        ) {
            // Must skip exactly the fields encode skips, because this size becomes the length
            // prefix when the message is nested. Example: id = 5 alone costs 2 bytes (one tag byte
            // and one varint byte) plus the unknownFields length. A negative INT32 such as order =
            // -1 takes a 10-byte varint, or 11 bytes with its tag.
            override fun encodedSize(value: NobilityPrivilege): Int {
                var size = value.unknownFields.size
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
                if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                if (value.pic != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.pic)
                if (value.min_nobility_level != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.min_nobility_level)
                if (value.privilege_type != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.privilege_type)
                if (value.wear_permission != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.wear_permission)
                if (value.wear_status != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.wear_status)
                if (value.bag_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.bag_id)
                if (value.order != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.order)
                return size
            }

            // Writes known fields in ascending tag order and then the preserved unknown bytes. A
            // decoded and re-encoded message therefore keeps tags it did not recognise, though
            // they move after the known fields.
            override fun encode(writer: ProtoWriter, value: NobilityPrivilege) {
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.pic != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pic)
                if (value.min_nobility_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.min_nobility_level)
                if (value.privilege_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.privilege_type)
                if (value.wear_permission != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.wear_permission)
                if (value.wear_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.wear_status)
                if (value.bag_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.bag_id)
                if (value.order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.order)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end, so fields are written in
            // descending tag order with unknownFields first; the finished bytes come out in the
            // same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: NobilityPrivilege) {
                writer.writeBytes(value.unknownFields)
                if (value.order != 0) ProtoAdapter.INT32.encodeWithTag(writer, 9, value.order)
                if (value.bag_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 8, value.bag_id)
                if (value.wear_status != 0) ProtoAdapter.INT32.encodeWithTag(writer, 7, value.wear_status)
                if (value.wear_permission != false) ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.wear_permission)
                if (value.privilege_type != 0) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.privilege_type)
                if (value.min_nobility_level != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.min_nobility_level)
                if (value.pic != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pic)
                if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
            }

            // Locals start at the proto3 defaults, so any absent tag yields the default value.
            // When a tag appears more than once, the later value overwrites the earlier one.
            override fun decode(reader: ProtoReader): NobilityPrivilege {
                var id = 0L
                var name = ""
                var pic = ""
                var min_nobility_level = 0
                var privilege_type = 0
                var wear_permission = false
                var wear_status = 0
                var bag_id = 0L
                var order = 0
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> name = ProtoAdapter.STRING.decode(reader)
                        3 -> pic = ProtoAdapter.STRING.decode(reader)
                        4 -> min_nobility_level = ProtoAdapter.INT32.decode(reader)
                        5 -> privilege_type = ProtoAdapter.INT32.decode(reader)
                        6 -> wear_permission = ProtoAdapter.BOOL.decode(reader)
                        7 -> wear_status = ProtoAdapter.INT32.decode(reader)
                        8 -> bag_id = ProtoAdapter.INT64.decode(reader)
                        9 -> order = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // forEachTag returns the bytes of every tag handed to readUnknownField; these
                // become the new instance's unknownFields so that encode can write them back.
                return NobilityPrivilege(
                    id = id,
                    name = name,
                    pic = pic,
                    min_nobility_level = min_nobility_level,
                    privilege_type = privilege_type,
                    wear_permission = wear_permission,
                    wear_status = wear_status,
                    bag_id = bag_id,
                    order = order,
                    unknownFields = unknownFields
                )
            }

            // No field here is marked for redaction, so redacting keeps all nine values and only
            // clears the unknown bytes.
            override fun redact(value: NobilityPrivilege): NobilityPrivilege = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
        /**
         * Fixed serialization version for the Serializable Message base.
         */
        private const val serialVersionUID: Long = 0L
    }
}
