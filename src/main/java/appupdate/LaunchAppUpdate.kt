package appupdate

import io.reactivex.rxjava3.core.Completable

/**
 * Checks the store for an update when the main screen is created and starts the update flow that
 * the update's rules ask for.
 */
interface LaunchAppUpdate {
    operator fun invoke(): Completable
}
