/*
 * Function type that starts a rating for a settings source.
 */
package app.di.factories

import io.reactivex.rxjava3.core.Completable
import app.settings.SettingsMode

interface RateAppAction : (SettingsMode) -> Completable
