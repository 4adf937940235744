package com.live.darling.libs.offline_resource.model

/**
 * Equality and hashing cover all nine fields, including mutable cacheStatus and filePath.
 */
data class ResourceInfo(
    var id: String?, //id
    var uTimes: Long, //更新时间
    var md5: String?, //md5
    var url: String?, //下载地址
    var cacheStatus: CacheStatus?, //缓存状态
    var type: Int, //资源类型
    var filePath: String?,
    var web: String? = "",
    var webMatchRule: Int = 0   //url匹配规则
)
