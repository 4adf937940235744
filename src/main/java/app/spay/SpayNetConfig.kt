package app.spay

/**
 * Holds the payment service name, two URLs and a timeout, default 10000.
 */
data class SpayNetConfig(
    val serviceName: String = "api.micro.social.revenue",
    val inconstantUrl: String,
    val persistentUrl: String,
    val timeout: Long = 10000L
)
