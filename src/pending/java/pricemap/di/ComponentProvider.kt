package pricemap.di

import domain.GetPriceChartState

/**
 * Callers holding only this interface get GetPriceChartState through getComponent().
 */
interface ComponentProvider {

    fun getComponent(): GetPriceChartState
}
