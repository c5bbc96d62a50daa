package app.util4

/**
 * Outcome with data of type [T], can be either a [Success] with value
 * or a [Failure] with the thrown exception.
 * [Loading] and [Empty] are states without data.
 */
sealed interface Outcome<out T> {
    object Loading : Outcome<Nothing>
    object Empty : Outcome<Nothing>

    class Success<T> internal constructor(override val value: T) : Outcome<T> {
        override fun toString(): String = value.toString()

        operator fun component1(): T = value
    }

    /**
     * Being a Throwable lets value throw the Failure itself, with the original error as its cause.
     */
    class Failure(val error: Throwable) : Throwable(error), Outcome<Nothing>

    /**
     * Loading and Empty have no value and throw IllegalStateException.
     */
    val value: T
        get() = when (this) {
            is Success -> this.value
            is Failure -> throw this
            else -> throw IllegalStateException("Wrong state: $this")
        }

    /**
     * [value] in the call form the search screens use.
     */
    fun unwrap(): T = value

    fun <R> map(transform: (T) -> R): Outcome<R> = when (this) {
        is Success -> try {
            // An exception from transform becomes a Failure instead of propagating.
            Success(transform(this.value))
        } catch (e: Throwable) {
            Failure(e)
        }
        is Loading -> Loading
        is Empty -> Empty
        is Failure -> this
    }
}


val <T> Outcome<T>.valueOrNull: T?
    get() = if (this is Outcome.Success<T>) {
        this.value
    } else {
        null
    }
