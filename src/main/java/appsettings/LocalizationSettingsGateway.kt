package appsettings

import app.locale.codes.CurrencyCode
import io.reactivex.rxjava3.core.Completable

/** Saves the app's currency setting. */
interface LocalizationSettingsGateway : (CurrencyCode) -> Completable
