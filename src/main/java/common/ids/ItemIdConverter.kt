/*
 * Declares a conversion from a list of items to a list of Long ids.
 */
package common.ids

interface ItemIdConverter<in T> {
    fun convertToIds(items: List<T>): List<Long>
}
