package ru.zenvinex.fares_table.presentation

import airline.api.AirlinesRepo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.content2.AdditionalVelnoNor
import booking.source.BookingDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The fares table of one airline ([airlineCode]): the table from the static texts under the
 * airline's code, and the airline's name for the title.
 */
class AdditionalVelnoNorViewModel(
    private val airlineCode: String?,
    private val staticTexts: BookingDataSource,
    private val airlinesRepo: AirlinesRepo,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val airline: LiveData<AdditionalVelnoNor> = MutableLiveData()
    val error: LiveData<Throwable> = MutableLiveData()
    val airlineName: LiveData<String> = MutableLiveData()

    init {
        if (airlineCode == null) {
            (error as MutableLiveData).value = IllegalArgumentException("No airline code")
        } else {
            disposables.add(
                staticTexts.loadByKey(airlineCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (airline as MutableLiveData).value = it }, { (error as MutableLiveData).value = it })
            )
            disposables.add(
                airlinesRepo.findAirline(airlineCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (airlineName as MutableLiveData).value = it.name }, {})
            )
        }
    }

    override fun onCleared() {
        disposables.clear()
    }

    class Factory @Inject constructor(
        private val staticTexts: BookingDataSource,
        private val airlinesRepo: AirlinesRepo,
    ) {
        fun create(airlineCode: String?) = AdditionalVelnoNorViewModel(airlineCode, staticTexts, airlinesRepo)
    }
}
