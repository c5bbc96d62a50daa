package app.locale

import localization.LocalizationState
import io.reactivex.rxjava3.core.Observable

/**
 * Function type returning the localization state wrapped in Observable.
 */
interface LocalizationSettingSupplier : () -> Observable<LocalizationState>
