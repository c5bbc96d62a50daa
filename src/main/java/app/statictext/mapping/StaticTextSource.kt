/*
 * Defines the read side for server-provided static texts, with each call returning an RxJava
 * Single that emits once or fails. getStaticTexts returns the raw ContentBlock list for any keys.
 * The other methods request fixed or derived keys and emit typed models parsed from that content.
 * StaticTextRepositoryImpl implements it by routing every method through getStaticTexts, so all
 * calls share the same request building and locale rules.
 */
package app.statictext.mapping

import app.content.ContentBlock
import app.zenretro.ZenreTroGeneralTextsResponse
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.feature.static_text.data.network.model.AdditionalVelnoNorResponse
import ru.zenvinex.feature.static_text.data.network.model.ChildSeatMapValidationConfigJson
import ru.zenvinex.feature.static_text.data.network.model.CoverageContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InformationGuaranteeResponseJson
import ru.zenvinex.feature.static_text.data.network.model.InformationSmartContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InformationVipScreenResponse
import ru.zenvinex.feature.static_text.data.network.model.InsuranceContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InsurancePacketsContentJson
import ru.zenvinex.feature.static_text.data.network.model.TicketResultContentResponse
import app.result.GeneratedMarker

interface StaticTextSource {
    fun getCoverageContents(): Single<Map<String, CoverageContentResponse>>

    fun getChildSeatMapValidationConfig(): Single<ChildSeatMapValidationConfigJson>

    fun getTicketResultContent(): Single<TicketResultContentResponse>

    fun getInformationVipScreen(): Single<InformationVipScreenResponse>

    fun getInformationGuarantee(): Single<InformationGuaranteeResponseJson>

    /**
     * Raw access: the list keeps whatever blocks, order and count the server returns, and the
     * typed getters build on it.
     */
    fun getStaticTexts(keys: List<String>): Single<List<ContentBlock>>

    fun getInsurancePackets(keys: List<String>): Single<Map<String, InsurancePacketsContentJson>>

    fun getInformationSmart(): Single<InformationSmartContentResponse>

    /**
     * key is only the last segment of the table key, not a full static text key.
     */
    fun getAdditionalVelnoNor(key: String): Single<AdditionalVelnoNorResponse>

    fun getInsuranceContents(): Single<List<InsuranceContentResponse>>

    @GeneratedMarker
    fun getText(key: String): Single<String>

    fun getZenreTro(): Single<ZenreTroGeneralTextsResponse>
}
