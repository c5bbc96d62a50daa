package app.booking4

/**
 * Matches a whole link against its groups in order, each group's pattern one after the other, and
 * gives the text that each group took.
 */
internal class GroupPatternHelper(private vararg val groups: Group2) {

    private val regex = Regex(groups.joinToString(separator = "") { "(${it.pattern})" })

    /** Null when the text does not consist of exactly these groups. */
    fun match(text: String): Match? = regex.matchEntire(text)?.let(::Match)

    inner class Match(private val result: MatchResult) {
        /** The text of [group], or null when [group] is not one of this helper's groups. */
        fun groupValue(group: Group2): String? {
            val index = groups.indexOfFirst { it === group }
            return if (index < 0) null else result.groupValues[index + 1]
        }
    }

    /** One field of a link; groups are told apart by identity, so equal patterns stay apart. */
    class Group2(val pattern: String)
}
