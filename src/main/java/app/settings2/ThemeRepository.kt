/*
 * Persists the theme by its enum name through ThemePrefs and pushes each change through a
 * PublishSubject. observeTheme() puts the stored theme first, so late subscribers still start with
 * the current value.
 */
package app.settings2

import app.config5.AppThemeStore
import app.locale2.Preferences
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import ru.zenvinex.core.main.model.AppTheme

class ThemeRepository(preferences: Preferences) : AppThemeStore {

    /**
     * An unset value gives LIGHT; a stored name that matches no AppTheme makes valueOf throw.
     */
    override fun getTheme(): AppTheme {
            return themeStorage.appTheme
                ?.let { AppTheme.valueOf(it) }
                ?: AppTheme.LIGHT
        }
    override fun setTheme(value: AppTheme) {
            // Storage is written before emitting, so a subscriber that calls getTheme() already
            // sees the new value.
            themeStorage.appTheme = value.name
            themeSubject.onNext(value)
        }

    override fun observeTheme(): Observable<AppTheme> = themeFlow

    private val themeStorage = ThemePrefs(preferences)

    private val themeSubject = PublishSubject.create<AppTheme>()

    // Every subscriber first receives the currently stored theme
    private val themeFlow = themeSubject
        .startWith(ObservableSource {
            // getTheme() runs at each subscription, not when themeFlow is built.
            it.onNext(getTheme())
            it.onComplete()
        })
}
