package dto

/**
 * One novelty of a version in the static text "general.whatsnew.android" (keys in lower case with
 * underscores: title, sub_title, descriptions, app_brand). Gson fills it, so any field may be
 * missing.
 */
internal class WhatsNewContentDto(
    val title: String?,
    val subTitle: String?,
    val descriptions: List<String>?,
    val appBrand: String?,
)
