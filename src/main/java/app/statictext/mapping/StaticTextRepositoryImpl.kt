/*
 * Fetches static texts from StaticTextApi and turns their JSON content into typed models. Every
 * public method goes through getStaticTexts, which builds a StaticTextRequest from the current
 * localization and brand and posts it. The typed getters then map the returned ContentBlock list
 * with one shared Gson instance. Locale choice depends on the requested keys: terms keys get a
 * currency-derived locale plus brand parameters, and all others get a doubled language code.
 * Parsing happens inside Single.map, so a missing block, a wrong JSON shape or a failed cast ends
 * the returned Single with an error.
 */
package app.statictext.mapping

import app.content.ContentBlock
import app.locale2.isIndianRupee
import environment.AppEnvironmentRepository
import language.Language
import app.locale.LocaleSettingSupplier
import app.zenretro.ZenreTroGeneralTextsResponse
import app.zenretro.ZenreTroItem
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.AppBrand
import ru.zenvinex.core.main.utils.toLowerEnglish
import ru.zenvinex.feature.static_text.data.network.model.AdditionalVelnoNorResponse
import ru.zenvinex.feature.static_text.data.network.model.ChildSeatMapValidationConfigJson
import ru.zenvinex.feature.static_text.data.network.model.CoverageContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InformationGuaranteeResponseJson
import ru.zenvinex.feature.static_text.data.network.model.InformationSmartContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InformationVipScreenResponse
import ru.zenvinex.feature.static_text.data.network.model.InsuranceContentResponse
import ru.zenvinex.feature.static_text.data.network.model.InsurancePacketsContentJson
import ru.zenvinex.feature.static_text.data.network.model.StaticTextRequest
import ru.zenvinex.feature.static_text.data.network.model.TicketResultContentResponse
import ru.zenvinex.feature.static_text.data.network.model.getButtonInfoTypeAdapterFactory

class StaticTextRepositoryImpl(
    private val networkService: StaticTextApi,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val appEnvironmentRepository: AppEnvironmentRepository,
) : StaticTextSource {

    /**
     * Shared parser for all content; the naming policy maps camelCase Kotlin fields to snake_case
     * JSON keys, so a field buttonText reads the key "button_text".
     */
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .registerTypeAdapterFactory(getButtonInfoTypeAdapterFactory())
        .create()

    /**
     * Keys each block's parsed content by its block key; if the response repeats a key, associate
     * keeps the last block.
     */
    private fun List<ContentBlock>.toInsurancePacketsMap(): Map<String, InsurancePacketsContentJson> {
        return this.associate { text -> text.key to text.content }
            .mapValues { (_, content) -> gson.fromJson(content, InsurancePacketsContentJson::class.java) }
    }

    /**
     * Branches are checked top to bottom, so USD yields "us-ru" only with Russian; USD with any
     * other language falls through to "en-en". KZT gives "kz-ru" whatever the language, and UZS is
     * handed to resolveBrandLocale.
     */
    private fun resolveLocale(currency: String, language: Language): String = when {
        currency == "USD" && language == Language.RUSSIAN -> "us-ru"
        currency == "KZT" -> "kz-ru"
        currency == "RUB" -> "ru-ru"
        currency in listOf("UAH", "UZS", "AZN", "KGS", "AMD") -> resolveBrandLocale(currency, language)
        else -> "en-en"
    }

    /**
     * ZENVINEX uses the first two letters of the currency followed by "-ru". KUPICOM repeats the
     * language code, so a code "xx" gives "xx-xx".
     */
    private fun resolveBrandLocale(currency: String, language: Language): String {
        // The when is an expression over appBrand(), so it must cover every brand. take(2) keeps
        // the case of the currency code, so under ZENVINEX, UZS gives "UZ-ru".
        return when (appEnvironmentRepository.appBrand()) {
            is AppBrand.ZENVINEX -> "${currency.take(2)}-ru"
            is AppBrand.KUPICOM -> "${language.code}-${language.code}"
        }
    }

    /**
     * An Indian rupee currency always forces ZENVINEX, whatever brand the app runs as.
     */
    private fun resolveBrand(brand: AppBrand, currency: String): AppBrand =
        if (currency.isIndianRupee()) AppBrand.ZENVINEX else brand

    // Agreement and confidentiality texts are requested with a currency-based locale and brand parameters.
    private fun buildRequest(keys: List<String>): StaticTextRequest {
        // Localization is read on every call, so a currency or language change applies to the next
        // request built, not to ones already built.
        val localization = getLocalizationStateUseCase()
        val brand = resolveBrand(appEnvironmentRepository.appBrand(), localization.currency.code)
        // One matching key is enough: a list that mixes a terms key with other keys sends every
        // key under the currency locale and brand parameters.
        val isTermsKey = keys.contains("general.agreement") ||
            keys.contains("flights.order.refund.agreement.new") ||
            keys.contains("flights.order.refund.agreement.new_kupicom") ||
            keys.contains("general.confidentiality")

        return if (isTermsKey) {
            StaticTextRequest(
                keys,
                resolveLocale(localization.currency.code, localization.language),
                StaticTextRequest.Parameters(
                    brand,
                    localization.language.requestCode,
                ),
            )
        } else {
            // Non-terms requests ignore currency and brand: a language code "De" gives the locale
            // "de-de" after toLowerEnglish, and the parameters are null.
            val code = localization.language.code
            StaticTextRequest(
                keys,
                "$code-$code".toLowerEnglish(),
                null,
            )
        }
    }

    /**
     * Each coverage block's content must be a JSON array, and only its first element is parsed.
     * Non-array content fails the cast and an empty array makes first() throw; both end the Single
     * with an error.
     */
    private fun List<ContentBlock>.toCoverageContentMap(): Map<String, CoverageContentResponse> {
        return this.associate { text -> text.key to text.content }
            .mapValues { (_, content) ->
                gson.fromJson(
                    (content as JsonArray).first(),
                    CoverageContentResponse::class.java,
                )
            }
    }

    private fun List<ContentBlock>.toZenreTro(
        maximumKey: String,
        standardKey: String,
    ): ZenreTroGeneralTextsResponse {
        // Structured items and plain strings are kept apart. Only the priority-support JSON block
        // is parsed into a ZenreTroItem, and every listed text key must hold a JSON primitive or
        // the cast fails. Blocks with any other key are skipped without error.
        val itemsMap = mutableMapOf<String, ZenreTroItem>()
        val textsMap = mutableMapOf<String, String>()

        for (block in this) {
            when (val key = block.key) {
                "general.priority_support.json" ->
                    itemsMap[key] = gson.fromJson(block.content, ZenreTroItem::class.java)
                // These are the brand-specific keys, so they must be the same values
                // getZenreTro requested.
                maximumKey, standardKey,
                "flights.priority_support.tariff_minimum.about",
                "railways_priority_support.tariff_about" ->
                    textsMap[key] = (block.content as JsonPrimitive).asString
            }
        }
        return ZenreTroGeneralTextsResponse(itemsMap, textsMap)
    }

    /**
     * All four coverage keys go in one request; any key the response omits is simply absent from
     * the resulting map.
     */
    override fun getCoverageContents(): Single<Map<String, CoverageContentResponse>> {
        return getStaticTexts(
            listOf(
                "flights.insurance.alfa_header.json",
                "flights.insurance.alfa_replacement.json",
                "flights.insurance.alfa_delay.json",
                "flights.insurance.alfa_cancelled.json",
            ),
        ).map { it.toCoverageContentMap() }
    }

    /**
     * Only the first returned block is parsed, and the same pattern holds for the single-key
     * getters below. An empty response list makes first() throw, so the Single errors.
     */
    override fun getChildSeatMapValidationConfig(): Single<ChildSeatMapValidationConfigJson> {
        return getStaticTexts(listOf("general.child_seatmap_validation_config"))
            .map { list -> gson.fromJson(list.first().content, ChildSeatMapValidationConfigJson::class.java) }
    }

    override fun getTicketResultContent(): Single<TicketResultContentResponse> {
        return getStaticTexts(listOf("flights.order.request.results.popup.json"))
            .map { list -> gson.fromJson(list.first().content, TicketResultContentResponse::class.java) }
    }

    override fun getInformationVipScreen(): Single<InformationVipScreenResponse> {
        return getStaticTexts(listOf("flights.order.newvip_apps_popup.json"))
            .map { list -> gson.fromJson(list.first().content, InformationVipScreenResponse::class.java) }
    }

    override fun getInformationGuarantee(): Single<InformationGuaranteeResponseJson> {
        return getStaticTexts(listOf("flights.order.guarantee_apps_popup.json"))
            .map { list -> gson.fromJson(list.first().content, InformationGuaranteeResponseJson::class.java) }
    }

    /**
     * The request, and with it the localization read, is built when this method is called, not
     * when the Single is subscribed. Each call posts a new request; nothing is cached here.
     */
    override fun getStaticTexts(keys: List<String>): Single<List<ContentBlock>> =
        networkService.fetchTexts(buildRequest(keys))

    /**
     * The caller supplies the keys, and each returned block becomes one map entry parsed as
     * InsurancePacketsContentJson.
     */
    override fun getInsurancePackets(keys: List<String>): Single<Map<String, InsurancePacketsContentJson>> {
        return getStaticTexts(keys).map { it.toInsurancePacketsMap() }
    }

    override fun getInformationSmart(): Single<InformationSmartContentResponse> {
        return getStaticTexts(listOf("smart.route.benefits_web_mobile_popup.json"))
            .map { list -> gson.fromJson(list.first().content, InformationSmartContentResponse::class.java) }
    }

    /**
     * The key is appended as the last segment, so key "abc" requests
     * "flights.additional_fares.table.abc".
     */
    override fun getAdditionalVelnoNor(key: String): Single<AdditionalVelnoNorResponse> {
        return getStaticTexts(listOf("flights.additional_fares.table.$key"))
            .map { list -> gson.fromJson(list.first().content, AdditionalVelnoNorResponse::class.java) }
    }

    /**
     * The single block holds an array of products. asJsonArray throws IllegalStateException if the
     * content is not an array; otherwise each element is parsed separately, keeping the array
     * order.
     */
    override fun getInsuranceContents(): Single<List<InsuranceContentResponse>> {
        return getStaticTexts(listOf("flights.order.insurance.products"))
            .map { list ->
                list.first().content.asJsonArray.map { jsonElement ->
                    gson.fromJson(jsonElement, InsuranceContentResponse::class.java)
                }
            }
    }

    /**
     * Parses the first block's content as a String, so the content is expected to be a JSON string
     * value.
     */
    override fun getText(key: String): Single<String> {
        return getStaticTexts(listOf(key))
            .map { list -> gson.fromJson(list.first().content, String::class.java) }
    }

    override fun getZenreTro(): Single<ZenreTroGeneralTextsResponse> {
        // Both brand keys are chosen before the request so the same values can be passed to
        // toZenreTro for matching. None of these keys is a terms key, so the request uses the
        // language locale.
        val maximumKey = when (appEnvironmentRepository.appBrand()) {
            AppBrand.ZENVINEX -> "flights.priority_support.tariff_maximum.about"
            AppBrand.KUPICOM -> "flights.priority_support.tariff_maximum.about_kupi.com"
        }
        val standardKey = when (appEnvironmentRepository.appBrand()) {
            AppBrand.ZENVINEX -> "flights.priority_support.tariff_standart.about"
            AppBrand.KUPICOM -> "flights.priority_support.tariff_standart.about_kupi.com"
        }
        // Each key here needs a matching branch in toZenreTro; otherwise its block is
        // dropped.
        return getStaticTexts(
            listOf(
                "general.priority_support.json",
                maximumKey,
                standardKey,
                "flights.priority_support.tariff_minimum.about",
                "railways_priority_support.tariff_about",
            ),
        ).map { it.toZenreTro(maximumKey, standardKey) }
    }
}
