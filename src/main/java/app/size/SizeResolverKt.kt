/*
 * Wraps a fixed Size in a resolver that always returns it.
 */
package app.size

fun toSizeResolver(size: Size): SizeResolver = OriginalSizeResolver(size)
