package navigation

import io.reactivex.rxjava3.core.Completable

/**
 * Hands the airline picked in the airline list back to the screen that asked for it under the
 * request's result code.
 */
interface ZenveLinRouter {

    fun onAirlineResult(resultCode: Int, airlineCode: String): Completable
}
