/*
 * Combines a title, two texts, check-icon list items, button labels and a NoChangesFoundState rule
 * into one screen's content.
 */
package app.content2

data class InformationVipScreen(
        val mainTitle: String,
        val textOne: String,
        val textTwo: String,
        val listContent: List<InformationAdditionalContent>,
        val buttons: List<ButtonLabel>,
        val rule: NoChangesFoundState
)
