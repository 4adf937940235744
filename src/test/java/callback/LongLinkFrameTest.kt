/*
 * Builds long-link frames by hand and feeds them to PushMessageCodec.onMessage to check the
 * routing. A response frame must reach the LoadCallback stored in PushGlobals.pendingRequests
 * under its seqid. A notify frame must reach PushGlobals.pushListener. Both are shared globals, so
 * they are set before any frame is sent.
 */
package callback

import app.net.PersistentConnectionInfo
import app.net.PushListener
import app.net.PushMessage
import app.net.Response2
import com.live.darling.libs.scommon.Result
import com.live.darling.libs.scommon.RspNotifyControl
import com.live.darling.libs.scommon.RspNotifyType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A long-link frame reaches the request waiting for its seqid, a push frame the push listener. */
@RunWith(RobolectricTestRunner::class)
class LongLinkFrameTest {

    /**
     * The layout is one zero byte, a little-endian Int holding the encoded control's size, the
     * control bytes, then the body. For example, a 10-byte control and a 2-byte body give 5 + 10 +
     * 2 = 17 bytes.
     */
    private fun frame(control: RspNotifyControl, body: ByteArray): ByteArray {
        val c = control.encode()
        return ByteBuffer.allocate(5 + c.size + body.size).order(ByteOrder.LITTLE_ENDIAN)
            .put(0).putInt(c.size).put(c).put(body).array()
    }

    @Test
    fun replyGoesToItsTaskAndPushToTheListener() {
        // Of these values, only the URL is checked later, as push.url.
        val info = PersistentConnectionInfo("c", "i", "ws://host/sgw/ws", "t", -1, null, -1, null)
        var reply: Response2? = null
        PushGlobals.pendingRequests[7L] = LoadCallback { reply = it }
        var push: PushMessage? = null
        PushGlobals.pushListener = object : PushListener {
            override fun onMessage(info: PersistentConnectionInfo, message: PushMessage) { push = message }
        }

        // Seqid 7 matches the 7L key registered above, so this reply goes to that callback.
        PushMessageCodec().onMessage(info, frame(
            RspNotifyControl(msg_type = RspNotifyType.MSG_TYPE_RESPONSE, seqid = 7, result = Result(code = 3, message = "m")),
            byteArrayOf(1, 2)))
        PushMessageCodec().onMessage(info, frame(
            RspNotifyControl(msg_type = RspNotifyType.MSG_TYPE_NOTIFY, notify_pkg = "api.darling.Notify", seqid = 9),
            byteArrayOf(5)))

        // The control's Int result code 3 arrives on the response as a Long.
        assertEquals(3L, reply!!.code)
        assertArrayEquals(byteArrayOf(1, 2), reply!!.body)
        assertEquals("api.darling.Notify", push!!.notifyPkg)
        assertEquals("ws://host/sgw/ws", push!!.url)
        assertArrayEquals(byteArrayOf(5), push!!.body)
    }
}
