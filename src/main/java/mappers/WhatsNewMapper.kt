package mappers

import dto.WhatsNewContentDto
import ru.zenvinex.core.main.model.AppBrand
import whatsnew2.WhatsNewContentState
import whatsnew2.WhatsNewContentState.WhatsNewBrand

/**
 * The static text's novelties of each version as the main screen shows them; an entry without a
 * title is dropped, a brand code that none of [WhatsNewBrand] has gives no brand.
 */
internal class WhatsNewMapper {

    fun map(versions: Map<String, List<WhatsNewContentDto>>): Map<String, List<WhatsNewContentState>> =
        versions.mapValues { (_, items) -> items.mapNotNull(::map) }

    private fun map(dto: WhatsNewContentDto): WhatsNewContentState? {
        val title = dto.title ?: return null
        return WhatsNewContentState(
            title = title,
            subTitle = dto.subTitle.orEmpty(),
            descriptions = dto.descriptions.orEmpty(),
            appBrand = when (WhatsNewBrand.entries.firstOrNull { it.code == dto.appBrand }) {
                WhatsNewBrand.ZENVINEX -> AppBrand.ZENVINEX
                WhatsNewBrand.KUPICOM -> AppBrand.KUPICOM
                null -> null
            },
        )
    }
}
