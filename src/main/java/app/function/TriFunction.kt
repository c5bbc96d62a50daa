package app.function

/**
 * A function of three arguments.
 */
fun interface TriFunction<A, B, C, R> {
    operator fun invoke(a: A, b: B, c: C): R
}
