/*
 * Wraps a cause with a code, toast text and report text.
 */
package com.dalrarel.live.auth

data class AuthException(
    val code: String,
    val toastMessage: String,
    val reportMessage: String,
    val exception: Throwable
) : RuntimeException(exception)
