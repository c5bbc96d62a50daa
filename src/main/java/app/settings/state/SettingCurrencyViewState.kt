/*
 * One selectable currency option: its code, caption text and selection flag.
 */
package app.settings.state

import app.locale.codes.CurrencyCode

internal data class SettingCurrencyViewState(
    val currency: CurrencyCode,
    val caption: String,
    val isSelected: Boolean
)
