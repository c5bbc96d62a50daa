/*
 * Function type that returns the current localization state when invoked.
 */
package app.locale

import localization.LocalizationState

interface LocaleSettingSupplier : () -> LocalizationState
