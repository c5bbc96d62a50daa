/*
 * Screen model for a void request. At construction it starts loading a reason text and starts a
 * session timeout that marks the data as expired. requestVoid either routes straight to the expiry
 * result or calls the backend on the main thread and routes the outcome to the router under
 * requestId. A created ticket is routed as a failure. Analytics events come from the shared
 * refundRequest params, and the refunded amount is recomputed from the config each time.
 */
package refund.ui

import account.AccountView
import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.content2.LocaleUpdate
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.refund.navigation.RefundScreen
import app.refund.navigation.RefundScreenController
import app.drarevan.result.AutoRefundExpire
import app.drarevan.result.UnexpectedErrorResult
import app.drarevan.result.VoidResult as VoidFailedResult
import app.drarevan.result.VoidRefundedTotal
import app.ui.triggerSubject
import currency.CurrencyTool
import dependencies.FeatureDependencies
import environment.AppEnvironmentRepository
import io.reactivex.rxjava3.kotlin.subscribeBy
import refund.analytics.RefundAnalytics
import refund.analytics.RefundAnalyticsUserParams
import refund.ui.base.SessionTimer
import ru.zenvinex.core.main.model.Price
import refund.RefundScope
import refund.VoidState as VoidResult
import seatselection.di.SeatSelectionComponent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.io.IOException

internal class RefundRequestPresenter(
    private val router: RefundScreenController,
    private val refundComponent: SeatSelectionComponent,
    private val refundAnalytics: RefundAnalytics,
    private val requestId: String,
    private val staticTextsComponent: FeatureDependencies,
    account: AccountView,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val currencyTool: CurrencyTool,
    private val timeoutManager: SessionTimer
) : BaseViewModel() {

    /**
     * Set only by the timeout callback; once true, requestVoid routes to the expiry result without
     * calling the backend.
     */
    private var dataExpired: Boolean = false
    /**
     * Read once at construction, and empty when the profile or its email is null; used both as the
     * analytics email and in VoidFailedResult.
     */
    private val profileName = refundComponent.getCalreNiaConfig().profile?.email.orEmpty()
    /**
     * Shared by every analytics event from this screen and fixed as a void, not an exchange.
     */
    private val refundRequest = RefundAnalyticsUserParams(
        accountId = account.accountId,
        email = profileName,
        isExchange = false,
        isVoid = true
    )
    /**
     * Starts empty and is filled asynchronously; a failure routed before the text arrives passes
     * an empty reason.
     */
    private val reasonText = MutableLiveData("")
    val events = SingleLiveEvent<Unit>()

    init {
        loadStaticTexts()
        registerExpiry()
    }

    @SuppressLint("CheckResult")
    private fun loadStaticTexts() {
        // Load errors are ignored, which leaves reasonText empty.
        val disposable = staticTextsComponent.dependencies.loadStatus()
            .subscribeBy(
                onSuccess = this::applyStaticText,
                onError = { }
            )
        add(disposable)
    }

    private fun applyStaticText(text: LocaleUpdate) {
        // postValue can be called from any thread, and this subscription has no observeOn.
        reasonText.postValue(text.text)
    }


    private fun Price?.formatPrice(): String? {
        if (this == null) return null
        return currencyTool.format(this)
    }

    fun getPrice(): String? {
        return calculatePrice().formatPrice()
    }

    /**
     * Returns a Price only when both the order currency code and the void refunded total exist. A
     * missing refundStatus, or a total with a null currencyCode, yields null.
     */
    private fun calculatePrice(): Price? {
        val order = refundComponent.getCalreNiaConfig().order
        val currency = order?.currencyCode
        val refundAvailabilityData = refundComponent.getCalreNiaConfig().refundStatus ?: return null
        val price = refundAvailabilityData.voidAvailability?.voidRefundedTotal
        if (price != null && currency != null) return Price(price, currency)
        return null
    }

    fun openRefundDetails() {
        router.closeScreen(RefundScreen.ServiceScreen::class)
    }

    fun goBack() {
        router.exitFlow()
    }

    /**
     * Expiry is checked first, so an expired session never issues the backend call.
     */
    fun requestVoid() {
        if (dataExpired) {
            router.fetchParamsResult(requestId, AutoRefundExpire)
        } else {
            val source = events
            source.triggerSubject()
            val disposable = refundComponent
                .getCalreNiaConfig()
                .fetchExchangeOptions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { voidResult ->
                        handleSuccessRequestVoid(voidResult)
                    },
                    { error ->
                        handleErrorRequestVoid(error)
                    }
                )
            add(disposable)
        }
    }

    /**
     * An IOException routes to the generic unexpected-error result. Any other error, including
     * null, routes to VoidFailedResult with the profile email and the current reason text.
     */
    private fun handleErrorRequestVoid(error: Throwable?) {
        reportError(error)
        when (error) {
            is IOException -> router.fetchParamsResult(requestId, UnexpectedErrorResult)
            else -> router.fetchParamsResult(requestId, VoidFailedResult(profileName, reasonText.value.orEmpty()))
        }
    }

    private fun handleSuccessRequestVoid(voidResult: VoidResult) {
        // A created ticket goes through the error path with a null error. Analytics then receives
        // a null message, and the router receives VoidFailedResult.
        if (voidResult.isTicketCreated) {
            handleErrorRequestVoid(null)
            return
        }
        // Sends the refund result event and then routes the refunded amount, which is null
        // whenever calculatePrice returns null.
        reportAbandon()
        router.fetchParamsResult(
            requestId = requestId,
            arg = VoidRefundedTotal(calculatePrice()?.amount)
        )
    }

    private fun onDataExpire() {
        dataExpired = true
    }

    private fun reportError(error: Throwable?) {
        // isAutoRefund is always false here, even when the failure came from a created ticket.
        refundAnalytics.sendOrderAutoRefundErrorEvent(
            userParams = refundRequest,
            errorMessage = error?.message,
            isAutoRefund = false,
            refundedTotalAmount = calculatePrice()?.amount,
            ticketsCount = RefundScope.ALL
        )
    }

    private fun reportAbandon() {
        refundAnalytics.sendOrderRefundResultEvent(
            userParams = refundRequest,
            isAutoRefund = false,
            refundedTotalAmount = calculatePrice()?.amount,
            ticketsCount = RefundScope.ALL
        )
    }

    /**
     * The callback only sets dataExpired, so the screen stays open and the expiry takes effect on
     * the next requestVoid.
     */
    private fun registerExpiry() {
        timeoutManager.startTimeout(this, this::onDataExpire)
    }
}
