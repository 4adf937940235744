package app.live.room

import app.room3.PlayerDataProvider
import app.viewmodel.ViewModelHost

/**
 * Retorna o [PlayerDataProvider] da sessão de room atual,
 * ou null se a sessão não for um [ViewModelHost].
 */
fun defaultCurrentRoomInfoProvider(): () -> PlayerDataProvider? =
    {
        val session = app.room.RoomManager.instance.currentSession
        (session as? ViewModelHost)?.playerDataProvider
    }
