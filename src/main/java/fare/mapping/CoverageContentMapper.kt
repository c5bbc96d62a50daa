package fare.mapping

import app.content2.CoverageContent
import ru.zenvinex.feature.static_text.data.network.model.CoverageContentResponse

/**
 * Maps the insurance coverage blocks, keeping each block's static text key as its key.
 */
class CoverageContentMapper {

    operator fun invoke(contents: Map<String, CoverageContentResponse>): Map<String, CoverageContent> =
        contents.mapValues { (key, content) ->
            CoverageContent(
                key = key,
                name = content.name.orEmpty(),
                description = content.description.orEmpty()
            )
        }
}
