/*
 * Functional interface that hands one untyped, possibly null result back, so callers can pass a
 * lambda.
 */
package app.callback

fun interface ResultCallback
{
	fun onResult(resultData: Any?)
}
