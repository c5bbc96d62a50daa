/*
 * Drives a bonus-spending control in a booking step by turning booking request results, payment
 * totals and bonus store loads into LiveData flags and a selected spend amount. Successful booking
 * results set canApply and reset the selection. Each new order total recomputes the spend limits
 * from the account's bonus data. Every change to the selection goes through setSpendAmount, which
 * clamps it and reports changes to bonusesStore. Each subscription is observed on the Android main
 * thread and passed to add.
 */
package mainflow.step2.bonus

import android.content.Context
import androidx.lifecycle.MutableLiveData
import account.AccountView
import app.booking.request.BookingRequestState
import app.booking.request.BookingRequestTracker
import app.booking.request.BookingRequestType
import app.booking.state.Booking
import app.bonus.store.BonusState
import app.bonus.store.BonusesStore
import webview.StandAloneWebViewLauncher
import app.checkout.ExtraServicesHolder
import app.checkout.PromocodeHolder
import app.fragment.BaseViewModel
import app.logging.ExceptionLogger
import com.github.terrakok.cicerone.androidx.ActivityScreen
import app.navigation3.OrderNavigator
import app.ui.setIfChanged
import booking.app.BookingEventStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.rx3.rxObservable
import ru.zenvinex.core.main.utils.convert
import pricing.Addon
import pricing.CartSummaryState as PaymentSummary
import pricing.PaymentSummaryUseCase

class Step2BonusViewModel(
    private val account: AccountView,
    private val bonusesStore: BonusesStore,
    private val bookingRequestStateStore: BookingRequestTracker,
    private val promocodeRepository: PromocodeHolder,
    private val bookingRepository: ExtraServicesHolder,
    private val errorLogger: ExceptionLogger,
    private val webViewLauncher: StandAloneWebViewLauncher,
    private val router: OrderNavigator,
    bookingEventReceiver: BookingEventStore,
    getPaymentSummary: PaymentSummaryUseCase
) : BaseViewModel() {

    val bonusAvailable = MutableLiveData(false)

    val bonusApplicableFully = MutableLiveData(false)

    val bonusApplicablePartially = MutableLiveData(false)

    /**
     * Starts from the store's current value and is refreshed by reloadBonusValues whenever the
     * store reports loaded bonuses.
     */
    val bonusBalance = MutableLiveData<Long?>(bonusesStore.availableAmount)

    val bonusCount = MutableLiveData<Int?>(bonusesStore.crossaleMultiplier)

    /**
     * Максимальная сумма на которую можно списать бонусы
     */
    var maxSpendAmount = 2000L
        private set

    /**
     * Минимальная сумма на которую можно списать бонусы
     */
    var minSpendAmount = 300L
        private set

    /**
     * Будет ли применен бонус
     */
    val bonusApplied = MutableLiveData(false)

    /**
     * Можно ли увеличить сумму на которую спишем бонусы
     */
    val canIncreaseSpend = MutableLiveData(false)

    /**
     * Сумма на которую спишем бонусы
     */
    val selectedSpendAmount = MutableLiveData(0L)

    /**
     * Latest order total from getTotalPrice. It stays null until the first payment summary
     * arrives, and recalculateBonus stops early while it is null.
     */
    private var lastAmount: Long? = null

    /**
     * Set only in applyBookingState. It is true only when the booking's bonus params allow both
     * localization and spending.
     */
    private var canApply: Boolean = false

    init {
        // onSubscription first emits the tracker's current state, so a request that finished
        // before subscribing is still handled. After an error, doOnError logs it and retry
        // resubscribes, which emits that current state again.
        rxObservable {
            bookingEventReceiver.flow.onSubscription {
                bookingRequestStateStore.getState()?.let { emit(it) }
            }.collect { send(it) }
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { bookingRequestState ->
                when (bookingRequestState) {
                    is BookingRequestState.Succeeded -> {
                        when (bookingRequestState.requestType) {
                            BookingRequestType.LOAD -> {
                                val booking = bookingRepository.getExtras()
                                // A LOAD result is applied only once seats are reserved, while a
                                // RESERVE_SEATS result is always applied.
                                if (booking!!.status != Booking.BookingStatus.SEATS_RESERVED) {
                                    return@doOnNext
                                }
                                applyBookingState(booking)
                            }

                            BookingRequestType.RESERVE_SEATS -> {
                                applyBookingState(bookingRepository.getExtras()!!)
                            }

                            else -> Unit
                        }
                    }

                    else -> Unit
                }
            }
            .doOnError(errorLogger::logException)
            .retry()
            .subscribe()
            .also { add(it) }

        // Every payment summary update stores a new total and recalculates limits and flags.
        getPaymentSummary.observe().map { state ->
            getTotalPrice(state)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onNext = {
                lastAmount = it
                recalculateBonus()
            },
            onError = {
                errorLogger.logException(it)
            }
        ).also { add(it) }

        // Only LoadedBonuses passes the filter, and map discards the value because
        // reloadBonusValues reads the store directly.
        bonusesStore.state.filter { it == BonusState.LoadedBonuses }
            .observeOn(AndroidSchedulers.mainThread())
            .map { }
            .subscribeBy(
                onNext = {
                    reloadBonusValues()
                },
                onError = { errorLogger.logException(it) }
            ).also { add(it) }
    }

    private fun reloadBonusValues() {
        bonusBalance.value = bonusesStore.availableAmount
        bonusCount.value = bonusesStore.crossaleMultiplier
    }

    /**
     * The spend amount is reset to 0 before recalculating, so each applied booking starts with
     * nothing selected.
     */
    private fun applyBookingState(booking: Booking) {
        val bonusParams = booking.bonusParams
        val applicableFully = bonusParams.isAvailableBonusesByLocalization
        val applicablePartially = bonusParams.isSpendingBonusAvailable && applicableFully
        canApply = applicablePartially
        setSpendAmount(0L)
        recalculateBonus()
    }

    /**
     * With no bonus data, the selection is cleared and the flags follow canApply alone. Otherwise
     * nothing changes unless the bonus is usable, canApply is true, a total is known and the total
     * reaches minRealAmount plus minBonusAmountPerOrder. For example, with 100 and 300, the total
     * must be at least 400.
     */
    private fun recalculateBonus() {
        val bonus = account.bonus
        if (bonus == null) {
            setSpendAmount(0L)
            bonusAvailable.setIfChanged(canApply)
            bonusApplicableFully.setIfChanged(false)
            bonusApplicablePartially.setIfChanged(canApply)
            return
        }

        val totalMinBonusAmount = bonus.minRealAmount + bonus.minBonusAmountPerOrder
        if (bonus.isAbleToUse && canApply) {
            val amount = lastAmount ?: return
            if (totalMinBonusAmount <= amount) {
                bonus.apply {
                    orderPriceAmount = amount.convert()
                    val promocode = promocodeRepository.getPromocode()

                    // When a promocode is set, its minimum order amount is passed to
                    // getMaxToSpend.
                    val maxToSpend =
                        promocode?.let { getMaxToSpend(it.minOrderAmount.amount.convert()) } ?: getMaxToSpend()

                    val minToSpend = getMinToSpend()
                    maxSpendAmount = maxToSpend
                    minSpendAmount = minToSpend
                    // Re-applying the current selection clamps it to the new limits.
                    setSpendAmount(selectedSpendAmount.value)
                    // When max is below min, the control is flagged as only partially applicable.
                    val applicableFully = maxToSpend >= minToSpend
                    bonusAvailable.setIfChanged(canApply)
                    bonusApplicableFully.setIfChanged(applicableFully && canApply)
                    bonusApplicablePartially.setIfChanged(!applicableFully && canApply)
                }
            }
        }
    }

    /**
     * Raising a value that is still below the minimum snaps it up to the minimum: old 0, new 100,
     * min 300 gives 300. Lowering a value below the minimum drops it to 0: old 300, new 200 gives
     * 0.
     */
    private fun setSpendAmount(value: Long?) {
        val oldValue = selectedSpendAmount.value ?: 0L
        var newValue = value ?: 0L
        if (oldValue < newValue && newValue < minSpendAmount) {
            newValue = minSpendAmount
        } else if (newValue < oldValue && newValue < minSpendAmount) {
            newValue = 0L
        }

        if (newValue <= 0L) {
            bonusApplied.value = false
            newValue = 0L
        } else {
            bonusApplied.value = true
        }

        // Reaching max rounds down to the minimum plus whole 100-steps. For example, min 300 and
        // max 2050 give 17.5, truncated to 17, so the value becomes 2000. When max is below min,
        // the value becomes 0.
        if (maxSpendAmount <= newValue) {
            // Округляем вниз до шага в 100 от минимальной суммы
            val sliderProgress = (maxSpendAmount - minSpendAmount).toFloat() / 100
            newValue = if (sliderProgress >= 0) {
                minSpendAmount + sliderProgress.toInt() * 100L
            } else {
                0L
            }
            bonusApplied.value = newValue > 0L
            canIncreaseSpend.value = false
        } else {
            canIncreaseSpend.value = newValue + 100 <= maxSpendAmount
        }

        // The store is told only when the value actually changes.
        if (selectedSpendAmount.value == null || selectedSpendAmount.value != newValue) {
            bonusesStore.updateUsedBonusAmount(newValue)
        }
        selectedSpendAmount.value = newValue
    }

    /**
     * Steps down by 100 only while a bonus is applied; setSpendAmount drops the result to 0 once
     * it falls below the minimum.
     */
    fun decreaseSpendAmount() {
        if (bonusApplied.value == true) {
            setSpendAmount((selectedSpendAmount.value ?: 0L) - 100)
        }
    }

    /**
     * Steps up by 100 only when canIncreaseSpend allows it.
     */
    fun increaseSpendAmount() {
        if (canIncreaseSpend.value == true) {
            setSpendAmount((selectedSpendAmount.value ?: 0L) + 100)
        }
    }

    fun openWebView() {
        // The function reference lets Cicerone build the intent with a Context when the screen is
        // opened. The intent comes from the launcher with request code 318.
        router.navigateTo(
            ActivityScreen(
                intentCreator = ::buildWebViewIntent
            )
        )
    }

    private fun buildWebViewIntent(context: Context) =
        webViewLauncher.createIntent(requestCode = 318)

}

/**
 * Sums addon prices other than baggage, plus all ticket prices. For example, addons of 500 and
 * baggage of 1000 with tickets of 3000 give 3500. Any summary that is not Available gives 0.
 */
private fun getTotalPrice(paymentSummary: PaymentSummary): Long {
    return if (paymentSummary is PaymentSummary.Available) {
        paymentSummary.details.addons.filterNot { it is Addon.Baggage }.sumOf {
            it.totalPrice.amount
        } + paymentSummary.details.tickets.values.sumOf {
            it.totalPrice.amount
        }
    } else {
        0L
    }
}
