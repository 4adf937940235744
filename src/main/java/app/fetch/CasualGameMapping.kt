package app.fetch

import app.proto.CasualGameInfo2
import com.live.darling.data.model.game.CasualGameInfo
import com.live.darling.data.model.game.CasualGameType

/**
 * The wire game as the app's model; null for a game code the app does not know.
 */
fun CasualGameInfo2.toCasualGameInfo(): CasualGameInfo? =
    CasualGameType.codeWith(game_code)?.let { CasualGameInfo(it, image, corner_img, game_name) }
