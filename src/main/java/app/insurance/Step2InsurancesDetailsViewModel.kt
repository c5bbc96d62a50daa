/*
 * Builds the insurance list for the booking's second step. It pairs each insurance item held for
 * the order with its static description, and republishes that list to LiveData each time the
 * booking event stream reports an insurance change. A BehaviorSubject acts as the refresh trigger.
 * User actions toggle an insurance and resubmit the set, or open a linked PDF through the router.
 */
package app.insurance

import androidx.lifecycle.MutableLiveData
import booking.app.BookingEventStore
import insurance2.InsuranceAgreement
import insurance2.InsuranceChanged
import insurance2.InsuranceAgreement.InsuranceCode
import search.params.SearchVariantBase as BookingEvent
import app.booking.services.ServicesAnalyticsTracker
import app.checkout.InsuranceHolder
import app.fragment.BaseViewModel
import currency.CurrencyTool
import app.content2.InsuranceContent
import app.navigation3.OrderNavigator
import app.option.toOption
import pdf.StandalonePdfRendererLauncher
import booking.source.BookingDataSource
import com.github.terrakok.cicerone.androidx.ActivityScreen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.rx3.rxObservable

internal class Step2InsurancesDetailsViewModel(
  private val staticTextRepository: BookingDataSource,
  private val insurancesRepository: InsuranceHolder,
  private val bookingEventReceiver: BookingEventStore,
  private val standalonePdfRendererLauncher: StandalonePdfRendererLauncher,
  private val router: OrderNavigator,
  val currencyTool: CurrencyTool,
  private val lormeToAnalytics: ServicesAnalyticsTracker
) : BaseViewModel() {
  /**
   * Loaded once per view model; the rebuild pipeline in init produces nothing until this result
   * arrives.
   */
  private val insuranceDescriptions = staticTextRepository.loadItems()
  val detailsLiveData = MutableLiveData<InsuranceItemList?>(null)

  init {
    // Starts holding one value, so the first list is built as soon as the descriptions load,
    // without waiting for a booking event.
    val statusSubject = BehaviorSubject.createDefault(Unit)

    // Bridges the booking event flow into RxJava; the retry below resubscribes after an error, so
    // later events still trigger rebuilds.
    rxObservable<BookingEvent> {
      bookingEventReceiver.events.collect { send(it) }
    }
      .doOnNext {
        // Only these two event types fire the trigger; all other booking events are ignored.
        when (it) {
          is InsuranceChanged, is InsuranceAgreement -> statusSubject.onNext(Unit)
          else -> Unit
        }
      }
      .retry()
      .subscribe()
      .add()

    // Each trigger rebuilds from the holder's current insurances. The nullable result is wrapped
    // because RxJava streams cannot carry null, then unwrapped on the main thread, where LiveData
    // values must be set.
    insuranceDescriptions
      .flatMapObservable { insuranceDescriptions ->
        statusSubject.map { buildDetails(insuranceDescriptions).toOption() }
      }
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext {
        detailsLiveData.value = it.value
      }
      .subscribe()
      .add()
  }

  fun trackScreenShown() {
    lormeToAnalytics.trackInsurancePurchase()
  }

  fun trackScreenClosed() {
    lormeToAnalytics.trackInsuranceSelected()
  }

  fun onOpenDocumentClicked(item: InsuranceItem) {
    item.description?.kidUrl?.let(::openUrl)
  }

  fun onOpenPolicyClicked(item: InsuranceItem) {
    item.description?.rulesUrl?.let(::openUrl)
  }

  fun onSaveItemClicked(item: InsuranceItem) {
    Completable.fromAction { saveInsuranceItem(item) }
      .subscribeOn(Schedulers.io())
      .subscribe()
  }

  /**
   * Does nothing when the holder has no insurances; otherwise flips the item's selection by its
   * code and submits the whole set back.
   */
  private fun saveInsuranceItem(item: InsuranceItem) {
    insurancesRepository.insurances?.let {
      it.toggle(item.product.code.value)
      insurancesRepository.submitInsurances(it)
    }
  }

  private fun openUrl(url: String) {
    router.navigateTo(
      ActivityScreen {
        standalonePdfRendererLauncher.createIntent(url)
      }
    )
  }

  private fun buildDetails(insuranceDescriptions: Collection<InsuranceContent>): InsuranceItemList? =
    insurancesRepository.insurances?.let {
      // If two descriptions share a code, the last one wins; an item with no matching description
      // gets null, so its document and policy clicks do nothing.
      val itemsMap = insuranceDescriptions.associateBy { InsuranceCode(it.code) }

      InsuranceItemList(
        it.items.map {
          InsuranceItem(
            it,
            itemsMap[it.code]
          )
        }
      )
    }
}
