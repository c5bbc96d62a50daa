/*
 * Decides whether the referral bonus is shown and routes referral clicks. The bonus amount comes
 * from account.getLastUpdated() when it is not -1, or else from a bonus-variables request that
 * runs on the io scheduler and is delivered on the main thread. Whenever the amount changes or the
 * localization stream emits, visibility is recomputed as a locale check combined with a positive
 * amount. Subscriptions are handed to BaseViewModel through add.
 */
package app.referral2

import account.AccountView
import account.api.AccountApi2
import androidx.lifecycle.MutableLiveData
import mainscreen.MainScreenAnalytics
import app.fragment.BaseViewModel
import app.fragment.ConditionalLiveData
import language.Language
import app.locale.LocaleSettingSupplier
import app.locale.LocalizationSettingSupplier
import app.locale2.LocaleCodes
import localization.LocalizationState
import app.navigation.AppNavigator
import app.orderflow.RussianLocaleChecker
import io.reactivex.rxjava3.kotlin.subscribeBy
import ru.zenvinex.api.remote.models.bonus.VariablesJson
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

abstract class ReferralDialogViewModel(
    private val account: AccountView,
    private val mainScreenAnalytics: MainScreenAnalytics,
    private val router: AppNavigator,
    accountDataSource: AccountApi2,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    getLocalizationState: LocalizationSettingSupplier,
    private val checkBonusAvailabilityUseCase: RussianLocaleChecker,
) : BaseViewModel() {

    private val bonusAvailableSubject = ConditionalLiveData<Boolean>(true)

    private val bonusVisibleData = MutableLiveData<Boolean>()

    private val bonusForFriendshipData = MutableLiveData<Long>()

    init {
        // -1L means there is no stored amount; any other value is used directly, with no request.
        if (account.getLastUpdated() != -1L) {
            bonusForFriendshipData.setValue(account.getLastUpdated())
        } else {
            // The result is observed on the main thread because MutableLiveData.setValue must run
            // there.
            val disposable = accountDataSource
                .getBonusProgramVariables()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = { /* amount stays unset, so the bonus stays hidden */ }) { json -> applyBonusAmount(json) }
            add(disposable)
        }

        // initial state
        bonusAvailableSubject.setValue(checkBonusAvailabilityUseCase.isRussianLocale)

        add(getLocalizationState.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { this@ReferralDialogViewModel.onLocalizationChanged(it) }
        )

        // observeForever delivers a value that is already set, so a stored amount gets its
        // visibility at construction, while a fetched one gets it on arrival.
        bonusForFriendshipData.observeForever { bonusAmount -> checkBonusForLocale(bonusAmount) }
    }

    private fun applyBonusAmount(json: VariablesJson) {
        bonusForFriendshipData.setValue(json.referralInviteBonusAmount)
    }

    private fun onLocalizationChanged(state: LocalizationState) {
        // This can still be null if the fetch has not finished, and setBonusVisible then hides the
        // bonus.
        val bonusAmount = bonusForFriendshipData.value
        val isBonusAvailable = checkBonusAvailabilityUseCase.isRussianLocale
        bonusAvailableSubject.setValue(isBonusAvailable)
        setBonusVisible(isBonusAvailable, bonusAmount)
    }

    private fun checkBonusForLocale(bonusAmount: Long?) {
        val state = getLocalizationStateUseCase.invoke()
        // Both must match: rubles with English as the language gives false.
        val isBonusAvailable = LocaleCodes.isRussianRubles(state.currency) && state.language == Language.RUSSIAN
        setBonusVisible(isBonusAvailable, bonusAmount)
    }

    private fun setBonusVisible(isBonusAvailable: Boolean, bonusAmount: Long?) {
        // Available with amount 500 gives true, while amount 0 or null gives false.
        bonusVisibleData.setValue(isBonusAvailable && (bonusAmount != null && bonusAmount > 0))
    }

    fun getBonusAmount(): MutableLiveData<Long> = bonusForFriendshipData

    fun getBonusVisible(): MutableLiveData<Boolean> = bonusVisibleData

    /**
     * Signed-in users open the link dialog directly; others get the login dialog carrying the link
     * dialog's key, and the click is tracked either way.
     */
    fun onReferralClick() {
        if (account.isSignedIn()) {
            router.action("DIALOG_REFERRAL_LINK")
        } else {
            router.action(
                "DIALOG_LOGIN_TO_ACCOUNT",
                mapOf("PARAM_SCREEN_KEY" to "DIALOG_REFERRAL_LINK")
            )
        }

        mainScreenAnalytics.trackReferralClick()
    }
}
