package restart

import io.reactivex.rxjava3.core.Completable

/**
 * Runs the current search again; SearchRestartOnLocaleChange calls it when the search's currency
 * or language no longer matches the app's settings.
 */
interface SearchRestarter {
    fun restart(): Completable
}
