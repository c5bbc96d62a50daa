package appsettings

import io.reactivex.rxjava3.core.Completable
import language.Language

/** Saves the app's language setting. */
interface LocalizationSettingsRepository : (Language) -> Completable
