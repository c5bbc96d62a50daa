package app.locale2

/**
 * The source of values of type T that DistinctSource refines; it declares nothing of its own.
 */
interface Gender<T>
