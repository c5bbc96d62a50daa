package ru.zenvinex.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.ui.setClickAction
import kotlin.jvm.JvmOverloads
import app.payment.views.AcquiringGooglePayView
import app.payment.views.AcquiringPaymentView
import app.payment.views.AcquiringSbpPaymentView
import app.payment.views.GdsPaymentView
import app.payment.views.IdealPaymentView
import payment.chooser.PaymentTypeChooserData as PaymentChooserState
import app.payment.views.PaymentOptionView
import app.payment.views.SofortPaymentView
import res.Drawables
import res.Strings
import ru.zenvinex.core.main.model.PaymentType
import drawables.DrawableResolver
import drawables.drawable
import drawables.ThemeDrawableResolver

/**
 * Each child is a PaymentOptionView for one payment type, laid out in the order of
 * PaymentChooserState.paymentTypes.
 */
class Step2PaymentTypeChooserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DrawableResolver by ThemeDrawableResolver(context) {

    init {
        orientation = VERTICAL
        dividerDrawable = drawable(Drawables.paymentTypesDivider)
        // Dividers go only between items, never above the first or below the last.
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    private fun addSofortItem(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentChooserState,
        changeSelectedPayment: (PaymentType) -> Unit,
    ) {
        // If a view for this type already exists, only its price is refreshed. Its listener and
        // selectable flag stay as they were when it was created.
        val sofortView = findViewByPaymentType(PaymentType.SOFORT)
        if (sofortView == null) {
            SofortPaymentView(context).also {
                it.setOnClickListener { changeSelectedPayment(PaymentType.SOFORT) }
                it.price = paymentTypeChooserData.priceText
                it.selectable = isItemClickable
            }.also { addView(it) }
        } else {
            sofortView.price = paymentTypeChooserData.priceText
        }
    }

    private fun addIdealItem(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentChooserState,
        changeSelectedPayment: (PaymentType) -> Unit,
    ) {
        val sofortView = findViewByPaymentType(PaymentType.IDEAL)
        if (sofortView == null) {
            IdealPaymentView(context).also {
                it.setOnClickListener { changeSelectedPayment(PaymentType.IDEAL) }
                it.price = paymentTypeChooserData.priceText
                it.selectable = isItemClickable
            }.also { addView(it) }
        } else {
            sofortView.price = paymentTypeChooserData.priceText
        }
    }

    private fun addSbpItem(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentChooserState,
        changeSelectedPayment: (PaymentType) -> Unit,
    ) {
        val sofortView = findViewByPaymentType(PaymentType.ACQUIRING_SBP)
        if (sofortView == null) {
            AcquiringSbpPaymentView(context).also {
                it.setOnClickListener { changeSelectedPayment(PaymentType.ACQUIRING_SBP) }
                it.price = paymentTypeChooserData.priceText
                it.selectable = isItemClickable
            }.also { addView(it) }
        } else {
            sofortView.price = paymentTypeChooserData.priceText
        }
    }

    /**
     * Recomputed on each access, so it always reflects the current children. Children that are not
     * PaymentOptionView are skipped.
     */
    private val allViews
        get() = children.filterIsInstance<PaymentOptionView>()

    /**
     * Returns the first match, or null when no child has this type.
     */
    private fun findViewByPaymentType(paymentType: PaymentType): PaymentOptionView? {
        return allViews.firstOrNull { it.paymentType == paymentType }
    }

    private fun addAcquiringItem(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentChooserState,
        changeSelectedPayment: (PaymentType) -> Unit,
        isVisibleBenefitsInfo: Boolean,
        navigateToAboutAcquiring: () -> Unit,

        ) {
        val aquringView = findViewByPaymentType(PaymentType.ACQUIRING)
        if (aquringView == null) {
            AcquiringPaymentView(context).also {
                it.setOnClickListener { changeSelectedPayment(PaymentType.ACQUIRING) }
                it.price = paymentTypeChooserData.priceText
                it.selectable = isItemClickable
                // The link may be absent. Its visibility and action are set only when the view is
                // created.
                it.advantagesLink?.apply {
                    isVisible = isVisibleBenefitsInfo
                    setClickAction(navigateToAboutAcquiring)
                }

            }.also { addView(it) }
        } else {
            aquringView.price = paymentTypeChooserData.priceText
        }
    }

    private fun addGdsItem(
        airlineName: String,
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentChooserState,
        changeSelectedPayment: (PaymentType) -> Unit,
    ) {
        val gdsView = findViewByPaymentType(PaymentType.GDS)
        if (gdsView == null) {
            GdsPaymentView(context).also {
                it.setOnClickListener { changeSelectedPayment(PaymentType.GDS) }
                it.price = paymentTypeChooserData.priceText
                it.selectable = isItemClickable
                // The airline name is put into the title only at creation, so a later bind with
                // another name keeps the old title.
                it.title = it.context.getString(Strings.gdsPaymentTitle, airlineName)
            }.also { addView(it) }
        } else {
            gdsView.price = paymentTypeChooserData.priceText
        }
    }

    private fun addGooglePayItem(
        isItemClickable: Boolean,
        paymentTypeChooserData: PaymentChooserState,
        changeSelectedPayment: (PaymentType) -> Unit,
        navigateToAboutAcquiring: () -> Unit,
    ) {
        val gdsView = findViewByPaymentType(PaymentType.ACQUIRING_GOOGLE_PAY)
        if (gdsView == null) {
            AcquiringGooglePayView(context).also {
                it.setOnClickListener { changeSelectedPayment(PaymentType.ACQUIRING_GOOGLE_PAY) }
                it.price = paymentTypeChooserData.priceText
                it.selectable = isItemClickable
                // Only the click action is set here. The link's visibility is left as the view
                // sets it.
                it.advantagesLink?.setClickAction(navigateToAboutAcquiring)
            }.also { addView(it) }
        } else {
            gdsView.price = paymentTypeChooserData.priceText
        }
    }

    fun bind(
        paymentTypeChooserData: PaymentChooserState,
        moreThanOnePaymentType: Boolean,
        changeSelectedPayment: (PaymentType) -> Unit,
        isVisibleBenefitsInfo: Boolean,
        navigateToAboutAcquiring: () -> Unit
    ) {
        // Items are rebuilt from scratch when the shown payment types differ from the new ones
        val isNeedPaymentTypesChange =
            allViews.map(PaymentOptionView::paymentType).toList() != paymentTypeChooserData.paymentTypes
        // Equal lists, same types in the same order, keep the existing views, so only prices
        // change. Any difference in order or membership drops every item. With an empty list
        // nothing is added back.
        if (isNeedPaymentTypesChange) {
            // After this, every add call below finds no view and creates one, in list order. The
            // next bind with the same list then compares equal.
            removeAllViews()
        }
        // A type listed twice gets one view, because its second entry finds the first view. The
        // children then never match the list, so every bind rebuilds.
        paymentTypeChooserData.paymentTypes.forEach { paymentType ->
            when (paymentType) {
                PaymentType.GDS -> addGdsItem(
                    paymentTypeChooserData.gdsAirlineName,
                    moreThanOnePaymentType,
                    paymentTypeChooserData,
                    changeSelectedPayment
                )
                PaymentType.ACQUIRING -> addAcquiringItem(
                    moreThanOnePaymentType,
                    paymentTypeChooserData,
                    changeSelectedPayment,
                    isVisibleBenefitsInfo,
                    navigateToAboutAcquiring
                )
                PaymentType.ACQUIRING_GOOGLE_PAY -> addGooglePayItem(
                    moreThanOnePaymentType,
                    paymentTypeChooserData,
                    changeSelectedPayment,
                    navigateToAboutAcquiring
                )
                PaymentType.SOFORT -> addSofortItem(
                    moreThanOnePaymentType,
                    paymentTypeChooserData,
                    changeSelectedPayment
                )
                PaymentType.IDEAL -> addIdealItem(
                    moreThanOnePaymentType,
                    paymentTypeChooserData,
                    changeSelectedPayment
                )
                PaymentType.ACQUIRING_SBP -> addSbpItem(
                    moreThanOnePaymentType,
                    paymentTypeChooserData,
                    changeSelectedPayment
                )
            }
        }

    }

    /**
     * Sets selectable, the flag bind sets from moreThanOnePaymentType. The selection mark from
     * selectPaymentType is left unchanged.
     */
    fun deselectAll() {
        allViews.forEach { paymentTypeView -> paymentTypeView.selectable = false }
    }

    fun selectPaymentType(selected: PaymentType) {
        // Exactly the matching view is marked and all others are unmarked. If no view has this
        // type, every view ends up unmarked.
        allViews.forEach { paymentTypeView -> paymentTypeView.markSelected(paymentTypeView.paymentType == selected) }
    }
}
