package app.booking4

import app.locale2.getGroup
import kotlin.text.MatchResult
import kotlin.text.Regex

internal class RouteMatcher(vararg pattern: Group) {

    private val groups: List<Group> = pattern.distinct().also {
        if (it.size != pattern.size) {
            throw IllegalArgumentException("Cannot use same object multiple times in params")
        }
    }

    private val regex: Regex = groups.joinToString(separator = "", "^", "$", transform = { it.wrapGroup() }).toRegex()

    private fun Group.wrapGroup(): CharSequence = "(${value})"

    fun indexOfGroup(group: Group): Int? {
        return groups
            .indexOfFirst { it == group }
            .takeIf { it != -1 }
            ?.let { it + 1 }
    }

    infix fun match(input: String): RouteMatch? {
        return regex.matchEntire(input)?.let { RouteMatch(it) }
    }

    inner class RouteMatch(private val result: MatchResult) {
        fun groupValue(group: Group): String? = indexOfGroup(group)?.let(result::getGroup)
    }

    class Group(
        val value: String
    )
}
