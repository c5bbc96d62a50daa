package functionbase

/**
 * The common supertype of the project's function interfaces (functions.Function3 … Function12): Kotlin's own.
 */
typealias FunctionType<R> = Function<R>
