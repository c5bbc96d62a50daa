package refund.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ancillary3.AncillaryOnlineRegistrationInfo
import app.booking3.AirlineNamesProvider
import app.fragment.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import online.selvevia.OnlineRegistrationsSource
import ru.zenvinex.mainflow.common.view.MainFlowRouter
import state.AncillaryOnlineRegState

/**
 * The online registration card of the order screen: what the order's online registration offers
 * stand at (built by CheckoutFactory in the order component), and the card's tap that opens the
 * online registration purchase.
 */
class CheckoutFlow(
    private val onlineRegistrations: OnlineRegistrationsSource,
    private val router: MainFlowRouter,
    airlineNames: AirlineNamesProvider,
) : BaseViewModel() {

    private val state = MutableLiveData<AncillaryOnlineRegState?>()

    /** Null: the order has no online registration to offer, and the card is hidden. */
    val infoState: LiveData<AncillaryOnlineRegState?> = state

    init {
        add(
            Observable.combineLatest(
                onlineRegistrations.observeRegistrations(),
                airlineNames.observeAirlineNames().startWithItem(emptyList()),
            ) { registrations, names -> toState(registrations.info, names) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state.value = it.orElse(null) }, { state.value = null })
        )
    }

    /**
     * Loading while a purchase is blocked or in progress; the cheapest offer while one is left,
     * with the airlines whose own online registration is paid as the booster; the error of a failed
     * purchase; else nothing.
     */
    private fun toState(info: AncillaryOnlineRegistrationInfo, airlines: List<String>): java.util.Optional<AncillaryOnlineRegState> {
        val available = info.availableProduct
        val result = when {
            info.isBlocked || info.progressCount > 0 -> AncillaryOnlineRegState.Loading
            available != null -> AncillaryOnlineRegState.Purchase(
                ancillary = available,
                error = info.error,
                errorBoosterVisible = airlines.isNotEmpty(),
                boosterItems = airlines,
            )
            info.error != null && info.purchasedProduct != null ->
                AncillaryOnlineRegState.Error(info.purchasedProduct, info.error)
            else -> null
        }
        return java.util.Optional.ofNullable(result)
    }

    fun onInfoClick() {
        router.openOnlineRegistration()
    }

    override fun onCleared() {
        onlineRegistrations.clear()
        super.onCleared()
    }
}
