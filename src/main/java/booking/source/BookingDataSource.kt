/*
 * Declares the loaders that supply booking content objects, each delivered as a single RxJava
 * value or error. Callers pick a method by the content type they need, and the implementation
 * decides where the data comes from.
 */
package booking.source

import app.content.ContentBlock
import app.content2.AdditionalVelnoNor
import app.content2.ChildSeatMapValidationConfig
import app.content2.CoverageContent
import app.content2.InformationGuarantee
import app.content2.InformationSmartContent
import app.content2.InformationVipScreen
import app.content2.InsuranceContent
import app.content2.InsurancePacketsContent
import app.content2.LocaleUpdate
import app.content2.ZenreTroGeneralTexts
import app.result.GeneratedMarker
import io.reactivex.rxjava3.core.Single

/**
 * Every loader wraps its result in Single; only the key-based ones take arguments.
 */
interface BookingDataSource {
    /**
     * Returns all coverage content at once, grouped under string keys in one map, not as one
     * Single per entry.
     */
    fun loadAll(): Single<Map<String, CoverageContent>>
    fun loadDetails(): Single<ChildSeatMapValidationConfig>
    fun loadStatus(): Single<LocaleUpdate>
    fun loadSegments(): Single<InformationVipScreen>
    fun loadPrices(): Single<InformationGuarantee>
    /**
     * Returns the blocks as a plain list, so this signature gives no pairing of key to block;
     * loadPassengersByKeys instead returns a map with string keys.
     */
    fun loadByKeys(keys: List<String>): Single<List<ContentBlock>>
    fun loadPassengersByKeys(keys: List<String>): Single<Map<String, InsurancePacketsContent>>
    fun loadTickets(): Single<InformationSmartContent>
    fun loadByKey(key: String): Single<AdditionalVelnoNor>
    fun loadItems(): Single<List<InsuranceContent>>
    fun loadSummary(): Single<ZenreTroGeneralTexts>

    @GeneratedMarker
    fun loadToken(key: String): Single<String>
}
