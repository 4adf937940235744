package com.live.darling.data.model.file

/**
 * 文件上传信息
 *
 * @param url 文件地址
 * @param path 文件路径
 */
data class FileUploadInfo(
    val url: String,
    val path: String,
)
