package ru.zenvinex.core.main.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import qg.h_2
import qg.o_2
import qg.t_2
import qg.u_2
import qg.v_2
import app.result.e_2
import tg.c_2

fun <T> o_2<T>.retryWithBackoff(seconds: Long): o_2<T> {
    return U0 { errors ->
        errors
            .I1(
                o_2.O0(1, 3),
                { _: Throwable, retryCount: Int -> retryCount }
            )
            .k0 { retryAttempt: Int ->
                val delay = Math.pow(seconds.toDouble(), retryAttempt.toDouble()).toLong()
                return@k0 o_2.w1(delay, TimeUnit.SECONDS)
            }
    }
}

fun <T> o_2<T>.onErrorEmpty(): o_2<T> {
    return L0 { it -> o_2.f0<T>() }
}

@e_2
inline fun <reified T> T.justObservable(): o_2<T> = o_2.D0(this)
@e_2
inline fun <reified T> T.justSingle(): v_2<T> = v_2.y(this)

private fun createExecutor(): ExecutorService {
    // One thread more than the processor count, so 8 cores give 9 threads.
    return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1)
}


fun executorScheduler(): u_2 {
    return oh.a_2.b(createExecutor())
}

fun c_2?.disposeQuietly() {
    // A null receiver is ignored.
    if (this != null && !f()) {
        dispose()
    }
}

@e_2
fun <T : Any> t_2<T>.emitAsync(value: T) {
    v_2.w { g(value) }
        .O(oh.a_2.c())
        .K()
}

fun <T> v_2<T>.retryWithDelay(retryCount: Int = 3,
                              delayInSeconds: (Int) -> Int = { it },
                              isErrorMatched: (Throwable) -> Boolean): v_2<T> {
    // Checked eagerly, so a bad count throws before any subscription exists.
    if (retryCount <= 0) {
        throw IllegalStateException("Нужна хотя бы одна попытка переподписки; указано retryCount=$retryCount")
    }


    fun singleRetryHandler(errors: h_2<Throwable>): po.a_2<Long> {
        return errors
            .P(
                h_2.z(1, retryCount + 1),
                ::Pair
            )
            .i { (error, attempt) ->
                when {
                    // Only matching errors within retryCount are retried. Any other error is
                    // passed on unchanged. The default delay equals the attempt number.
                    isErrorMatched(error) && attempt <= retryCount ->
                    h_2.K(
                        delayInSeconds(attempt).toLong(),
                        TimeUnit.SECONDS
                    )
                    else -> h_2.f(error)
                }
            }
    }

    return J { it: h_2<Throwable> -> singleRetryHandler(it) }
}
