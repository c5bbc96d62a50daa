package cyrovia.di

import analytics.AppLogger
import analytics.log
import booking.core.OrderTokenProvider
import booking.core.TokenConsumer
import ph.a_2
import qg.o_2
import ru.zenvinex.core.main.model.AncOrderToken

internal class AncOrderTokenStore(
    private val appLogger: AppLogger,
) : TokenConsumer, OrderTokenProvider {

    private val tokenSubject = a_2.L1<AncOrderToken>()

    // Stream of saved tokens; errors are passed to the app logger
    override val tokens: o_2<AncOrderToken> = tokenSubject
        .T()
        .Y(appLogger::log)

    /**
     * Wraps the raw string in AncOrderToken for tokenSubject; empty or repeated strings are not
     * filtered here.
     */
    override fun saveToken(token: String) {
        tokenSubject.g(AncOrderToken(token))
    }
}
