/*
 * Submits a positive rating for a settings source, with no feedback text, subscribing on the IO
 * scheduler.
 */
package app.di.factories

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.settings.Polarity
import app.settings.SettingsMode

class PositiveRateAppUseCase(
    private val rateAppRepository: RateAppRepository
) : RateAppAction {

    override fun invoke(source: SettingsMode): Completable {
        // Passes empty text; only the negative path supplies text.
        return rateAppRepository.rate(source, "", Polarity.POSITIVE)
            .subscribeOn(Schedulers.io())
    }
}
