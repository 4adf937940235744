/*
 * Defines an immutable proto3 request holding a string sid, a start time and a fake video id, plus
 * the Wire adapter that sizes, encodes and decodes it. Each encoder path skips a field equal to
 * its default (empty string or zero). Decoding starts from those same defaults, so omitted fields
 * read back unchanged. Tags the decoder does not know are collected as raw bytes and written after
 * the known fields, so the message can pass through without losing them.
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

class FakeCallTickReq(
   @WireField(tag=1,adapter="com.squareup.wire.ProtoAdapter#STRING",label = WireField.Label.OMIT_IDENTITY,schemaIndex = 0)
    val sid: String = "",
   @WireField(tag=2,adapter="com.squareup.wire.ProtoAdapter#INT64",label = WireField.Label.OMIT_IDENTITY,jsonName = "startTime",schemaIndex = 1)
    val startTime: Long = 0,
   @WireField(tag=3,adapter="com.squareup.wire.ProtoAdapter#INT64",label = WireField.Label.OMIT_IDENTITY,jsonName = "fakeVideoId",schemaIndex = 2)
    val fakeVideoId: Long = 0,
    unknownBytes: ByteString = ByteString.EMPTY
) :Message<FakeCallTickReq, Nothing>(ADAPTER, unknownBytes){
    companion object{
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER = object:ProtoAdapter<FakeCallTickReq>(FieldEncoding.LENGTH_DELIMITED, FakeCallTickReq::class, "type.googleapis.com/api.darling.FakeCallTickReq", Syntax.PROTO_3, null, "api/fake_call.proto"){
        override fun encodedSize(value: FakeCallTickReq): Int { 
			var size = value.unknownFields.size 
			// An empty sid is omitted. For sid = "abc" this adds 5 bytes: one key byte, one length
			// byte and three UTF-8 bytes.
			if (value.sid != "")size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sid)  
			// startTime and fakeVideoId are plain INT64 varints. A value below 128 costs 2 bytes
			// including its key, and any negative value costs 11.
			if (value.startTime != 0L)size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.startTime)  
			if (value.fakeVideoId != 0L)size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.fakeVideoId) 
			return size 
		} 
        override fun encode(writer: ProtoWriter, value: FakeCallTickReq) {
			if (value.sid != "")ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid) 
			if (value.startTime != 0L)ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startTime) 
			if (value.fakeVideoId != 0L)ProtoAdapter.INT64.encodeWithTag(writer, 3, value.fakeVideoId) 
			// In the forward writer the unknown bytes go last, after the known tags.
			writer.writeBytes(value.unknownFields) 
		} 
        override fun encode(writer: ReverseProtoWriter, value: FakeCallTickReq) {
			// These are written first because the reverse writer prepends, so they end up at the
			// end of the output and the tags read 1, 2, 3 from the front.
			writer.writeBytes(value.unknownFields) 
			if (value.fakeVideoId != 0L)ProtoAdapter.INT64.encodeWithTag(writer, 3, value.fakeVideoId) 
			if (value.startTime != 0L)ProtoAdapter.INT64.encodeWithTag(writer, 2, value.startTime) 
			if (value.sid != "")ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sid) 
		} 
        override fun decode(reader: ProtoReader): FakeCallTickReq {
			var sid: String = ""
			var startTime: Long = 0L
			var fakeVideoId: Long = 0L
			// forEachTag reads until the message ends and returns the bytes of every tag handed to
			// readUnknownField. A tag that appears twice overwrites the earlier value, so the last
			// one wins.
			val unknownFields = reader.forEachTag { tag -> 
			when (tag) { 
				1 -> sid = ProtoAdapter.STRING.decode(reader) 
				2 -> startTime = ProtoAdapter.INT64.decode(reader) 
				3 -> fakeVideoId = ProtoAdapter.INT64.decode(reader) 
				else -> reader.readUnknownField(tag) 
			} 
		} 
			return FakeCallTickReq( 
				sid = sid, 
				startTime = startTime, 
				fakeVideoId = fakeVideoId, 
				unknownBytes = unknownFields 
			) 
		} 
        override fun redact(value: FakeCallTickReq): FakeCallTickReq { 
			// Known fields are kept as they are; only the preserved unknown bytes are cleared.
			return value.copy(unknownBytes=ByteString.EMPTY) 
		} 
	}

    }
    fun copy(unknownBytes: ByteString = this.unknownFields): FakeCallTickReq =
        FakeCallTickReq(sid, startTime, fakeVideoId, unknownBytes)
    override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
    override fun equals(other:Any?):Boolean{
        if (other === this) return true
        if (other !is FakeCallTickReq) return false
        // Unknown bytes are compared first, so messages that differ only in unrecognized fields
        // are unequal.
        if (unknownFields != other.unknownFields) return false
        if (sid != other.sid) return false
        if (startTime != other.startTime) return false
        if (fakeVideoId != other.fakeVideoId) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash is computed once and stored in the base class, and it is recomputed only while
        // the stored value is 0.
        var result = super.hashCode 
		if (result == 0) {
            result = unknownFields.hashCode() 
			result = result * 37 + sid.hashCode()
			result = result * 37 + startTime.hashCode()
			result = result * 37 + fakeVideoId.hashCode()
			super.hashCode = result 
		} 
		return result 
    }
    override fun toString():String{
				val result = mutableListOf<String>()
				// sid goes through sanitize before printing. The numeric fields are printed raw
				// and always appear, even when 0.
				result += "sid=${sanitize(sid)}"
			result += "start_time=$startTime"
			result += "fake_video_id=$fakeVideoId"
			return result.joinToString(prefix = "FakeCallTickReq{", separator = ", ", postfix = "}") 
    }
}
