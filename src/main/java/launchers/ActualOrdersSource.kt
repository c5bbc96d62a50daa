package launchers

import io.reactivex.rxjava3.core.Single

/**
 * Tells whether the order with the given token is an actual (upcoming) one.
 */
interface ActualOrdersSource {
    fun isActual(token: String): Single<Boolean>
}
