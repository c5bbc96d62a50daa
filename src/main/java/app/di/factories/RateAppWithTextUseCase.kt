/*
 * Sends user-written feedback as a rating for the given source, subscribing to the repository call
 * on the IO scheduler.
 */
package app.di.factories

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.settings.Polarity
import app.settings.SettingsMode

internal class RateAppWithTextUseCase(private val rateAppRepository: RateAppRepository) : RateAppWithTextAction {

    override fun invoke(source: SettingsMode, text: String): Completable {
        // Polarity is always NEGATIVE here, even when the text is empty.
        return rateAppRepository.rate(source, text, Polarity.NEGATIVE)
            .subscribeOn(Schedulers.io())
    }
}
