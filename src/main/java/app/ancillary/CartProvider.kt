/*
 * Declares an invokable operation that returns a Completable when called.
 */
package app.ancillary

import io.reactivex.rxjava3.core.Completable

interface CartProvider {
    operator fun invoke(): Completable
}
