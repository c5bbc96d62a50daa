package fare.mapping

import app.content2.InformationSmartContent
import ru.zenvinex.feature.static_text.data.network.model.InformationAdditionalContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InformationSmartContentResponse

/**
 * Maps the smart route popup: the card gives the warning, textOne and textTwo the two subtitles,
 * and listContent and additionalContent the texts under each of them.
 */
class InformationSmartMapper {

    operator fun invoke(response: InformationSmartContentResponse) = InformationSmartContent(
        mainTitle = response.mainTitle.orEmpty(),
        mainDescription = response.mainDescription.orEmpty(),
        warningTitle = response.card?.title.orEmpty(),
        warningDescription = response.card?.description.orEmpty(),
        subtitleOne = response.textOne.orEmpty(),
        subtitleTwo = response.textTwo.orEmpty(),
        subtitleOneContentList = response.listContent.texts(),
        subtitleTwoContentList = response.additionalContent.texts()
    )

    private fun List<InformationAdditionalContentResponse>?.texts() = orEmpty().mapNotNull { it.text }
}
