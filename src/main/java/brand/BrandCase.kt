package brand

import app.model.toBrandLanguage
import language.Language
import ru.zenvinex.core.main.model.AppBrand

/**
 * The brand language for [language]: Russian in [case], any other language English.
 */
fun resolveBrandCase(language: Language, case: AppBrand.Case): AppBrand.BrandLanguage =
    language.code.toBrandLanguage(case)
