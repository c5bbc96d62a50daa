/*
 * Turns the guarantee popup's response into its screen model: invoke copies the two main texts and
 * passes each of the three blocks through toBlock, so no text in the result is null.
 */
package fare.mapping

import app.content2.InformationAdditionalBlock
import app.content2.InformationGuarantee
import ru.zenvinex.feature.static_text.data.network.model.InformationCardResponse
import ru.zenvinex.feature.static_text.data.network.model.InformationGuaranteeResponseJson

/**
 * Maps the guarantee popup; a missing block becomes a block with empty texts.
 */
class InformationGuaranteeMapper {

    operator fun invoke(response: InformationGuaranteeResponseJson) = InformationGuarantee(
        mainTitle = response.mainTitle.orEmpty(),
        mainDescription = response.mainDescription.orEmpty(),
        blockOne = response.blockOne.toBlock(),
        blockTwo = response.blockTwo.toBlock(),
        blockThree = response.blockThree.toBlock()
    )

    /**
     * An extension on the nullable type, so a null block yields null texts that orEmpty turns into
     * empty strings.
     */
    private fun InformationCardResponse?.toBlock() = InformationAdditionalBlock(
        title = this?.title.orEmpty(),
        description = this?.description.orEmpty()
    )
}
