package ru.zenvinex.core.main.utils

import io.reactivex.rxjava3.core.Observable

/**
 * Retries a failed source up to three times, waiting 2, 4 and 8 seconds (retryWithBackoff), then
 * passes the error on.
 */
fun <T : Any> Observable<T>.withRetry(): Observable<T> = retryWithBackoff(2)
