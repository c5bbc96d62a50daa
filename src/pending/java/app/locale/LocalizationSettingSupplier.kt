package app.locale

import app.localization.LocalizationState
import qg.o_2

/**
 * Function type returning the localization state wrapped in o_2.
 */
interface LocalizationSettingSupplier : () -> o_2<LocalizationState>
