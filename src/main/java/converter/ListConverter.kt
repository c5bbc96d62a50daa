package converter

/**
 * Stores a list of strings in one column: the items joined by commas. An empty column is an empty
 * list.
 */
class ListConverter {

    fun join(items: List<String>): String = items.joinToString(SEPARATOR)

    fun split(value: String?): List<String> =
        if (value.isNullOrEmpty()) emptyList() else value.split(SEPARATOR)

    private companion object {
        const val SEPARATOR = ","
    }
}
