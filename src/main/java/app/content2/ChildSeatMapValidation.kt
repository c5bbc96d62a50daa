/*
 * Pairs a validation name with a list of airline strings.
 */
package app.content2

data class ChildSeatMapValidation(
        val name: String,
        val airlines: List<String>
)
