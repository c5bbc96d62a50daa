package network.retrofit

import app.booking.sources.SegmentPriceSource
import app.evteto.EvteToApi
import app.evteto.EvteToRepository
import baseurl.BaseUrl
import network.RetrofitFactory
import rzd.data.RzdSegmentPriceRepository

/**
 * Builds the chain API, then EvteToRepository, then RzdSegmentPriceRepository; callers only
 * ever see SegmentPriceSource.
 */
fun createService(retrofit: RetrofitFactory, baseUrl: BaseUrl): SegmentPriceSource {
    val api = retrofit.build(baseUrl).create(EvteToApi::class.java)
    val repository = EvteToRepository(api)
    return RzdSegmentPriceRepository(repository)
}
