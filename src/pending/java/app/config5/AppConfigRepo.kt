package app.config5

import qg.o_2

/**
 * Combines banking, theme and toggle access with the current configuration and its stream.
 */
interface AppConfigRepo : BankingRepo, AppThemeStore, ToggleState {
    val currentConfig: AppConfiguration

    val configStream: o_2<out AppConfiguration>
}
