/*
 * Holds the title and subtitle strings for insurance packets content.
 */
package app.content2

data class InsurancePacketsContent(
        val title: String,
        val subtitle: String
)
