package fare.mapping

import app.content2.InsurancePacketsContent
import ru.zenvinex.feature.static_text.data.network.model.InsurancePacketsContentJson

/**
 * Maps the insurance packets by their static text keys; missing texts become empty strings.
 */
class InsurancePacketsContentMapper {

    operator fun invoke(packets: Map<String, InsurancePacketsContentJson>): Map<String, InsurancePacketsContent> =
        packets.mapValues { (_, packet) ->
            InsurancePacketsContent(title = packet.title.orEmpty(), subtitle = packet.subtitle.orEmpty())
        }
}
