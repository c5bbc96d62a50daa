/*
 * Loads an agreement text and exposes it, its title, a loading flag and any error through
 * LiveData. Construction starts the load from the arguments. loadStaticText returns either the
 * plain static text or, when order data with a token is present, that text zipped with the order's
 * payment rules and decorated. The result arrives on the main thread, and both outcomes clear
 * loading. close and openPdf pass navigation to the router.
 */
package agreement

import androidx.lifecycle.MutableLiveData
import app.agreement.AgreementDecorationData as AgreementDecoration
import app.agreement.AgreementDecorator
import booking.payment.BookingAndPaymentDataSource
import app.booking.agreement.AgreementArgs
import app.fragment.BaseViewModel
import app.html.StringConverter
import pelmetix.AgreementData as OrderInfo
import dependencies.FeatureDependencies
import booking.pdf.PdfData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import ru.zenvinex.mainflow.data.network.model.rules.RuleJson

class AgreementViewModel(
    private val router: AgreementRouter,
    private val decorator: StringConverter,
    private val agreementDecorator: AgreementDecorator,
    private val bookingAndPaymentDataSource: BookingAndPaymentDataSource,
    private val staticTextsComponent: FeatureDependencies,
    agreementArgs: AgreementArgs?
) : BaseViewModel() {

    val text = MutableLiveData<String>()
    val error = MutableLiveData<Throwable>()
    /**
     * Starts true, so loading shows until the first result or error arrives. With null arguments
     * no load starts and it stays true.
     */
    val loading = MutableLiveData(true)
    val title = MutableLiveData<String>()

    init {
        // Inside run, title, textKey and data are read from agreementArgs. Only the two refund
        // keys pass data on; every other key loads with null.
        agreementArgs?.run {
            when {
                textKey == "flights.order.refund.agreement.new" || textKey == "flights.order.refund.agreement.new_kupicom" -> loadAgreement(
                    title,
                    textKey,
                    data
                )

                else -> loadAgreement(title, textKey, null)
            }
        }
    }

    private fun loadAgreement(title: String, textKey: String, data: OrderInfo?) {
        // this.title is the LiveData, while the bare title is the String parameter.
        this.title.setValue(title)
        val disposable = loadStaticText(textKey, data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onTextLoaded, ::onTextFailed)
        add(disposable)
    }

    private fun onTextLoaded(text: String) {
        loading.setValue(false)
        this.text.setValue(decorator.convert(text))
    }

    private fun onTextFailed(error: Throwable) {
        loading.setValue(false)
        this.error.setValue(error)
    }

    private fun loadStaticText(key: String, data: OrderInfo?): Single<String> {
        val orderToken = data?.orderToken
        // With an order token the static text is combined with the order's rules
        val single = if (data != null && orderToken != null) {
            val text = staticTextsComponent.dependencies.loadToken(key)
            val payment = bookingAndPaymentDataSource.fetchPaymentData(orderToken)
            // zipWith waits for both sources and emits once. If either fails, the zipped Single
            // fails and onTextFailed receives that error.
            text.zipWith(payment) { staticText, rules ->
                formatAgreement(data, staticText, rules)
            }
        } else {
            null
        }

        // Without data or an order token, the result is the raw static text for the key.
        return single ?: staticTextsComponent.dependencies.loadToken(key)
    }

    private fun formatAgreement(data: OrderInfo, text: String, rules: List<RuleJson>): String {
        return agreementDecorator.convert(AgreementDecoration(text, data, rules))
    }

    fun close() {
        router.close()
    }

    fun openPdf(pdfUrl: String) {
        router.openPdf(PdfData(fileUrl = pdfUrl), isFromPopup = true)
    }

    interface Factory {

        fun create(agreementArgs: AgreementArgs?): AgreementViewModel
    }
}
