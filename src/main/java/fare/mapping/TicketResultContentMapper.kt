package fare.mapping

import app.content2.TicketResultContent
import ru.zenvinex.feature.static_text.data.network.model.TicketResultContentResponse

/**
 * Maps the ticket request results popup; missing texts become empty strings.
 */
class TicketResultContentMapper {

    operator fun invoke(response: TicketResultContentResponse) = TicketResultContent(
        title = response.title.orEmpty(),
        text = response.text.orEmpty()
    )
}
