package com.ralvovel.common.http

/**
 * Outcome of a request made through requestFow.
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
}
