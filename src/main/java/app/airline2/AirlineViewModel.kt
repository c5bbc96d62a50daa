/*
 * Loads two things for one airline code when the view model is built: content looked up by the
 * lowercased code, which goes to airline or error, and the airline's name from the repository,
 * which goes to airlineName. Both requests run on the io scheduler and deliver on the main thread,
 * where LiveData.value may be set.
 */
package app.airline2

import airline.api.AirlinesRepo
import androidx.lifecycle.MutableLiveData
import app.content2.AdditionalVelnoNor
import app.fragment.BaseViewModel
import io.reactivex.rxjava3.schedulers.Schedulers as IoScheduler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import dependencies.FeatureDependencies
import ru.zenvinex.core.main.utils.toLowerEnglish

class AirlineViewModel(
    airlinesRepo: AirlinesRepo,
    staticTextsComponent: FeatureDependencies,
    airlineCode: String?,
) : BaseViewModel() {

    fun interface Factory {
        fun create(airlineCode: String?): AirlineViewModel
    }

    val airlineName = MutableLiveData<String>()
    val airline = MutableLiveData<AdditionalVelnoNor>()
    val error = MutableLiveData<Throwable>()

    init {
        // Skipped when the code is null, but the name lookup below still runs with a null code.
        airlineCode?.toLowerEnglish()?.let { code ->
            add(staticTextsComponent.dependencies.loadByKey(code)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe({
                    airline.value = it
                }, {
                    error.value = it
                })
            )
        }

        // Failures are ignored here, so airlineName keeps its last value and error is not set.
        add(airlinesRepo.findAirline(airlineCode)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe({ airline -> airlineName.value = airline.name }, {}))
    }
}
