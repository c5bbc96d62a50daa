package app.config5

import ru.zenvinex.core.main.model.AppTheme

/**
 * The app theme as a current value, a stream of values, and a setter.
 */
interface AppThemeStore {

    fun getTheme(): AppTheme

    fun observeTheme(): qg.o_2<AppTheme>

    fun setTheme(theme: AppTheme)

}
