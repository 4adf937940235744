package com.live.darling.data.model

// Kotlin, as Java cannot extend the Kotlin sealed class ResponseResult.
class ErrorResponseResult<T>(
    // Carries no data; the failure is held only in exception.
    val exception: Throwable
) : ResponseResult<T>()
