package app.checkout

/**
 * The result is typed Any, so callers cast it to what they expect.
 */
interface ResultSupplier {

    fun getResult(): Any
}
