/*
 * fail() always throws IllegalStateException; its Nothing type lets it end expressions.
 */
package app.util3

import java.util.concurrent.ConcurrentHashMap

private val cache = ConcurrentHashMap<Function0<*>, Any>()

fun fail(message: String = "should not be called"): Nothing {
    throw IllegalStateException(message)
}
