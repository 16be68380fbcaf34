package com.ralvovel.common.http

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Runs a wallet API call as a flow of one Result: Success with the data when the reply's code is
 * 200, Error with the reply's message otherwise or with the exception the call threw.
 */
fun <T> requestFow(block: suspend () -> DataResponse<T>): Flow<Result<T>> = flow {
    val response = block()
    if (response.code == DataResponse.SUCCESS_CODE) {
        emit(Result.Success(response.data))
    } else {
        emit(Result.Error(IllegalStateException(response.msg)))
    }
}.catch { e ->
    emit(Result.Error(if (e is Exception) e else RuntimeException(e)))
}
