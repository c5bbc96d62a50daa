/*
 * Holds a coverage entry as a key, a name and a description, all strings.
 */
package app.content2

data class CoverageContent(
        val key: String,
        val name: String,
        val description: String
)
