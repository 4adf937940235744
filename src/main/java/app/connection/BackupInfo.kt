package app.connection

/** The backup domain a call went to instead of its own host (BackupDomainInterceptor). */
data class BackupInfo(val host: String, val url: String, val key: String, val fields: String)
