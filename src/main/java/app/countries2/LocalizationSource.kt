package app.countries2

import java.util.Locale

/**
 * The locale of the app's texts, numbers and dates, from the chosen settings.
 */
interface LocalizationSource : () -> Locale
