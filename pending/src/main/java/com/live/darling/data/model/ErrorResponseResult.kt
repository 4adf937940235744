package com.live.darling.data.model

/**
 * Failure branch of ResponseResult: it carries no data, the failure is held only in exception.
 * (Kotlin, as Java cannot extend the sealed ResponseResult.)
 */
class ErrorResponseResult<T>(val exception: Throwable) : ResponseResult<T>()
