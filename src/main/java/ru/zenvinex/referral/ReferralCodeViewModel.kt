/*
 * Decides from the locale and account state whether referral codes apply, and keeps
 * ReferralCodeStore and the referralCode LiveData in step. When referral is enabled, the code is
 * filled from the account email at creation and again on every sign-in change. It also opens the
 * entry sheet and handles the code submitted from it.
 */
package ru.zenvinex.referral

import account.AccountView
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import currency.isRubles
import com.github.terrakok.cicerone.Router
import language.Language
import app.booking.state.ReferralCode
import app.navigation6.BottomSheetScreen
import step1.Step1Router
import ru.zenvinex.core.main.utils.nullIfBlank
import app.locale.LocaleSettingSupplier

class ReferralCodeViewModel(
    private val account: AccountView,
    private val router: Step1Router,
    private val referralCodeStore: ReferralCodeStore,
    private val step1Router: Router,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) : BaseViewModel() {
    /**
     * This is initialized before init runs, so the code set in init reaches both the store and this
     * state.
     */
    private val referralCodeState = MutableLiveData(
        referralCodeStore.getReferralCode(),
    )
    val referralCode: LiveData<ReferralCode?> = referralCodeState

    /**
     * In this class submitEnabledState is only set here, at construction.
     */
    private val submitEnabledState = MutableLiveData(isReferralEnabled())
    val submitEnabled: LiveData<Boolean> = submitEnabledState

    init {
        // When referral is enabled, the email-derived code replaces whatever the store held.
        updateReferralCode(isReferralEnabled())
        add(
            account.subscribe(onSignedInChange = {
                refreshReferralCode()
            }),
        )
    }

    private fun updateReferralCode(forceUpdate: Boolean) {
        if (!forceUpdate) {
            return
        }
        // A missing or blank email yields null, which clears the stored code.
        val code = account.getEmail()?.nullIfBlank()?.let { ReferralCode(it) }
        referralCodeStore.setReferralCode(code)
        referralCodeState.setValue(referralCodeStore.getReferralCode())
    }

    private fun refreshReferralCode() {
        val forceUpdate = isReferralEnabled()
        updateReferralCode(forceUpdate)
    }

    private fun isReferralEnabled(): Boolean {
        val localizationState = getLocalizationStateUseCase()
        val isRussianLocale = isRubles(localizationState.currency) &&
            localizationState.language == Language.RUSSIAN
        val isSignedIn = account.isSignedIn()
        val isFirstBuy = account.getBonus()?.isFirstBuy ?: true
        // Example: with roubles and Russian and the user signed out, this returns true. Signed in
        // with getBonus() null, isFirstBuy defaults to true, so it also returns true. Signed in
        // with isFirstBuy false, it returns false.
        return isRussianLocale && (!isSignedIn || isFirstBuy)
    }

    fun showReferralSheet() {
        step1Router.navigateTo(BottomSheetScreen.create {
            createBottomSheet(it)
        })
    }

    private fun createBottomSheet(fragmentFactory: FragmentFactory): BottomSheetDialogFragment {
        return ActivateReferralCodeFragment()
    }

    fun submitCode(code: String?) {
        // The sheet is closed first, so it closes on every path, including when referral is
        // disabled.
        step1Router.exit()

        val bonusUsedFromCity = !code.isNullOrBlank() && code == account.getCity()
        // && binds tighter than ||, so this is true if the code matched the city or if a signed-in
        // user already has a bonus.
        val bonusAlreadyUsed = bonusUsedFromCity || account.isSignedIn() && account.hasBonus()

        if (!isReferralEnabled()) return

        if (!bonusAlreadyUsed) {
            // Receives the code as submitted, including null or blank, before it is converted.
            account.setCurrentLastName(code)

            // Blank input becomes null, which clears the stored code and the LiveData.
            val trimmedCode = code?.nullIfBlank()?.let { ReferralCode(it) }

            referralCodeStore.setReferralCode(trimmedCode)
            val currentCode = referralCodeStore.getReferralCode()
            referralCodeState.setValue(currentCode)
        } else {
            router.showActivationUnavailable()
        }
    }
}
