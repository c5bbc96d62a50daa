/*
 * Wraps values in Result.Success or Result.Failure. error is a second name for failure, and the
 * top-level success and failure delegate to ResultFactory.
 */
package result

object ResultFactory {

    fun <T> success(value: T): Result<Nothing, T> = Result.Success(value)

    fun <E> failure(error: E): Result<E, Nothing> = Result.Failure(error)

    /**
     * The same as [failure].
     */
    fun <E> error(error: E): Result<E, Nothing> = Result.Failure(error)
}

fun <T> success(value: T): Result<Nothing, T> = ResultFactory.success(value)

fun <E> failure(error: E): Result<E, Nothing> = ResultFactory.failure(error)
