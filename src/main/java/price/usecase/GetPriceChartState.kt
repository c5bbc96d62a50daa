package price.usecase

import io.reactivex.rxjava3.core.Observable
import price.chart.CategoryItem

/**
 * The price chart above the search results: one item per shown day, a placeholder until the day's
 * price is known. Implemented by WeekSearchDatesUseCase.
 */
interface GetPriceChartState {

    operator fun invoke(): Observable<List<CategoryItem>>
}
