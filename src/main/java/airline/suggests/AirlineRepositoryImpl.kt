/*
 * Serves airline lookups and searches from the region DAO in SuggestsDependencies, turning stored
 * entities into Airline models whose name follows the current app language. At construction it
 * starts a background load of all airlines and caches each code's color as an Int in idsByCode.
 * getPriority, getRank and getRankOrNull read that cache, so until the load emits they see an
 * empty map. Search results are reordered to match the caller's code list. Null, blank or empty
 * inputs return an empty Maybe without querying the DAO.
 */
package airline.suggests

import app.airline.Airline
import android.annotation.SuppressLint
import app.locale.LocaleSettingSupplier
import language.Language
import io.reactivex.rxjava3.core.Maybe
import airline.api.AirlinesRepo
import resources.ResourceProvider
import ru.zenvinex.core.main.model.AirlineInterface
import ru.zenvinex.suggests.android.data.model.AirlineEntity
import suggests.SuggestsDependencies
import suggest.SuggestRes
import app.text3.toUpperCaseTrimmed
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class AirlineRepositoryImpl(
    private val localStorage: SuggestsDependencies,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val resourceProvider: ResourceProvider,
) : AirlinesRepo {

    /**
     * Fixed list of 20 codes exposed through codes; the DAO queries in this class take their codes
     * from callers instead.
     */
    private val airlineCodes = listOf(
        "SU", "UT", "S7", "B2", "N4", "TK", "J2", "NN", "9U",
        "5N", "Y7", "KC", "BT", "DP", "IK", "A9", "U6", "OK",
        "A3", "R3",
    )

    private var idsByCode: Map<String, Int> = mapOf()

    init {
        // Runs once per instance on the io scheduler; idsByCode stays empty until the DAO emits,
        // and each later emission replaces the whole map.
        localStorage
            .getRegionDao()
            .getAllAirlines()
            .subscribeOn(Schedulers.io())
            .subscribe { storeAirlineIds(it) }
    }

    private fun storeAirlineIds(airlines: List<AirlineEntity>) {
        // Keyed by airline code, valued by the entity's color converted with toInt; if two
        // entities share a code, the last one wins.
        idsByCode = airlines.associate { it.code to it.color.toInt() }
    }

    private fun toAirline(entity: AirlineEntity): Airline = Airline(
        name = getLocalizedName(entity),
        code = entity.code,
        color = entity.color,
    )

    private fun toAirlines(entities: List<AirlineEntity>): List<Airline> {
        return entities.map { toAirline(it) }
    }

    private fun getLocalizedName(entity: AirlineEntity): String {
        // Language is read on each call, so a locale change affects the next mapping; every
        // language other than Russian gets nameEn.
        return if (isRussian()) {
            entity.nameRu
        } else {
            entity.nameEn
        }
    }

    private fun isRussian(): Boolean {
        return getLocalizationStateUseCase().language == Language.RUSSIAN
    }

    private fun applyCodesOrder(
        entities: Maybe<List<AirlineEntity>>,
        codesOrder: List<String>
    ): Maybe<List<AirlineInterface>> {
        return entities.map { sortAirlines(codesOrder, it) }
    }

    // Keeps the order of the given codes and skips codes without a matching airline.
    private fun sortAirlines(codes: List<String>, airlines: List<AirlineEntity>): List<AirlineInterface> {
        // Example: codes [SU, S7, XX] with airlines [S7, SU] give [SU, S7]; a code listed twice
        // yields its airline twice. Each code scans the whole airline list.
        return codes
            .map { code ->
                airlines.firstOrNull { it.code == code }
            }
            .mapNotNull { if (it != null) toAirline(it) else null }
    }

    override fun findAirline(code: String?): Maybe<Airline> {
        return if (code.isNullOrBlank()) {
            Maybe.empty()
        } else {
            localStorage
                .getRegionDao()
                .getAirlineByCode(code)
                .map { toAirline(it) }
        }
    }

    override fun findAirlines(codes: List<String>): Maybe<List<Airline>> {
        // An empty list gives an empty Maybe, not a Maybe holding an empty list.
        return if (codes.isEmpty()) {
            Maybe.empty()
        } else {
            localStorage
                .getRegionDao()
                .getAirlinesByCodes(codes)
                .map { toAirlines(it) }
        }
    }

    override fun searchAirlines(
        query: String?,
        codes: List<String>
    ): Maybe<List<AirlineInterface>> {
        // The query is normalized with toUpperCaseTrimmed before the blank check, so the check
        // applies to the normalized text.
        val sample = query?.toUpperCaseTrimmed()
        return if (sample.isNullOrBlank() || codes.isEmpty()) {
            Maybe.empty()
        } else {
            applyCodesOrder(
                localStorage.getRegionDao().searchAirlines(sample, codes),
                codes
            )
        }
    }

    override val count: Int get() = resourceProvider.getInt(SuggestRes.airlineCount)

    override val codes: List<String> get() = airlineCodes

    // Falls back to 0xFF808CA4 for unknown codes.
    override fun getPriority(code: String?): Int {
        return idsByCode[code] ?: -8352604
    }

    // Falls back to 0xFF98A4B4 for unknown codes.
    override fun getRank(code: String?): Int {
        return idsByCode[code] ?: -6773580
    }

    override fun getRankOrNull(code: String): Int? {
        // Unlike getPriority and getRank, returns null for an unknown code or before the cache has
        // loaded.
        return idsByCode[code]
    }
}
