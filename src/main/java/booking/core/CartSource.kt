/*
 * Exposes a cart operation that reports only completion or error.
 */
package booking.core

import io.reactivex.rxjava3.core.Completable

interface CartSource {
    fun cart(): Completable
}
