package com.live.darling.libs.offline_resource.listener;

/**
 * 获取远程的节点
 */
public enum ResourceFetchStage {
    /** 开始 */
    START(1),
    /** 下载中 */
    DOWNLOADING(2),
    /** 解析中 */
    PARSING(3),
    /** 结束 */
    END(4);

    ResourceFetchStage(int value) {
    }
}
