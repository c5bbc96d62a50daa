package ui.pricemap

import kotlinx.coroutines.flow.Flow
import ru.zenvinex.core.main.model.AppTheme

/**
 * Supplies the app theme as Flow, plus a direct dark-mode check.
 */
interface ThemeSource {
    val theme: Flow<AppTheme>
    val isDarkTheme: Boolean
}
