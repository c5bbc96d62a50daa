/*
 * Keeps a searchable country list for choosing a citizenship. Queries pass through a
 * BehaviorSubject, are debounced, and are searched with the booking token. The results are
 * combined with localization changes and reordered: priority countries first, then the rest sorted
 * under letter headers. The list is posted to LiveData on the main thread. The constructor
 * subscribes first and then sends an empty query, so a list loads at once.
 */
package citizenship

import androidx.lifecycle.MutableLiveData
import app.locale2.Identifiable
import app.fragment.BaseViewModel
import app.locale.LocalizationSettingSupplier
import citizenshipdata.GetPriorityCitizenshipsUseCase
import suggestion.CountriesSearch
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.Country
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class CitizenshipViewModel(
    token: String?,
    private val findCitizenshipUseCase: CountriesSearch,
    private val getLocalizationChangedStateUseCase: LocalizationSettingSupplier,
    private val getPriorityCitizenshipsUseCase: GetPriorityCitizenshipsUseCase,
    private val router: CountryResultListener,
) : BaseViewModel() {

    /**
     * Stays an empty list until the first result arrives, and getCitizenships hands out this same
     * mutable instance.
     */
    private val citizenshipsLiveData = MutableLiveData<List<Identifiable<*>>>(emptyList())

    private val querySubject: BehaviorSubject<String> = BehaviorSubject.create()

    /**
     * Null when no token string is given; it is passed unchanged to every search.
     */
    private val bookingToken = token?.let { BookingToken(it) }

    init {
        subscribeToSearch()

        // Must come after subscribeToSearch so the subject already has a subscriber, and the empty
        // query skips the debounce delay.
        search("")
    }

    fun getCitizenships(): MutableLiveData<List<Identifiable<*>>> = citizenshipsLiveData

    // Puts a letter header before each group of countries sharing a first letter.
    private fun List<Country>.groupByFirstLetter(): List<Identifiable<*>> {
        val countries = this
        val result = ArrayList<Identifiable<*>>()
        countries.forEachIndexed { index, c ->
            val prev = if (index != 0) countries[index - 1] else null
            // For example, Austria, Belgium, Brazil becomes A, Austria, B, Belgium, Brazil; names
            // must be non-empty, since name[0] is read.
            if (prev == null || c.name[0] != prev.name[0]) result.add(
                Letter(
                    c.name[0].toString()
                )
            )
            result.add(c)
        }
        return result
    }

    private fun subscribeToSearch() {
        add(
            querySubject
                // An empty query passes at once, any other waits 300 ms.
                .debounce { if (it.isEmpty()) Observable.empty<Any>() else Observable.timer(300L, TimeUnit.MILLISECONDS) }
                .switchMap {
                    // switchMap drops a running search when a newer query arrives, and a failed
                    // search emits nothing, so the last list stays shown.
                    findCitizenshipUseCase
                        .invoke(it, bookingToken)
                        .toObservable()
                        .onErrorResumeNext { Observable.empty() }
                }
                .let { Observables.combineLatest(it, getLocalizationChangedStateUseCase()) }
                .observeOn(Schedulers.computation())
                .map { (list, _) ->
                    // Priority citizenships come first, the rest follow sorted by name.
                    val countries = list.toMutableList()
                    val priorityCountries = ArrayList<Country>()
                    // Priority codes are taken in their own order; each one moves the first
                    // matching country out of the rest, and a code with no match is skipped.
                    getPriorityCitizenshipsUseCase().forEach { citizenship ->
                        val index = countries.indexOfFirst { country ->
                            country.countryISOAlpha2 == citizenship
                        }
                        if (index != -1) {
                            priorityCountries.add(countries.removeAt(index))
                        }
                    }
                    // Only the sorted rest gets letter headers, so priority countries sit unheaded
                    // at the top.
                    priorityCountries + countries
                        .sortedBy { it.name }
                        .groupByFirstLetter()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(citizenshipsLiveData::setValue)
        )
    }

    fun search(query: String) {
        querySubject.onNext(query)
    }

    /**
     * Forwards the caller's request id unchanged together with the chosen country.
     */
    fun selectCountry(requestId: Any, country: Country) {
        router.onCountrySelected(requestId, country)
    }

    interface Factory {
        fun create(bookingToken: String?): CitizenshipViewModel
    }
}
