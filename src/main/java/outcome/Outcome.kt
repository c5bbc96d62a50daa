/*
 * Models a value that may be idle, loading, empty, successful or failed as a sealed family. The
 * failure case is itself a Throwable, so getOrThrow can throw it directly. map only runs its
 * transform on a success and turns any exception from it into a failure.
 */
package outcome

import app.result.GeneratedMarker
import ru.zenvinex.core.main.utils.cast

@GeneratedMarker
sealed interface Outcome<out T : Any> {

    @Throws(IllegalStateException::class, FailureOutcome::class)
    fun getOrThrow(): T {
        // Idle, Loading and Empty have no value and land in the else branch, raising
        // IllegalStateException.
        return when (this) {
            is SuccessOutcome -> this.value
            is FailureOutcome -> throw this
            else -> throw IllegalStateException("Wrong state: $this")
        }
    }

    fun <R : Any> map(transform: (T) -> R): Outcome<R> {
        return when (this) {
            // States without a value are passed through unchanged
            is IdleOutcome,
            is LoadingOutcome,
            is EmptyOutcome,
            is FailureOutcome -> this.cast()
            is SuccessOutcome -> {
                // Catching Throwable means errors from transform also come back as FailureOutcome
                // instead of propagating.
                return try {
                    SuccessOutcome(transform(this.value))
                } catch (e: Throwable) {
                    FailureOutcome(e)
                }
            }
        }
    }

    object IdleOutcome : Outcome<Nothing>

    object LoadingOutcome : Outcome<Nothing>

    object EmptyOutcome : Outcome<Nothing>

    class SuccessOutcome<out T : Any>(val value: T) : Outcome<T> {

        override fun equals(other: Any?): Boolean {
            // A non-success other yields null, which never equals the non-null value.
            return this === other || value == (other as? SuccessOutcome<*>)?.value
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            // super.toString() is the default class name and hash text, followed by the value.
            return "${super.toString()} : $value"
        }
    }

    /**
     * Passes error up as the cause, so the thrown failure chains back to it.
     */
    class FailureOutcome(val error: Throwable) : Throwable(error), Outcome<Nothing>
}
