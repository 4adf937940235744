package handler

import okhttp3.HttpUrl

/**
 * Defaults: reporting off, every URL and header passes, batch size 10, five retries.
 */
class ReportConfig {

    /**
     * 埋点开关
     */
    var enabled = false

    /**
     * 上报URL过滤器
     */
    var urlFilter: (url: HttpUrl) -> Boolean = { true }

    /**
     * 上报采样率 (0..100) and the request / connect time over which a record keeps its event log
     */
    var sampleRate = 100
    var extDurationLimit = 5000L

    /**
     * 上报HTTP Header过滤器
     */
    val pairFilter: (key: String, value: String) -> Boolean = { _, _ -> true }

    /**
     * Batch上报条数到达这个值自动上报
     */
    var maxCacheSize = 10

    /**
     * 最大的重试次数
     */
    var maxRetryCount = 5
}
