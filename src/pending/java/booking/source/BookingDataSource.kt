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
import qg.v_2

/**
 * Every loader wraps its result in v_2; only the key-based ones take arguments.
 */
internal interface BookingDataSource {
    fun loadAll(): v_2<Map<String, CoverageContent>>
    fun loadDetails(): v_2<ChildSeatMapValidationConfig>
    fun loadStatus(): v_2<LocaleUpdate>
    fun loadSegments(): v_2<InformationVipScreen>
    fun loadPrices(): v_2<InformationGuarantee>
    fun loadByKeys(keys: List<String>): v_2<List<ContentBlock>>
    /**
     * Results come back as a map keyed by string, unlike the list from loadByKeys.
     */
    fun loadPassengersByKeys(keys: List<String>): v_2<Map<String, InsurancePacketsContent>>
    fun loadTickets(): v_2<InformationSmartContent>
    /**
     * Single-key loader that yields one table rather than a collection.
     */
    fun loadByKey(key: String): v_2<AdditionalVelnoNor>
    fun loadItems(): v_2<List<InsuranceContent>>
    fun loadSummary(): v_2<ZenreTroGeneralTexts>

    @GeneratedMarker
    fun loadToken(key: String): v_2<String>
}
