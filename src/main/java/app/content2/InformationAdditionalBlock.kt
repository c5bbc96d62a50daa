/*
 * A titled block of description text, used three times by InformationGuarantee.
 */
package app.content2

data class InformationAdditionalBlock(
        val title: String,
        val description: String
)
