/*
 * Reads, observes and updates the app's current theme through one shared contract.
 */
package app.config5

import ru.zenvinex.core.main.model.AppTheme
import io.reactivex.rxjava3.core.Observable

interface AppThemeStore {

    fun getTheme(): AppTheme

    fun observeTheme(): Observable<AppTheme>

    fun setTheme(theme: AppTheme)

}
