package searchfilters

import app.search.form2.SearchFormStore
import navigation2.ScreenRouter
import pricemap.data.PriceMapDataSource
import search2.CodesSearchFunction
import search2.CodesSupplier
import search2.QuerySearchFunction
import searchform.SearchFormRouter
import searchform.SearchFormSource
import suggest.GeoSuggests

/**
 * Dependencies of the search form and its filters: places, codes and queries, from the main screen's graph (MainScreenComponent).
 */
interface DepsHolder {

    fun getSearchFormStore(): SearchFormStore
    fun getSearchFormRouter(): SearchFormRouter
    fun getCodesSearchFunction(): CodesSearchFunction
    fun getCodesSupplier(): CodesSupplier
    fun getQuerySearchFunction(): QuerySearchFunction
    fun getGeoSuggests(): GeoSuggests
    fun getPriceMapDataSource(): PriceMapDataSource
    fun getSearchFormSource(): SearchFormSource
    fun getScreenRouter(): ScreenRouter
}
