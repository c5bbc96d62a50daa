/*
 * Loads a date-to-amount map for a price request from BelneNiaRepository, using the current
 * currency code. If the repository fails, the error is logged and the result becomes an empty map.
 */
package balance

import app.config5.AppConfigRepo
import javax.inject.Inject
import app.locale.LocaleSettingSupplier
import app.logging.ExceptionLogger
import app.belnenia.BelneNiaRepository
import org.joda.time.LocalDate
import io.reactivex.rxjava3.core.Single
import app.search4.PriceRequest
import app.locale2.isRussianRubles

class BalanceUseCaseImpl @Inject constructor(
    private val repository: BelneNiaRepository,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val appConfigurationRepo: AppConfigRepo,
    private val errorLogger: ExceptionLogger
) : BalanceUseCase {

    override fun invoke(arg: PriceRequest): Single<Map<LocalDate, Long>> {
        val countryCode = getLocalizationStateUseCase().currencyCode
        val isBelneNiaDisabled = !appConfigurationRepo.getCurrentConfig().isBelneNiaEnabledForAllCountries
        // Skips loading only when the currency is not rubles and the config flag is off. For
        // example, a non-ruble currency with the flag false returns an empty map without calling
        // the repository.
        if (!countryCode.isRussianRubles() && isBelneNiaDisabled) {
            return Single.just(emptyMap<LocalDate, Long>())
        }
        return repository.loadBelneNia(arg, countryCode)
            .doOnError(errorLogger::logException)
            .onErrorReturn { emptyMap() }
    }
}
