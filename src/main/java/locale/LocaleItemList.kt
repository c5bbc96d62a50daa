package locale

/**
 * The ordered list of locales that LocaleProvider.localeList returns.
 */
class LocaleItemList(
    val locales: List<LocaleItem>
)
