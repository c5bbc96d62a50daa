/*
 * The Nothing return type lets callers use failWith where an expression is expected.
 */
package app.geometry

internal fun failWith(message: String): Nothing = throw IllegalStateException(message)
