/*
 * Adapts a Kotlin (Any?) -> Unit function to a LiveData Observer and forwards each onChanged value
 * to it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function count as the same observer.
 */
package app.search.util

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver(function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, Unit> = function

    override fun equals(other: Any?): Boolean {
        // Only an object that is both an Observer and a FunctionAdapter can be equal; anything
        // else, including null, is not.
        if (other is Observer<*>) {
            if (other is FunctionAdapter) {
                return getFunctionDelegate() == other.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function
}
