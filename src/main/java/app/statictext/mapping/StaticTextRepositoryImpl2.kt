/*
 * Implements BookingDataSource by fetching static content from StaticTextSource and converting
 * each result into a domain type inside Single.map. Most methods pass the source result to an
 * injected mapper's invoke. loadDetails uses the top-level toChildSeatValidations function
 * instead, and loadToken and loadByKeys return the source Single unmapped. The methods share no
 * state beyond the constructor dependencies, so they can be called in any order. Errors from the
 * source skip the mapping step and reach subscribers unchanged, and an exception thrown by a
 * mapper turns into an error of the returned Single.
 */
package app.statictext.mapping

import app.content.ContentBlock
import app.content2.ChildSeatMapValidationConfig
import app.content2.CoverageContent
import app.content2.InformationGuarantee
import app.content2.InformationSmartContent
import app.content2.InformationVipScreen
import app.content2.InsuranceContent
import app.content2.InsurancePacketsContent
import app.content2.ZenreTroGeneralTexts
import app.content2.TicketResultContent
import booking.source.BookingDataSource
import fare.mapping.AdditionalVelnoNorMapper
import fare.mapping.CoverageContentMapper
import fare.mapping.FareMapper
import fare.mapping.InformationGuaranteeMapper
import fare.mapping.InformationSmartMapper
import fare.mapping.InformationVipBannerMapper
import fare.mapping.InformationVipMapper
import fare.mapping.InsuranceContentListMapper
import fare.mapping.InsurancePacketsContentMapper
import fare.mapping.MultiCitiesConfigMapper
import fare.mapping.TicketResultContentMapper
import io.reactivex.rxjava3.core.Single

/**
 * Each load method reads one item from staticTextDataSource and hands the matching mapper's invoke
 * to map, so the injected mapper types tie each method to its content type.
 */
class StaticTextRepositoryImpl2(
    private val staticTextDataSource: StaticTextSource,
    private val additionalVelnoNorMapper: AdditionalVelnoNorMapper,
    private val zenreTroGeneralTextsMapper: FareMapper,
    private val coverageContentMapper: CoverageContentMapper,
    private val informationSmartMapper: InformationSmartMapper,
    private val informationGuaranteeMapper: InformationGuaranteeMapper,
    private val informationVipBannerMapper: InformationVipBannerMapper,
    private val informationVipMapper: InformationVipMapper,
    private val insuranceContentMapperListMapper: InsuranceContentListMapper,
    private val ticketResultContentMapper: TicketResultContentMapper,
    private val insurancePacketsContentMapper: InsurancePacketsContentMapper,
    private val multiCitiesConfigMapper: MultiCitiesConfigMapper,
): BookingDataSource {

    /**
     * No declared return type; it is inferred from the map call, so swapping
     * additionalVelnoNorMapper changes this override's signature.
     */
    override fun loadByKey(key: String) = staticTextDataSource
        .getAdditionalVelnoNor(key)
        .map(additionalVelnoNorMapper::invoke)

    /**
     * The FareMapper's output type must match ZenreTroGeneralTexts for this declared return type
     * to compile.
     */
    override fun loadSummary(): Single<ZenreTroGeneralTexts> =
        staticTextDataSource.getZenreTro()
            .map(zenreTroGeneralTextsMapper::invoke)

    /**
     * The source already returns keyed content; the mapper converts it into a map from string keys
     * to CoverageContent.
     */
    override fun loadAll(): Single<Map<String, CoverageContent>> =
        staticTextDataSource
            .getCoverageContents()
            .map(coverageContentMapper::invoke)

    /**
     * Emits one InformationSmartContent per subscription, built from the source's
     * getInformationSmart result.
     */
    override fun loadTickets(): Single<InformationSmartContent> = staticTextDataSource
        .getInformationSmart()
        .map(informationSmartMapper::invoke)

    /**
     * Maps the guarantee information from the source into the domain InformationGuarantee.
     */
    override fun loadPrices(): Single<InformationGuarantee> = staticTextDataSource
        .getInformationGuarantee()
        .map(informationGuaranteeMapper::invoke)

    /**
     * Uses informationVipMapper, not informationVipBannerMapper, so the result is the full VIP
     * screen content.
     */
    override fun loadSegments(): Single<InformationVipScreen>  = staticTextDataSource
        .getInformationVipScreen()
        .map(informationVipMapper::invoke)

    /**
     * A lambda is used here because the conversion is a top-level function rather than an injected
     * mapper.
     */
    override fun loadDetails(): Single<ChildSeatMapValidationConfig> = staticTextDataSource
        .getChildSeatMapValidationConfig()
        .map { toChildSeatValidations(it) }

    /**
     * The key goes straight to getText, and the text is emitted as the source returns it.
     */
    override fun loadToken(key: String): Single<String> = staticTextDataSource
        .getText(key)

    /**
     * The list mapper converts the whole collection in one call, so the result keeps the source's
     * ordering.
     */
    override fun loadItems(): Single<List<InsuranceContent>> = staticTextDataSource
        .getInsuranceContents()
        .map(insuranceContentMapperListMapper::invoke)

    /**
     * Produces the ticket result texts through ticketResultContentMapper.
     */
    override fun loadStatus(): Single<TicketResultContent> = staticTextDataSource
        .getTicketResultContent()
        .map(ticketResultContentMapper::invoke)

    /**
     * The keys are forwarded unchanged to getInsurancePackets, and the mapper builds a map from
     * string keys to InsurancePacketsContent.
     */
    override fun loadPassengersByKeys(keys: List<String>): Single<Map<String, InsurancePacketsContent>> = staticTextDataSource
        .getInsurancePackets(keys)
        .map(insurancePacketsContentMapper::invoke)

    /**
     * Passes the source's ContentBlock list through as is, so its order and contents for the given
     * keys are decided by getStaticTexts.
     */
    override fun loadByKeys(keys: List<String>): Single<List<ContentBlock>> = staticTextDataSource
        .getStaticTexts(keys)

}
