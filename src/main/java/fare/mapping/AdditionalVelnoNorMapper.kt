package fare.mapping

import app.content2.AdditionalVelnoNor
import ru.zenvinex.feature.static_text.data.network.model.AdditionalVelnoNorResponse

/**
 * Maps the additional fares table of a static text; missing texts become empty strings, missing
 * lists empty lists, and a column without an icon is not enabled.
 */
class AdditionalVelnoNorMapper {

    operator fun invoke(response: AdditionalVelnoNorResponse) = AdditionalVelnoNor(
        title = response.title.orEmpty(),
        table = response.table.orEmpty().map { row ->
            AdditionalVelnoNor.Row(
                title = row.title.orEmpty(),
                cols = row.cols.orEmpty().map { col ->
                    AdditionalVelnoNor.Col(
                        isEnabled = col.icon ?: false,
                        notice = col.notice.orEmpty(),
                        text = col.text.orEmpty()
                    )
                }
            )
        }
    )
}
