package app.config5

import io.reactivex.rxjava3.core.Observable

/**
 * Combines banking, theme and toggle access with the current configuration and its stream.
 */
interface AppConfigRepo : BankingRepo, AppThemeStore, ToggleState, AppConfigRepoAccessors {

    val configStream: Observable<out AppConfiguration>

    /**
     * Whether completed orders' PDFs are stored ahead while online too (the remote toggle).
     */
    fun isPdfPreloadEnabled(): Boolean = currentConfig.isPdfPreloadEnabled
}
