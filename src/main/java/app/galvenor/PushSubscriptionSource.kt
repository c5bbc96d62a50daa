/*
 * Emits a single push subscription flag and is called as a function.
 */
package app.galvenor

import io.reactivex.rxjava3.core.Single

interface PushSubscriptionSource {
    operator fun invoke(): Single<Boolean>
}
