package app.mapping

import app.locale.codes.CurrencyCode
import app.logging.ExceptionLogger
import app.reference.CountriesResponse
import app.rules.CurrencyRules

/**
 * The currencies of countries.json (its currency_symbols) by their code, in the file's order. An
 * entry whose code does not parse is logged and left out.
 */
class CurrenciesMapper(private val logger: ExceptionLogger) {

    fun mapCurrencies(response: CountriesResponse): Map<CurrencyCode, CurrencyRules> {
        val result = LinkedHashMap<CurrencyCode, CurrencyRules>()
        response.currencySymbols.forEach { (code, symbol) ->
            runCatching { CurrencyCode.of(code) }
                .onSuccess { result[it] = CurrencyRules(symbol) }
                .onFailure(logger::recordException)
        }
        return result
    }
}
