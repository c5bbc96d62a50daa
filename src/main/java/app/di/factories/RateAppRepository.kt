/*
 * Contract for sending a rating with source, feedback text and polarity.
 */
package app.di.factories

import io.reactivex.rxjava3.core.Completable
import app.settings.Polarity
import app.settings.SettingsMode

interface RateAppRepository {
    fun rate(source: SettingsMode, text: String, rateType: Polarity): Completable
}
