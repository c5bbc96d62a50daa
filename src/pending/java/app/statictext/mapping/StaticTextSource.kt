package app.statictext.mapping

import app.content.ContentBlock
import app.zenretro.ZenreTroGeneralTextsResponse
import qg.v_2
import ru.zenvinex.feature.static_text.data.network.model.AdditionalVelnoNorResponse
import ru.zenvinex.feature.static_text.data.network.model.ChildSeatMapValidationConfigJson
import ru.zenvinex.feature.static_text.data.network.model.CoverageContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InformationGuaranteeResponseJson
import ru.zenvinex.feature.static_text.data.network.model.InformationSmartContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InformationVipScreenResponse
import ru.zenvinex.feature.static_text.data.network.model.InsuranceContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InsurancePacketsContentJson
import ru.zenvinex.feature.static_text.data.network.model.TicketResultContentResponse
import app.result.e_2

/**
 * Static texts stored on the server, looked up by key and returned either raw or parsed into
 * screen models.
 */
interface StaticTextSource {
    fun getCoverageContents(): v_2<Map<String, CoverageContentResponse>>

    fun getChildSeatMapValidationConfig(): v_2<ChildSeatMapValidationConfigJson>

    fun getTicketResultContent(): v_2<TicketResultContentResponse>

    fun getInformationVipScreen(): v_2<InformationVipScreenResponse>

    fun getInformationGuarantee(): v_2<InformationGuaranteeResponseJson>

    /**
     * Returns the raw blocks; the other methods are built on these.
     */
    fun getStaticTexts(keys: List<String>): v_2<List<ContentBlock>>

    /**
     * The result map is keyed by each block's text key.
     */
    fun getInsurancePackets(keys: List<String>): v_2<Map<String, InsurancePacketsContentJson>>

    fun getInformationSmart(): v_2<InformationSmartContentResponse>

    /**
     * key selects which fares table is loaded.
     */
    fun getAdditionalVelnoNor(key: String): v_2<AdditionalVelnoNorResponse>

    fun getInsuranceContents(): v_2<List<InsuranceContentResponse>>

    @e_2
    fun getText(key: String): v_2<String>

    fun getZenreTro(): v_2<ZenreTroGeneralTextsResponse>
}
