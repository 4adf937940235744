/*
 * Carries a successful result's value, plus an optional string-to-string toast map.
 */
package com.live.darling.data.model

class SuccessResponseResult<T>(val value: T, val toast: Map<String, String>? = null) :
    ResponseResult<T>()
