package travel.model

import ru.zenvinex.core.main.model.Translation

/**
 * Exposes a plain title string alongside a Translation.
 */
interface Localized {
    val title: String
    val translation: Translation
}
