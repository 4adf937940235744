package repository

import app.fetch.CasualGameListLoader

/** The game hall's source (LorvoTraViewModel): its casual game list, through CasualGameListLoader. */
class GameHallRepository(private val loader: CasualGameListLoader) {
    suspend fun fetchCasualGames() = loader.load()
}
