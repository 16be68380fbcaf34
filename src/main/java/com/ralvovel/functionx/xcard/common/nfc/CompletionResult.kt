package com.ralvovel.functionx.xcard.common.nfc

import com.ralvovel.functionx.xcard.card.XCardError

sealed class CompletionResult<T> {
    class Success<T>(val data: T) : CompletionResult<T>()
    class Failure<T>(val error: XCardError) : CompletionResult<T>()
}
