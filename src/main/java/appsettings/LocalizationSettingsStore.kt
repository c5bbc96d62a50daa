package appsettings

import app.locale.codes.CountryCode
import io.reactivex.rxjava3.core.Completable

/** Saves the app's country setting. */
interface LocalizationSettingsStore : (CountryCode) -> Completable
