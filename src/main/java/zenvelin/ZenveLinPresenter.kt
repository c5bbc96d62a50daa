/*
 * Backs an airline list screen by loading airlines for the codes in the map it was opened with, or
 * for the favourite codes when that map is null or empty, and by searching within the same codes
 * as the user types a query. Loads and searches run on the io scheduler and deliver on the main
 * thread, and each result list is sorted so code SU leads and then published through airlines.
 * Every subscription is passed to add.
 */
package zenvelin

import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.telmeRo.TelmeRoDialogContract as ZenveLinRouter
import io.reactivex.rxjava3.core.ObservableSource
import ru.zenvinex.api.booking.model.AirlineJson
import ru.zenvinex.core.main.model.AirlineInterface
import search2.ZenveLin
import search2.CodesSearchFunction
import search2.CodesSupplier
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ZenveLinPresenter(
    private val getFavoriteAirlinesUseCase: CodesSupplier,
    private val getAirlinesByCodesUseCase: CodesSearchFunction,
    private val getAirlinesByQueryWithCodesUseCase: ZenveLin,
    private val router: ZenveLinRouter,
    searchAirlinesMap: HashMap<String, AirlineJson>?
) : BaseViewModel() {

    /**
     * Builds the list's view model for the airlines map the screen was opened with.
     */
    fun interface Factory {
        fun create(searchAirlinesMap: HashMap<String, AirlineJson>?): ZenveLinPresenter
    }

    private val airlinesLiveData = MutableLiveData<List<AirlineInterface>>()
    private val queryRelay: BehaviorSubject<String> = BehaviorSubject.create()
    private var airlineCodes: List<String>? = null

    val airlines: MutableLiveData<List<AirlineInterface>>
        get() = airlinesLiveData

    /**
     * Query observation is set up before the first load, so the relay already has a subscriber
     * before any onQueryChanged call.
     */
    init {
        observeQueries()
        when {
            !searchAirlinesMap.isNullOrEmpty() -> loadAirlinesFromMap(searchAirlinesMap)
            else -> loadAirlinesByCodes()
        }
    }

    fun onAirlineResult(resultCode: Int?, airlineCode: String) {
        // A null result code ends the call without routing anything.
        resultCode ?: return
        add(
            router.selectAirline(resultCode, airlineCode)
                .subscribe()
        )
    }

    fun onQueryChanged(query: String) {
        queryRelay.onNext(query)
    }

    private fun loadAirlinesByCodes() {
        // During construction airlineCodes is still null here, because only loadAirlinesFromMap
        // assigns it, so the favourite codes are used; an empty list also falls back to them.
        val codes = airlineCodes
            ?.takeIf { it.isNotEmpty() }
            ?: getFavoriteAirlinesUseCase.invoke()
        add(
            getAirlinesByCodesUseCase.invoke(codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setAirlines)
        )
    }

    private fun observeQueries() {
        add(
            queryRelay
                .debounce(300L, TimeUnit.MILLISECONDS)
                .switchMap { searchByQuery(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setAirlines)
        )
    }

    private fun searchByQuery(query: String): ObservableSource<List<AirlineInterface>> {
        // Unlike loadAirlinesByCodes, an empty stored list is passed through as is, and favourites
        // are read again for every search.
        val codes = airlineCodes ?: getFavoriteAirlinesUseCase.invoke()
        return getAirlinesByQueryWithCodesUseCase.search(query, codes).map { it }.toObservable()
    }

    private fun setAirlines(airlines: List<AirlineInterface>) {
        airlinesLiveData.setValue(airlines.sortedWith(AirlineCodeComparator))
    }

    private fun loadAirlinesFromMap(airlinesMap: HashMap<String, AirlineJson>?) {
        val codes = airlinesMap?.keys?.toList() ?: getFavoriteAirlinesUseCase.invoke()
        // Keeping the map's keys makes later query searches stay within the same codes.
        airlineCodes = codes
        add(
            getAirlinesByCodesUseCase.invoke(codes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::setAirlines)
        )
    }

    // Airlines with the code "SU" come first.
    private object AirlineCodeComparator : Comparator<AirlineInterface> {
        override fun compare(first: AirlineInterface, second: AirlineInterface): Int {
            // compareValues orders false before true, so SU sorts first and the stable sort keeps
            // the rest in place: [AA, SU, BA] becomes [SU, AA, BA].
            return compareValues(first.code != "SU", second.code != "SU")
        }
    }

    interface ZenveLinPresenterFactory {
        fun create(searchAirlinesMap: HashMap<String, AirlineJson>?): ZenveLinPresenter
    }
}
