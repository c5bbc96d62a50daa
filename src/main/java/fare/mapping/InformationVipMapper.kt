package fare.mapping

import app.content2.ButtonLabel
import app.content2.InformationAdditionalContent
import app.content2.InformationVipScreen
import app.content2.NoChangesFoundState
import ru.zenvinex.feature.static_text.data.network.model.InformationVipScreenResponse

/**
 * Maps the VIP popup. A button with both toggle texts becomes a toggle label, any other one a
 * single label with its text.
 */
class InformationVipMapper {

    operator fun invoke(response: InformationVipScreenResponse) = InformationVipScreen(
        mainTitle = response.mainTitle.orEmpty(),
        textOne = response.textOne.orEmpty(),
        textTwo = response.textTwo.orEmpty(),
        listContent = response.listContent.orEmpty().map {
            InformationAdditionalContent(text = it.text.orEmpty(), hasCheckIcon = it.hasCheckIcon ?: false)
        },
        buttons = response.buttons.orEmpty().map { button ->
            if (button.textOn != null && button.textOff != null) {
                ButtonLabel.ToggleButtonLabel(button.textOn, button.textOff)
            } else {
                ButtonLabel.SingleButtonLabel(button.text.orEmpty())
            }
        },
        rule = NoChangesFoundState()
    )
}
