package com.dalrarel.live.app.web.binding.adapter;

/**
 * 文本属性的配置
 */
public enum TransformationMethodType {
    //隐藏返回
    HIDE_RETURNS,
    //密码
    PASSWORD,
    //替换
    REPLACEMENT,
    //单行
    SINGLE_LINE
}
