package app.brand

import ru.zenvinex.core.main.model.AppBrand

/**
 * Преобразовывает язык из App в AppBrand
 * @param case задает падеж в локализации
 */
internal fun String.toBrandLanguage(case: AppBrand.Case): AppBrand.BrandLanguage = when (this) {
    "ru" -> AppBrand.BrandLanguage.Russian(case = case)
    else -> AppBrand.BrandLanguage.English
}
