package push

/**
 * The push-token store the graph hands out (`AppComponents.tokenRepository()`); its callers only
 * check that the graph has one.
 */
class TokenRepository
