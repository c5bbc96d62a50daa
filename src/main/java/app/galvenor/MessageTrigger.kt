/*
 * Triggers the message with the given key, completing or failing once.
 */
package app.galvenor

import io.reactivex.rxjava3.core.Completable

interface MessageTrigger {
    fun trigger(messageKey: String): Completable
}
