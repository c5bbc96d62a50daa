package pricemap.di

import price.usecase.GetPriceChartState

/**
 * Callers holding only this interface get GetPriceChartState through getComponent().
 */
interface ComponentProvider {

    fun getComponent(): GetPriceChartState
}
