/*
 * Mapping function that ignores its argument and always returns null.
 */
package app.trending.components

object NullMapper : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
