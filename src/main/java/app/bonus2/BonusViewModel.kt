/*
 * Drives the bonus card pager by exposing loading, error, retry, card and card-list LiveData,
 * which it sets from account callbacks. On construction it shows any cached bonus at once,
 * registers the account callbacks, and then either starts a refresh (when online and signed in) or
 * schedules an internet-required dialog. Each successful result rebuilds the card list and selects
 * the card that matches the account type. Navigation goes through the router using string
 * destinations.
 */
package app.bonus2

import account.AccountView
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.bonus3.BonusCard
import app.bonus3.BonusCardsPagerEnum
import app.bonus3.BonusViewState
import app.bonus3.BonusViewStateFactory
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.locale2.LocaleCodes
import language.Language
import app.navigation.AppNavigator
import app.vip.vipSubscription
import ru.zenvinex.api.remote.models.bonus.Bonus
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class BonusViewModel(
    private val account: AccountView,
    private val analytics: Analytics,
    private val connectivityMonitor: Connectivity,
    private val router: AppNavigator,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) : BaseViewModel() {
    
    /**
     * Set to true only when a signed-in refresh starts. The empty, loaded and failure callbacks
     * set it back to false, but sign-out does not.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val errorState = MutableLiveData<Boolean>()
    private val retryState = MutableLiveData<Boolean>()
    private val bonusCardState = MutableLiveData<BonusViewState>()
    private val bonusItemsState = MutableLiveData<List<BonusCard>>()

    /** Whether the account holds a VIP subscription; the cards then take their VIP look. */
    val isVip = MutableLiveData(false)

    init {
        // Shows the cached bonus before any network result, and registers the callbacks before the
        // refresh that checkConnectionAndLoad starts.
        account.bonus?.let { showBonus(it) }
        loadBonus()
        checkConnectionAndLoad()
    }
    
    /**
     * Public so the view can retry. When connected but signed out, no state changes. When offline,
     * loading is cleared and the dialog opens after a 100 ms timer that is observed on the main
     * thread.
     */
    fun checkConnectionAndLoad() {
        if (connectivityMonitor.isConnected) {
            if (account.isSignedIn()) {
                loadingState.setValue(true)
                account.loadOrders()
                account.refreshAccount()
            }
        } else {
            loadingState.setValue(false)
            add(
                Completable.timer(100, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { showInternetDialog() }
            )
        }
    }
    
    private fun loadBonus() {
        // Routes each account outcome to a handler. The returned handle is passed to add, the same
        // way as the timers.
        add(
            account.subscribe(
                onBonusError = { onBonusError(it) },
                onBonusSuccess = { onBonusLoaded() },
                onProfileError = ::onFailure,
                onResult = { onBonusEmpty() },
                onSignedOutSuccess = ::logout
            )
        )
    }

    private fun onBonusEmpty() {
        loadingState.setValue(false)
        // Retry is offered only when the profile is complete.
        retryState.setValue(account.isProfileComplete())
    }

    private fun onBonusLoaded() {
        loadingState.setValue(false)
        // A success that leaves the account with no bonus is shown as an error.
        account.bonus?.let { showBonus(it) } ?: errorState.setValue(true)
    }

    private fun logout() {
        // Delays finishing the flow by 100 ms on the main thread. logoutQuietly swallows any
        // exception thrown by finishFlow.
        add(
            Completable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { logoutQuietly() }
        )
    }

    private fun logoutQuietly() {
        try {
            router.finishFlow()
        }
        catch (ignored: Exception) { }
    }

    private fun onFailure(throwable: Throwable) {
        loadingState.setValue(false)
        errorState.setValue(true)
        router.action("DIALOG_ERROR", throwable)
        analytics.logException(Exception(throwable))
    }

    /**
     * onFailure sets errorState to true, but if a cached bonus exists, showBonus then sets it back
     * to false. In that case the user sees the stale card and the error dialog together.
     */
    private fun onBonusError(bonusError: Throwable) {
        onFailure(bonusError)
        account.bonus?.let { showBonus(it) } ?: errorState.setValue(true)
    }

    fun onHistoryClick() {
        router.navigateTo("BONUS_HISTORY")
    }

    fun onReferralClick() {
        router.action("DIALOG_REFERRAL_LINK")
    }

    fun onEarnClick() {
        router.navigateTo("BONUS_EARN")
    }
    
    fun openWebView() {
        router.navigateToWithData("WEB_VIEW_ACTIONS", 318)
    }

    private fun showInternetDialog() = try {
        router.action("DIALOG_INTERNET_REQUIRED")
    } catch (ignored: Exception) { }

    /**
     * Order matters: the list is built before the card, and both read the current index from
     * account.bonus, not from the argument.
     */
    private fun showBonus(bonus: Bonus) {
        errorState.setValue(false)
        isVip.setValue(account.vipSubscription != null)
        bonusItemsState.setValue(buildBonusItems(bonus))
        showBonusCard(getCurrentBonusIndex(), true)
    }

    fun selectPosition(position: Int, animatePosition: Boolean = true) {
        // Ignores a repeat of the current position so the state is not rebuilt and the animation
        // does not replay. When no card state exists yet, any position goes through.
        if (bonusCardState.value?.position == position)
            return
        showBonusCard(position, animatePosition)
    }

    private fun showBonusCard(position: Int, animatePosition: Boolean) {
        bonusCardState.setValue(
            BonusViewStateFactory.createViewState(
                position = position,
                animate = animatePosition,
                bonus = account.bonus,
                userCardPosition = getCurrentBonusIndex(),
                isRefferalsEnabled = getLocalizationStateUseCase().let {
                    // Referrals are enabled only when isIndianRupee accepts the locale currency
                    // and the language is Russian.
                    LocaleCodes.isIndianRupee(it.currency)
                            && it.language == Language.RUSSIAN
                }
            )
        )
    }

    /**
     * These getters hand out the mutable LiveData, so callers can also write to it.
     */
    fun getLoadingState(): MutableLiveData<Boolean> = loadingState
    fun getRetryState(): MutableLiveData<Boolean> = retryState
    fun getErrorState(): MutableLiveData<Boolean> = errorState
    fun getBonusCardState(): MutableLiveData<BonusViewState> = bonusCardState
    fun getBonusItems(): MutableLiveData<List<BonusCard>> = bonusItemsState

    /**
     * Uses the pager position for the account type, and falls back to 0 when there is no bonus or
     * no account type.
     */
    private fun getCurrentBonusIndex() = account.bonus?.accountType?.let {
        BonusCardsPagerEnum.fromAccountType(it).pagePosition()
    } ?: 0

    private fun buildBonusItems(bonus: Bonus): MutableList<BonusCard> {
        val list = mutableListOf<BonusCard>()
        // Makes one card per third of the enum entries, using integer division: 9 or 10 entries
        // both give cards 0, 1 and 2. The card whose index equals the current index is the active
        // one.
        for (index in 0 until (BonusCardsPagerEnum.values().size / 3)) {
            val bonusCard = BonusCard(
                isActive = index == getCurrentBonusIndex(),
                state = index,
                amount = bonus.amount,
                amountWaiting = bonus.bonusAmountWaiting,
                number = bonus.cardNumber
            )
            list.add(bonusCard)
        }
        return list
    }
}
