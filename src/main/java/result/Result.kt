package result

/**
 * Outcome of an operation that either gives a value of type [T] or fails with an error of type
 * [E]. Unlike kotlin.Result, the error is typed and need not be a Throwable.
 */
sealed class Result<out E, out T> {

    data class Success<out T>(val value: T) : Result<Nothing, T>()

    /**
     * [value] and [exception] are the same [error], under the names that callers read it by.
     */
    data class Failure<out E>(val error: E) : Result<E, Nothing>() {
        val value: E
            get() = error

        val exception: E
            get() = error
    }

    fun isSuccess(): Boolean = this is Success

    fun isFailure(): Boolean = this is Failure

    /**
     * Transforms the value of a success; a failure passes through unchanged.
     */
    inline fun <R> map(transform: (T) -> R): Result<E, R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    /**
     * Transforms the error of a failure; a success passes through unchanged.
     */
    inline fun <F> mapFailure(transform: (E) -> F): Result<F, T> = when (this) {
        is Success -> this
        is Failure -> Failure(transform(error))
    }

    inline fun <R> fold(onSuccess: (T) -> R, onFailure: (Failure<E>) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(this)
    }
}
