// combineInternal is not part of the public API of kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package flow.combine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Passed to combineInternal as its array factory; it always yields null.
 */
private fun <T> emptyArraySupplier(): () -> Array<T>? = { null }

/**
 * Uses the public combine operator, which emits only after both flows have produced a value, then
 * again on every new value from either.
 */
fun <T1, T2, R> combineTwo(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
) = flow.combine(flow2, transform)

fun <T1, T2, T3, T4, R> combineFour(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    transform: suspend (T1, T2, T3, T4) -> R
): Flow<R> = object : Flow<R> {
    // Each collect call starts its own combination, so separate collectors share no state.
    override suspend fun collect(collector: FlowCollector<R>) {
        // Each slot in values matches its flow's position in arrayOf, and the unchecked casts
        // depend on that order.
        collector.combineInternal(arrayOf(flow, flow2, flow3, flow4), emptyArraySupplier()) { values ->
            emit(transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4))
        }
    }
}

/**
 * Same signature as combineTwo, but it goes through combineInternal with the null factory instead
 * of the public operator.
 */
fun <T1, T2, R> combineUnsafe(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    transform: suspend (T1, T2) -> R
): Flow<R> = object : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        collector.combineInternal(arrayOf(flow, flow2), emptyArraySupplier()) { values ->
            emit(transform(values[0] as T1, values[1] as T2))
        }
    }
}
