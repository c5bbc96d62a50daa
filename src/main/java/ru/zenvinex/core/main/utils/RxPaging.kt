package ru.zenvinex.core.main.utils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.Subject

/**
 * Asks a paged list for the page that begins at [position].
 */
fun requestPage(pages: Subject<Int>, position: Int) = pages.onNext(position)

/**
 * Resubscribes to [source] after an error, up to three times, waiting [seconds] to the power of
 * the attempt between them (see retryWithBackoff).
 */
fun <T : Any> withRetries(source: Observable<T>, seconds: Long): Observable<T> = source.retryWithBackoff(seconds)
