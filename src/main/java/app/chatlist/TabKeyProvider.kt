package app.chatlist

/** The tab row's item key: the page index. */
object TabKeyProvider : (Int) -> Any {
    override fun invoke(page: Int): Any = page
}
