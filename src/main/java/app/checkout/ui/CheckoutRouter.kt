/*
 * Wraps an OrderNavigator to open the checkout flow's dialogs, bottom sheets and fragment screens.
 * Each public method hands the navigator a screen whose factory lambda builds its dialog or
 * fragment only when navigation runs, using the private builders at the bottom. Card selection and
 * the step-2 offer sheet return data through result listeners keyed by a request string, and each
 * listener is registered before its sheet is opened. Card selection turns that callback into a
 * Maybe.
 */
package app.checkout.ui

import pelmetix.AgreementsBottomSheet
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.dialog2.InternetMessage
import app.dialog2.createInternetDialog
import app.dialog2.createMessageDialog
import app.mainflow.LargeResIds
import app.navigation3.OrderNavigator
import app.navigation6.BottomSheetScreen
import app.navigation6.DialogScreen
import booking.events.BookingSheetLauncher
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import bottomsheet.dialog.SingleSelectBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.github.terrakok.cicerone.ResultListener
import mainflow.step_payment.root.StepPaymentFragment
import payment.card.BankCardJson
import payment.card2.CardInputComposeFragment
import payment.card2.InputCardFragment
import io.reactivex.rxjava3.subjects.MaybeSubject
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.tools.browser.BrowserFragment
import androidx.appcompat.app.AlertDialog
import com.github.terrakok.cicerone.androidx.FragmentScreen

class CheckoutRouter(
    private val router: OrderNavigator
) {
    fun popAll() {
        router.exit()
    }

    /**
     * The dialog is built from the Activity the screen receives when it is shown, not when this
     * method runs.
     */
    fun showErrorDialog() {
        router.navigateTo(
            DialogScreen.create { activity: Activity ->
                buildErrorDialog(activity)
            }
        )
    }

    fun showInternetDialog() {
        router.navigateTo(
            DialogScreen.create { activity: Activity ->
                buildInternetDialog(activity)
            }
        )
    }

    /**
     * Registers the listener before navigating, so no result can arrive before there is a listener
     * for it. The returned Maybe emits the chosen card, or completes empty for any other result.
     */
    fun selectCard(cards: List<BankCardJson>): Maybe<BankCardJson> {
        // Unique key per request, so each selection gets its own result listener
        val requestKey = "card_selection:" + System.currentTimeMillis()
        val subject = MaybeSubject.create<BankCardJson>()
        router.setResultListener(
            requestKey,
            ResultListener { result ->
                emitCardResult(subject, result)
            }
        )
        router.navigateTo(
            BottomSheetScreen.FACTORY.create(
                factory = { _: FragmentFactory ->
                    createCardSheet(requestKey, cards)
                }
            )
        )
        return subject
    }

    fun openLink(link: String) {
        router.navigateTo(
            FragmentScreen { _: FragmentFactory ->
                createLinkFragment(link)
            }
        )
    }

    fun openBankCard(bankCard: BankCardJson?) {
        router.navigateTo(
            FragmentScreen { _: FragmentFactory ->
                createBankCardFragment(bankCard)
            }
        )
    }

    fun openEmptyScreen() {
        router.navigateTo(
            FragmentScreen { _: FragmentFactory ->
                createEmptyFragment()
            }
        )
    }

    /**
     * The key is fixed, so a second call registers its listener under the same key as the first
     * before opening another sheet. cancelClosed and dispatchError are both passed as false.
     */
    fun observeOfferOnStep2(listener: (Any) -> Unit) {
        router.setResultListener(
            "seat_selection:offer_on_step2_opened",
            ResultListener(listener)
        )
        router.navigateTo(
            BookingSheetLauncher.createBottomSheet(
                requestKey = "seat_selection:offer_on_step2_opened",
                cancelClosed = false,
                dispatchError = false
            )
        )
    }

    /**
     * Uses replaceScreen rather than navigateTo, so the payment step takes the place of the
     * current screen instead of being added on top of it.
     */
    fun openOffer() {
        router.replaceScreen(
            FragmentScreen { _: FragmentFactory ->
                createOfferFragment()
            }
        )
    }

    private fun buildErrorDialog(activity: Activity): AlertDialog =
        activity.createMessageDialog(
            messageResId = LargeResIds.defaultDialogMessage
        )

    private fun buildInternetDialog(activity: Activity): AlertDialog =
        activity.createInternetDialog(
            type = InternetMessage.TEXT_REQUIRED_INTERNET
        )

    /**
     * Settles the Maybe once per result. A ListDialogResult yields its item as a success. Anything
     * else completes the Maybe empty, including a result that is not a DialogResult at all, for
     * which the safe cast gives null.
     */
    private fun emitCardResult(
        subject: MaybeSubject<BankCardJson>,
        result: Any
    ) {
        val dialogResult = result as? BaseBottomSheetDialogFragment.DialogResult
        if (dialogResult is SingleSelectBottomSheetDialogFragment.ListDialogResult<*>) {
            subject.onSuccess(DaggerUtils.cast(dialogResult.item))
        } else {
            subject.onComplete()
        }
    }

    /**
     * The sheet gets the same requestKey that selectCard registered, which is how its result
     * reaches emitCardResult.
     */
    private fun createCardSheet(
        requestKey: String,
        cards: List<BankCardJson>
    ): BottomSheetDialogFragment =
        AgreementsBottomSheet(requestKey, cards)

    private fun createLinkFragment(link: String): Fragment =
        BrowserFragment.newInstanceFromLink(link)

    private fun createBankCardFragment(bankCard: BankCardJson?): Fragment =
        InputCardFragment.newInstance(bankCard)

    private fun createEmptyFragment(): Fragment =
        CardInputComposeFragment()

    private fun createOfferFragment(): Fragment =
        StepPaymentFragment.create()
}
