/*
 * Builds a vertical list of payment option rows, one per PaymentType in the given data, and
 * reports taps on a row through the changeSelectedPayment callback. bindPaymentTypes keeps the
 * current rows when their types match the new list in the same order and then only refreshes each
 * row's price; otherwise it removes every child and rebuilds. Each add method first looks for an
 * existing row of its type through findViewByPaymentType. Selection and enabled state are applied
 * by walking the PaymentOptionView children through allViews.
 */
package ru.zenvinex.mainflow.step_payment.payment_selection.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.setClickAction
import payment.chooser.PaymentTypeChooserData
import app.payment.views.AcquiringGooglePayView
import app.payment.views.AcquiringPaymentView
import app.payment.views.AcquiringSbpPaymentView
import app.payment.views.GdsPaymentView
import app.payment.views.IdealPaymentView
import app.payment.views.PaymentOptionView
import app.payment.views.SofortPaymentView
import drawables.DrawableResolver
import drawables.ThemeDrawableResolver
import drawables.drawable
import app.mainflow.AppDrawables
import app.mainflow.LargeResIds
import ru.zenvinex.core.main.model.PaymentType

/** Payment type chooser view. */
class OrderPaymentTypeChooserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DrawableResolver by ThemeDrawableResolver(context) {

    init {
        orientation = VERTICAL
        // The divider drawable is resolved through the ThemeDrawableResolver this class delegates
        // to, so it follows the context's theme.
        dividerDrawable = drawable(AppDrawables.divider)
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    fun clearSelection() {
        allViews.forEach { it.setChecked(false) }
    }

    /**
     * Checks only the row whose type equals selected and unchecks the rest; if no row has that
     * type, every row ends up unchecked, as after clearSelection.
     */
    fun selectPaymentType(selected: PaymentType) {
        allViews.forEach { it.setChecked(it.paymentType == selected) }
    }

    fun bindPaymentTypes(
        paymentTypeChooserData: PaymentTypeChooserData,
        moreThanOnePaymentType: Boolean,
        changeSelectedPayment: (PaymentType) -> Unit,
        isVisibleBenefitsInfo: Boolean,
        navigateToAboutAcquiring: () -> Unit,
    ) {
        // Lists are compared in order, so existing rows [GDS, ACQUIRING] against new types
        // [ACQUIRING, GDS] cause a full rebuild, while the same order keeps every row.
        val allViewPaymentTypes = allViews.map { it.paymentType }.toList()
        if (allViewPaymentTypes != paymentTypeChooserData.paymentTypes) {
            removeAllViews()
        }
        // After a possible clear, each branch either updates the row it finds or appends a new
        // one, so new rows follow the order of paymentTypes.
        paymentTypeChooserData.paymentTypes.forEach { paymentType ->
            when (paymentType) {
                // moreThanOnePaymentType becomes each row's selectable flag, so with a single
                // payment type its row is not selectable.
                PaymentType.GDS -> addGdsView(
                    airlineName = paymentTypeChooserData.gdsAirlineName,
                    isItemClickable = moreThanOnePaymentType,
                    paymentTypeChooserData = paymentTypeChooserData,
                    changeSelectedPayment = changeSelectedPayment
                )
                PaymentType.ACQUIRING -> addAcquiringView(
                    moreThanOnePaymentType,
                    paymentTypeChooserData,
                    changeSelectedPayment,
                    isVisibleBenefitsInfo,
                    navigateToAboutAcquiring
                )
                PaymentType.ACQUIRING_GOOGLE_PAY -> addGooglePayView(
                    moreThanOnePaymentType,
                    paymentTypeChooserData,
                    changeSelectedPayment,
                    navigateToAboutAcquiring
                )
                PaymentType.SOFORT -> addSofortView(
                    moreThanOnePaymentType, paymentTypeChooserData, changeSelectedPayment
                )
                PaymentType.IDEAL -> addIdealView(
                    moreThanOnePaymentType, paymentTypeChooserData, changeSelectedPayment
                )
                PaymentType.ACQUIRING_SBP -> addSbpView(
                    moreThanOnePaymentType, paymentTypeChooserData, changeSelectedPayment
                )
            }
        }
    }

    private fun addGdsView(
        airlineName: String?,
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentTypeChooserData,
        changeSelectedPayment: (PaymentType) -> Unit,
    ) {
        // A reused row only gets the new price; its title, selectable flag and click listener stay
        // as set when it was created.
        val existingView = findViewByPaymentType(PaymentType.GDS)
        if (existingView != null) {
            existingView.price = paymentTypeChooserData.priceText
            return
        }

        val view = GdsPaymentView(context)
        view.setOnClickListener {
            changeSelectedPayment(PaymentType.GDS)
        }
        view.price = paymentTypeChooserData.priceText
        view.selectable = isItemClickable
        // airlineName is passed as a format argument and may be null.
        view.title = view.context.getString(LargeResIds.gdsPaymentTitle, airlineName)
        addView(view)
    }

    private fun addAcquiringView(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentTypeChooserData,
        changeSelectedPayment: (PaymentType) -> Unit,
        isVisibleBenefitsInfo: Boolean,
        navigateToAboutAcquiring: () -> Unit,
    ) {
        val existingView = findViewByPaymentType(PaymentType.ACQUIRING)
        if (existingView != null) {
            existingView.price = paymentTypeChooserData.priceText
            return
        }

        val view = AcquiringPaymentView(context)
        view.setOnClickListener {
            changeSelectedPayment(PaymentType.ACQUIRING)
        }
        view.price = paymentTypeChooserData.priceText
        view.selectable = isItemClickable
        // Only the acquiring row hides or shows its benefits link by isVisibleBenefitsInfo;
        // advantagesLink may be null, in which case both steps are skipped.
        view.advantagesLink?.isVisible = isVisibleBenefitsInfo
        view.advantagesLink?.setClickAction {
            navigateToAboutAcquiring()
        }
        addView(view)
    }

    private fun addGooglePayView(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentTypeChooserData,
        changeSelectedPayment: (PaymentType) -> Unit,
        navigateToAboutAcquiring: () -> Unit,
    ) {
        val existingView = findViewByPaymentType(PaymentType.ACQUIRING_GOOGLE_PAY)
        if (existingView != null) {
            existingView.price = paymentTypeChooserData.priceText
            return
        }

        val view = AcquiringGooglePayView(context)
        view.setOnClickListener {
            changeSelectedPayment(PaymentType.ACQUIRING_GOOGLE_PAY)
        }
        view.price = paymentTypeChooserData.priceText
        view.selectable = isItemClickable
        // The link's visibility is left as the row sets it; only its click action is wired to
        // navigateToAboutAcquiring.
        view.advantagesLink?.setClickAction {
            navigateToAboutAcquiring()
        }
        addView(view)
    }

    private fun addSofortView(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentTypeChooserData,
        changeSelectedPayment: (PaymentType) -> Unit,
    ) {
        val existingView = findViewByPaymentType(PaymentType.SOFORT)
        if (existingView != null) {
            existingView.price = paymentTypeChooserData.priceText
            return
        }

        val view = SofortPaymentView(context)
        view.setOnClickListener { changeSelectedPayment(PaymentType.SOFORT) }
        view.price = paymentTypeChooserData.priceText
        view.selectable = isItemClickable
        addView(view)
    }

    private fun addIdealView(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentTypeChooserData,
        changeSelectedPayment: (PaymentType) -> Unit,
    ) {
        val existingView = findViewByPaymentType(PaymentType.IDEAL)
        if (existingView != null) {
            existingView.price = paymentTypeChooserData.priceText
            return
        }

        val view = IdealPaymentView(context)
        view.setOnClickListener { changeSelectedPayment(PaymentType.IDEAL) }
        view.price = paymentTypeChooserData.priceText
        view.selectable = isItemClickable
        addView(view)
    }

    private fun addSbpView(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentTypeChooserData,
        changeSelectedPayment: (PaymentType) -> Unit,
    ) {
        val existingView = findViewByPaymentType(PaymentType.ACQUIRING_SBP)
        if (existingView != null) {
            existingView.price = paymentTypeChooserData.priceText
            return
        }

        val view = AcquiringSbpPaymentView(context)
        view.setOnClickListener { changeSelectedPayment(PaymentType.ACQUIRING_SBP) }
        view.price = paymentTypeChooserData.priceText
        view.selectable = isItemClickable
        addView(view)
    }

    /**
     * Returns the first matching row, so a type listed twice in the data gets one row whose price
     * is refreshed twice. Such a list also never equals the shown rows, so each bind rebuilds.
     */
    private fun findViewByPaymentType(paymentType: PaymentType): PaymentOptionView? {
        return allViews.firstOrNull { it.paymentType == paymentType }
    }

    /**
     * Recomputed on every access as a lazy sequence over the current children, skipping any child
     * that is not a PaymentOptionView.
     */
    private val allViews: Sequence<PaymentOptionView>
        get() = children.filterIsInstance<PaymentOptionView>()

    /**
     * Only the rows are changed, each getting both its enabled and clickable flag;
     * super.setEnabled is not called, so this layout's own enabled flag keeps its value.
     */
    override fun setEnabled(enabled: Boolean) {
        allViews.forEach {
            it.isEnabled = enabled
            it.isClickable = enabled
        }
    }
}
