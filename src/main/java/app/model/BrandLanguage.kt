/*
 * Only "ru" yields Russian with the given case; any other code gives English.
 */
package app.model

import ru.zenvinex.core.main.model.AppBrand

fun String.toBrandLanguage(case: AppBrand.Case = AppBrand.Case.NOMINATIVE) = when (this) {
    "ru" -> AppBrand.BrandLanguage.Russian(case)
    else -> AppBrand.BrandLanguage.English
}
