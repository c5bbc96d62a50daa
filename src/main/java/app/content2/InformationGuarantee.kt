/*
 * A main title and description plus exactly three InformationAdditionalBlock values in fixed
 * fields.
 */
package app.content2

data class InformationGuarantee(
        val mainTitle: String,
        val mainDescription: String,
        val blockOne: InformationAdditionalBlock,
        val blockTwo: InformationAdditionalBlock,
        val blockThree: InformationAdditionalBlock
)
