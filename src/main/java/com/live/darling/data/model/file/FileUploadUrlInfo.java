package com.live.darling.data.model.file;

/**
 * 上传文件信息
 */
public final class FileUploadUrlInfo {
}
