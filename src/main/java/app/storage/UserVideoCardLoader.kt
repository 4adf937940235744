/*
 * Reads the GetCallVideoCardResp bytes cached in UserAssertsStore under VIDEO_CARD_KEY and turns
 * the three card counts into VideoCardData. Unlike the UserStore loaders it never returns null: a
 * missing key or a logged decode failure falls back to VideoCardData().
 */
package app.storage

import com.live.darling.data.model.wallet.VideoCardData
import app.logging.AppLogger
import app.proto.GetCallVideoCardResp

object UserVideoCardLoader: Function0<VideoCardData> {
    override fun invoke(): VideoCardData {
        val reader = UserAssertsStore.reader
        val key = UserAssertsStore.VIDEO_CARD_KEY.name
        val adapter = GetCallVideoCardResp.ADAPTER
        // Decode the cached proto bytes; a broken entry is reported and treated as missing
        val resp = try {
            if (reader.contains(key)) {
                adapter.decode(reader.getBytes(key) ?: ByteArray(0))
            } else {
                null
            }
        } catch (e: Exception) {
            AppLogger.e("KVStore", "getPb key=$key", e)
            reader.logError(key, e)
            null
        }
        // Logged on every call, printing null when nothing was decoded.
        AppLogger.i("UserAssertsStore", "collectVideoCard $resp")
        val ts = resp?.let {
            // Arguments are positional: normal call cards, then common cards, then match call
            // cards.
            VideoCardData(it.normal_call_card_num, it.common_card_num, it.match_call_card_num)
        }
        return ts ?: VideoCardData()
    }
}
