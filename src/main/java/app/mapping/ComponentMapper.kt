/*
 * Bridges dependency wiring: it takes the price chart state use case from a component provider and
 * exposes a presenter as its store interface.
 */
package app.mapping

import price.usecase.GetPriceChartState
import pricechart.PriceChartPresenter
import pricechart.PriceChartStore
import pricemap.di.ComponentProvider

internal object ComponentMapper {
    fun unwrap(component: ComponentProvider): GetPriceChartState = component.getComponent()
    /**
     * Returns the same instance, only typed as the store.
     */
    fun asApi(impl: PriceChartPresenter): PriceChartStore = impl
}
