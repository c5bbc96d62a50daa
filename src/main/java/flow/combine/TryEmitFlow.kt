/*
 * Declares a shared flow that callers can also push values into, either suspending or not, and
 * that exposes its subscriber count and a reset.
 */
package flow.combine

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

public interface TryEmitFlow<T> : SharedFlow<T>, FlowCollector<T> {
    public fun tryEmit(value: T): Boolean
    override suspend fun emit(value:T)
    public fun getSubscriptionCount(): StateFlow<Int>
    public fun reset()
}
