package router

/**
 * The deep link's base URL and the query parameter naming its page, set by RouteCenter.init and
 * read when a link is built (ChatUrlBuilder).
 */
object RouteConstants {
    @JvmField
    var baseUrl: String? = null

    @JvmField
    var pageParam: String? = null
}
