/*
 * Closed set of search failure kinds. Each is a singleton Throwable, so it can be thrown or passed
 * on as an error.
 */
package search3

sealed class Failure : Throwable() {

    object Timeout : Failure()

    object NoConnection : Failure()

    object ServerError : Failure()

    object UnknownError : Failure()
}
