/*
 * Defines an immutable proto3 request carrying a room id and a seat score switch value, along with
 * the Wire adapter that turns it into bytes and back. The size function and both encoders skip any
 * field holding its default value, so a zero id or the default switch never reaches the wire.
 * Decoding starts from those same defaults and keeps unrecognized fields as raw bytes, and equals
 * and hashCode take those bytes into account.
 */
package app.proto

import com.dalrarel.biz.proto.SeatScoreSwitch
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class ChangeSeatScoreSwitchReq(
   @WireField(tag=1,adapter="com.squareup.wire.ProtoAdapter#INT64",label = WireField.Label.OMIT_IDENTITY,jsonName = "roomId",schemaIndex = 0)
    val roomId: Long = 0,
   @WireField(tag=2,adapter="com.dalrarel.biz.proto.SeatScoreSwitch#ADAPTER",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 1)
    val switch: SeatScoreSwitch = SeatScoreSwitch.SEAT_SCORE_SWITCH,
    unknownBytes: ByteString = ByteString.EMPTY
) :Message<ChangeSeatScoreSwitchReq, Nothing>(ADAPTER, unknownBytes){
    companion object{
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER = object:ProtoAdapter<ChangeSeatScoreSwitchReq>(FieldEncoding.LENGTH_DELIMITED, ChangeSeatScoreSwitchReq::class, "type.googleapis.com/api.darling.ChangeSeatScoreSwitchReq", Syntax.PROTO_3, null, "api/room.proto"){
        override fun encodedSize(value: ChangeSeatScoreSwitchReq): Int { 
			var size = value.unknownFields.size 
			// A zero id is omitted. For roomId = 5 this adds 2 bytes: one key byte for tag 1 and
			// one varint byte. A negative id takes 10 varint bytes on its own.
			if (value.roomId != 0L)size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.roomId)  
			if (value.switch != SeatScoreSwitch.SEAT_SCORE_SWITCH)size += SeatScoreSwitch.ADAPTER.encodedSizeWithTag(2, value.switch) 
			return size 
		} 
        override fun encode(writer: ProtoWriter, value: ChangeSeatScoreSwitchReq) {
			if (value.roomId != 0L)ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId) 
			if (value.switch != SeatScoreSwitch.SEAT_SCORE_SWITCH)SeatScoreSwitch.ADAPTER.encodeWithTag(writer, 2, value.switch) 
			writer.writeBytes(value.unknownFields) 
		} 
        // The reverse writer fills its buffer from the end, so the fields are written in the
        // opposite order. The output then reads tag 1, tag 2 and unknown bytes, the same as the
        // forward encoder.
        override fun encode(writer: ReverseProtoWriter, value: ChangeSeatScoreSwitchReq) {
			writer.writeBytes(value.unknownFields) 
			if (value.switch != SeatScoreSwitch.SEAT_SCORE_SWITCH)SeatScoreSwitch.ADAPTER.encodeWithTag(writer, 2, value.switch) 
			if (value.roomId != 0L)ProtoAdapter.INT64.encodeWithTag(writer, 1, value.roomId) 
		} 
        override fun decode(reader: ProtoReader): ChangeSeatScoreSwitchReq {
			var roomId: Long = 0
			var switch: SeatScoreSwitch = SeatScoreSwitch.SEAT_SCORE_SWITCH
			val unknownFields = reader.forEachTag { tag -> 
			when (tag) { 
				1 -> roomId = ProtoAdapter.INT64.decode(reader) 
				// A number with no matching enum constant does not fail the decode. It is kept as
				// an unknown varint field under tag 2, so re-encoding writes it back unchanged
				// while switch stays at its default.
				2 -> try {switch = SeatScoreSwitch.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) {reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) } 
				else -> reader.readUnknownField(tag) 
			} 
		} 
			return ChangeSeatScoreSwitchReq( 
				roomId = roomId, 
				switch = switch, 
				unknownBytes = unknownFields 
			) 
		} 
        override fun redact(value: ChangeSeatScoreSwitchReq): ChangeSeatScoreSwitchReq { 
			// Only the unknown bytes are dropped; roomId and switch are copied unchanged.
			return value.copy(unknownBytes=ByteString.EMPTY) 
		} 
	}

    }
    /**
     * Only the unknown bytes can be replaced; the known fields always come from this instance.
     */
    fun copy(unknownBytes: ByteString = this.unknownFields): ChangeSeatScoreSwitchReq =
        ChangeSeatScoreSwitchReq(roomId, switch, unknownBytes)
    /**
     * Always throws; instances come from the constructor or copy.
     */
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun equals(other:Any?):Boolean{
        if (other === this) return true
        if (other !is ChangeSeatScoreSwitchReq) return false
        // Unknown bytes count toward equality, so two requests with the same id and switch but
        // different preserved fields are unequal.
        if (unknownFields != other.unknownFields) return false
        if (roomId != other.roomId) return false
        if (switch != other.switch) return false
        return true
    }
    override fun hashCode(): Int {
        // The base class field caches the hash, and 0 means it has not been computed yet, so a
        // hash that is actually 0 is recomputed on every call.
        var result = super.hashCode 
		if (result == 0) {
            result = unknownFields.hashCode() 
			result = result * 37 + roomId.hashCode()
			result = result * 37 + switch.hashCode()
			super.hashCode = result 
		} 
		return result 
    }
    override fun toString():String{
				val result = mutableListOf<String>()
				// Both fields are printed even when they hold defaults.
				result += "room_id=$roomId"
			result += "switch=$switch"
			return result.joinToString(prefix = "ChangeSeatScoreSwitchReq{", separator = ", ", postfix = "}") 
    }
}
