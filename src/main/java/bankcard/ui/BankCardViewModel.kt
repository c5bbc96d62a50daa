/*
 * Shows the account's bank cards as UI models and reacts to the card screens. On creation it maps
 * whatever cards the account already holds into cards, then subscribes to profile refresh results.
 * showLoading raises the loading flag and asks the account to reload its profile; the subscription
 * later lowers the flag and, on success, maps the cards again. Adding or selecting a card
 * navigates to another screen and maps the cards again when that screen emits. Every subscription
 * is handed to add.
 */
package bankcard.ui

import account.AccountView
import app.config5.AppConfigRepo
import app.fragment.BaseViewModel
import app.navigation.AppNavigator
import app.payment.card.PaymentSystem
import app.payment.ui.BankCardUIModel
import androidx.lifecycle.MutableLiveData
import payment.card.BankCardJson

class BankCardViewModel(
    private val account: AccountView,
    private val appConfigRepo: AppConfigRepo,
    private val router: AppNavigator
) : BaseViewModel() {

    /**
     * Holds null when the account has no card list, because mapCards passes null through rather
     * than producing an empty list.
     */
    val cards = MutableLiveData<List<BankCardUIModel>?>()
    val loading = MutableLiveData<Boolean>()

    init {
        // Maps the cards first so the list shows current data before any refresh result arrives.
        reloadCards()
        loadCardsWithRetry()
    }

    private fun reloadAfterAddCard(unit: Unit) {
        reloadCards()
    }

    private fun reloadAfterCardAddedOther(unit: Unit) {
        reloadCards()
    }

    private fun reloadAfterSelect(unit: Unit) {
        reloadCards()
    }

    private fun hideLoadingOnError(it: Throwable) {
        loading.setValue(false)
    }

    private fun reloadAfterError() {
        reloadCards()
        loading.setValue(false)
    }

    private fun reloadCards() {
        cards.setValue(mapCards(account.contacts))
    }

    // Hides the loading state once the account refresh fails or completes.
    private fun loadCardsWithRetry() {
        add(account.subscribe(
            onProfileError = { hideLoadingOnError(it) },
            onProfileSuccess = { reloadAfterError() }
        ))
    }

    private fun mapCards(list: List<BankCardJson>?): List<BankCardUIModel>? {
        return list?.let { l ->
            l.map {
                // The payment system is found by letting the config repository test each banking
                // item through matchesBank against the PAN. A card without a PAN gets null and is
                // not looked up.
                BankCardUIModel(
                    number = it.pan,
                    expireMonth = it.expirationMonth,
                    expireYear = it.expirationYear,
                    paymentSystem = it.pan?.let { pan ->
                        appConfigRepo.findBankingItem { matchesBank(pan,it) }
                    }
                )
            }
        }
    }

    private fun matchesBank(number: String, paymentSystem: PaymentSystem): Boolean {
        return paymentSystem.matches(number)
    }

    fun onAddCardClicked() {
        // The open flag of the current config picks the screen to open. Either way, the cards are
        // mapped again when that screen emits.
        if (appConfigRepo.currentConfig.open)
            add(router.navigateToAsync<Unit>("ADD_BANK_CARD").subscribe {
                reloadAfterAddCard(it)
            })
        else
            add(router.navigateToAsync<Unit>("BANK_CARD").subscribe {
                reloadAfterCardAddedOther(it)
            })
    }

    fun showLoading() {
        loading.setValue(true)
        account.loadProfile(true)
    }

    fun onCardSelected(index: Int) {

        // A missing card list or an out-of-range index does nothing, since getOrNull returns null
        // and no navigation starts.
        account.contacts?.getOrNull(index)?.let {
            add(router.navigateToAsync<Unit>(
                "BANK_CARD",
                it
            ).subscribe {
                reloadAfterSelect(it)
            })
        }
    }
}
