/*
 * Function type taking a settings source and feedback text, returning Completable.
 */
package app.di.factories

import io.reactivex.rxjava3.core.Completable
import app.settings.SettingsMode

interface RateAppWithTextAction : (SettingsMode, String) -> Completable
