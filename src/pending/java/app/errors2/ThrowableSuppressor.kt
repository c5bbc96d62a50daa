/*
 * Gives a Random source and attaches one throwable to another as suppressed, looking up the
 * Throwable methods by reflection once.
 */
package app.errors2

import kotlin.random.Random
import kotlin.random.FallbackThreadLocalRandom

internal open class ThrowableSuppressor {

    open fun newRandom(): Random {
        return FallbackThreadLocalRandom()
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When no method was found, this does nothing.
        ThrowableReflection.addSuppressedMethod?.invoke(cause, exception)
    }

    // Reflective handles to Throwable's suppression methods; null when not present.
    private object ThrowableReflection {

        @JvmField
        val addSuppressedMethod =
            Throwable::class.java.methods.find {
                // Requires exactly one parameter of type Throwable.
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }

        @JvmField
        val getSuppressedMethod =
            Throwable::class.java.methods.find { it.name == "getSuppressed" }
    }
}
