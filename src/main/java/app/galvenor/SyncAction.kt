/*
 * Runs a sync when invoked, completing or failing once.
 */
package app.galvenor

import io.reactivex.rxjava3.core.Completable

interface SyncAction {
    operator fun invoke(): Completable
}
