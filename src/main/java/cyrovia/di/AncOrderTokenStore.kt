/*
 * Holds the latest saved order token in a BehaviorSubject, so each subscriber to tokens() gets the
 * current token at once and then every later one, minus consecutive equal tokens.
 */
package cyrovia.di

import app.logging.AppLogger
import analytics.log
import booking.core.OrderTokenProvider
import booking.core.TokenConsumer
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.AncOrderToken

internal class AncOrderTokenStore(
    private val appLogger: AppLogger,
) : TokenConsumer, OrderTokenProvider {

    /**
     * Replays only the last token to new subscribers; before the first save it emits nothing.
     */
    private val tokenSubject = BehaviorSubject.create<AncOrderToken>()

    // Stream of saved tokens; errors are passed to the app logger
    override fun tokens(): Observable<AncOrderToken?> = tokenSubject.map<AncOrderToken?> { it }
        .distinctUntilChanged()
        .doOnError(appLogger::log)

    override fun saveToken(token: String) {
        tokenSubject.onNext(AncOrderToken(token))
    }
}
