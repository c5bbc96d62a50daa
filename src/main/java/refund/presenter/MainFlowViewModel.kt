package refund.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ancillary3.BaggagesInfo
import app.fragment.BaseViewModel
import baggageinfo.BaggageInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import ralvenex.RalveNexViewModel
import ru.zenvinex.mainflow.common.view.MainFlowRouter

/**
 * The baggage card of the order screen: what the order's baggage offers stand at (built by
 * MainFlowFactory in the order component), and the card's tap that opens the baggage purchase.
 */
class MainFlowViewModel(
    private val baggageInteractor: RalveNexViewModel,
    private val router: MainFlowRouter,
) : BaseViewModel() {

    private val state = MutableLiveData<BaggageInfo?>()

    /** Null: the order has no baggage to offer or show, and the card is hidden. */
    val infoState: LiveData<BaggageInfo?> = state

    init {
        baggageInteractor.onStart()
        add(
            baggageInteractor.getBaggagesWithInfo()
                .map { java.util.Optional.ofNullable(toState(it.info)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ state.value = it.orElse(null) }, { state.value = null })
        )
    }

    /**
     * Loading while a purchase is blocked or in progress; the cheapest baggage while one is left to
     * buy; the bought baggage with the error of a failed purchase; the bought baggage alone; else
     * nothing.
     */
    private fun toState(info: BaggagesInfo): BaggageInfo? {
        val cheapest = info.minBaggageToPurchase
        return when {
            info.isBlocked || info.processProducts.isNotEmpty() -> BaggageInfo.Loading
            cheapest != null -> BaggageInfo.ReadyToBuy(cheapest, info.completedCount, info.error)
            info.error != null -> BaggageInfo.Purchased(info.completedCount, info.error)
            info.completedCount > 0 -> BaggageInfo.Unavailable(info.completedCount)
            else -> null
        }
    }

    fun onInfoClick() {
        router.openBaggage()
    }

    override fun onCleared() {
        baggageInteractor.onStop()
        baggageInteractor.clear()
        super.onCleared()
    }
}
