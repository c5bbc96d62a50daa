/*
 * Maps an index to the mapper's result for items[index], combining list lookup and conversion.
 */
package app.trending.components

class IndexedMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
