/*
 * Handles a button action on a message; buttonKey may be null.
 */
package app.galvenor

import io.reactivex.rxjava3.core.Completable

interface MessageActionHandler {
    fun handleAction(messageKey: String, buttonKey: String?): Completable
}
