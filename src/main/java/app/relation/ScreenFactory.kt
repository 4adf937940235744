package app.relation

object ScreenFactory : (Int) -> Any {
    override fun invoke(it: Int): Any {
        // The index is ignored; every call builds a fresh RelationScreen (the visitors page).
        return RelationScreen()
    }
}
