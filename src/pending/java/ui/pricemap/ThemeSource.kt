package ui.pricemap

import flow.combine.f_2
import ru.zenvinex.core.main.model.AppTheme

/**
 * Supplies the app theme as f_2, plus a direct dark-mode check.
 */
interface ThemeSource {
    fun getTheme(): f_2<AppTheme>
    fun isDarkTheme(): Boolean
}
