package app.serp.analytics

import app.params.ParamsBase
import app.search.model.SearchPage
import app.model.TransportMode

/**
 * Список перевозчиков для параметра `vendors`: для каждого типа транспорта —
 * порядковый номер (с единицы) первого варианта выдачи, в котором он встречается.
 * Перебор прекращается, когда найдено столько типов, сколько запрошено в поиске.
 */
fun buildVendorEntries(searchState: SearchPage): List<Map<String, Any>> {
    val transportModes = searchState.request.baggage.stops
    // "Каждый объект должен быть уникален; если тип транспорта уже был добавлен при обработке предыдущей единицы расписания, то его не нужно добавлять в список еще раз"
    val firstIndexes = LinkedHashMap<TransportMode, Int>()
    for ((index, cardOption) in searchState.primaryOptions.fareDetails.withIndex()) {
        for (carrier in cardOption.firstVariant.carriers) {
            // putIfAbsent keeps the earliest index, so later options never overwrite a mode's
            // position.
            firstIndexes.putIfAbsent(carrier, index)
        }
        // Early exit. With two requested modes and options [TRAIN], [AIRPLANE, TRAIN], the loop
        // stops after the second option.
        if (firstIndexes.size >= transportModes.size) {
            break
        }
    }
    // The index becomes one-based. In the example above this gives train 1 and avia 2.
    return firstIndexes.map { (carrier, index) ->
        mapOf("index" to index + 1, "name" to transportName(carrier))
    }
}

/**
 * Общие параметры цены событий серпа: `serp_cheapest_price`, `currency` и `vendors`.
 */
fun ParamsBase.putPriceSummary(searchState: SearchPage) {
    // With no options, both the price and the currency are null.
    val cheapest = searchState.primaryOptions.fareDetails.firstOrNull()?.firstVariant?.price
    put("serp_cheapest_price", cheapest?.amount)
    put("currency", cheapest?.currency)
    put("vendors", buildVendorEntries(searchState))
}

private fun transportName(mode: TransportMode): String = when (mode) {
    TransportMode.AIRPLANE -> "avia"
    TransportMode.TRAIN -> "train"
}
