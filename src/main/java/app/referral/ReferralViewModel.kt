/*
 * Loads the user's bonus data and a how-to-earn booking link together, once, when the view model
 * is built, and exposes the combined result and a loading flag as LiveData for the screen. Both
 * requests are zipped and run on the io scheduler, with results and errors delivered on the main
 * thread. There the loading flag is cleared and either the model is published or an error dialog
 * is routed. The remaining methods forward navigation actions or read the locale settings.
 */
package app.referral

import account.AccountView
import account.api.AccountApi2
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.hotel.link.Link
import app.hotel.link.LinkFactory
import language.Language
import app.locale.LocaleSettingSupplier
import app.locale2.isRussianRubles
import app.navigation.AppNavigator
import app.screen2.ScreenKey
import booking.bonus.BonusHowToUiModel
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.zenvinex.api.remote.models.bonus.Bonus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ReferralViewModel(
    account: AccountView,
    private val hotelAggregatorLinkFactory: LinkFactory,
    private val router: AppNavigator,
    private val accountDataSource: AccountApi2,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) : BaseViewModel() {

    private val bonusResult: MutableLiveData<BonusHowToUiModel> = MutableLiveData()

    private val loading: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // Without a token nothing is requested, so neither LiveData ever receives a value.
        account.getToken()?.let { token ->
            val bonusAction = accountDataSource.getBonus(token)
                .zipWith(hotelAggregatorLinkFactory.buildLinkSingle(ScreenKey.HOW_TO_EARN, true)) { bonus: Bonus, bookingLink: Link ->
                    BonusHowToUiModel(
                        bonus = bonus,
                        bookingLink = bookingLink.url
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // setValue is allowed here because observeOn has already moved delivery to
                        // the main thread.
                        loading.setValue(false)
                        bonusResult.setValue(it)
                    },
                    {
                        loading.setValue(false)
                        router.action("DIALOG_ERROR", it)
                    }
                )
            add(bonusAction)
        }
    }


    internal fun getBonusResult(): MutableLiveData<BonusHowToUiModel> {
        return bonusResult
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun showReferralDialog() {
        router.action("DIALOG_REFERRAL_LINK")
    }

    /**
     * Both conditions must hold: rouble currency with another language, or Russian language with
     * another currency, returns false.
     */
    fun isRussianLocale(): Boolean {
        val localizationState = getLocalizationStateUseCase()
        val isRussianCurrency = localizationState.currency.code.isRussianRubles()
        val isRussianLanguage = localizationState.language == Language.RUSSIAN
        return isRussianCurrency && isRussianLanguage
    }

}
