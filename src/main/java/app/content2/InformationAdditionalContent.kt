/*
 * One line of text with a flag saying whether it shows a check icon.
 */
package app.content2

data class InformationAdditionalContent(
        val text: String,
        val hasCheckIcon: Boolean
)
