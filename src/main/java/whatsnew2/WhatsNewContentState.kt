/*
 * Holds a title, subtitle, description lines and a nullable brand as a data class, with a nested
 * enum pairing two brand constants with code strings.
 */
package whatsnew2

import ru.zenvinex.core.main.model.AppBrand

internal data class WhatsNewContentState(
    val title: String,
    val subTitle: String,
    val descriptions: List<String>,
    val appBrand: AppBrand?
) {
    enum class WhatsNewBrand(val code: String) {
        ZENVINEX("firstbrand"),
        KUPICOM("secondbrand")
    }
}
