/*
 * Wraps a Kotlin function as a LiveData Observer that passes each value to it. Equality and hash
 * code come from the wrapped function, so two wrappers around the same function compare equal.
 */
package app.hotels

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> {
                if (other is FunctionAdapter) functionDelegate == other.functionDelegate else false
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
