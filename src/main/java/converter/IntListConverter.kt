package converter

/**
 * Stores a list of numbers in one column: the numbers joined by commas. An empty column is an empty list.
 */
class IntListConverter {

    fun fromIntList(items: List<Int>): String = items.joinToString(SEPARATOR)

    fun toIntList(value: String?): List<Int> =
        if (value.isNullOrEmpty()) emptyList() else value.split(SEPARATOR).map(String::toInt)

    private companion object {
        const val SEPARATOR = ","
    }
}
