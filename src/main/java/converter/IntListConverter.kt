package converter

/**
 * Stores a list of numbers in one column, as ListConverter stores strings: joined by commas, an empty column
 * is an empty list.
 */
class IntListConverter {

    private val strings = ListConverter()

    fun fromIntList(items: List<Int>): String = strings.join(items.map(Int::toString))

    fun toIntList(value: String?): List<Int> = strings.split(value).map(String::toInt)
}
