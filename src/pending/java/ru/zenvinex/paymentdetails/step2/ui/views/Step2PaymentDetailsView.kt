package ru.zenvinex.paymentdetails.step2.ui.views

import adapters.createStep2SegmentsAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import attributes.AttributeSource
import by.kirich1409.viewbindingdelegate.viewBinding
import colors.resolveColor
import com.google.android.material.card.MaterialCardView
import kotlin.properties.Delegates
import app.ui.delegates.DelegatingItemList
import app.ui.delegates.DividerItemDecoration as ItemDividerDecoration
import payment.details.state.PaymentDetailsAction
import payment.details.state.PaymentDetailsViewState
import payment.details.state.PaymentSegment
import payment.details.state.BonusState as Step2PaymentDetailsBonusState
import payment.details.state.PaymentButtonState as Step2PaymentDetailsPaymentBtnState
import payment.details.state.PriceState as Step2PaymentDetailsPriceState
import ru.zenvinex.paymentdetails.ui.step2.R
import ru.zenvinex.paymentdetails.ui.step2.databinding.LayoutStep2PaymentDetailsBinding
import app.common.text.asString
import text.UiText
import app.ui.getViewDimensionPixelSize
import app.ui.htmlToSpanned

public class Step2PaymentDetailsView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val ui by viewBinding(LayoutStep2PaymentDetailsBinding::bind)
    /**
     * Thread checks are skipped because the adapter is first created in init on the view's thread.
     */
    private val segmentsAdapter by lazy(LazyThreadSafetyMode.NONE) { createSegmentsAdapter() }

    /**
     * Each state below renders only when a new value differs from the old one. The defaults are
     * never rendered, so a first state equal to a default leaves the inflated layout as it is.
     */
    private var segments by Delegates.observable(emptyList<PaymentSegment>()) { _, oldValue, newValue ->
        if (oldValue == newValue) return@observable
        renderSegments(newValue)
    }
    private var priceState by Delegates.observable(Step2PaymentDetailsPriceState(false, "", "", UiText.fromString(""), false)) { _, oldValue, newValue ->
        if (oldValue == newValue) return@observable
        renderPriceState(newValue)

    }
    private var bonusesState by Delegates.observable(Step2PaymentDetailsBonusState(UiText.fromString(""), false, UiText.fromString(""), false, UiText.fromString(""), false, false, false)) { _, oldValue, newValue ->
        if (oldValue == newValue) return@observable
        renderBonuses(newValue)
    }
    private var actionDispatcher: ((PaymentDetailsAction) -> Unit)? = null
        set(value) {
            if (value != field) {
                field = value
            }
        }
    private var paymentBtnState by Delegates.observable(Step2PaymentDetailsPaymentBtnState("", null, true)) { _, oldValue, newValue ->
        if (oldValue == newValue) return@observable
        renderPaymentButton(newValue)
    }

    init {
        // Must run before any use of ui, because the binding looks up these inflated children.
        inflate(context, R.layout.layout_step2_payment_details, this)
        val cornerRadius = getViewDimensionPixelSize(R.dimen.step2_payment_details_corner_radius)
        setCardBackgroundColor(context.resolveColor(R.color.step2_payment_details_background))
        this.shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(cornerRadius.toFloat())
            .build()

        ui.segments.adapter = segmentsAdapter
        val divider = ItemDividerDecoration(
            context = context,
            params = AttributeSource.dimenDecorationParams(R.dimen.step2_payment_details_divider_margin),
            withLastDivider = true
        )
        ui.segments.addItemDecoration(divider)
        ui.bonusesHowToLink.setOnClickListener { onHowToLinkClick() }
        ui.payTicketButton.setOnClickListener { onPayButtonClick() }
        ui.cancelButton.setOnClickListener { onCancelClick() }
        ui.agreementText.setOnClickListener { onTermsClick() }
    }

    /**
     * Price is applied before the pay button. Both set the pay button's loading flag, so when both
     * change, the button state wins. When only the price changes, its flag wins.
     */
    public fun setState(state: PaymentDetailsViewState) {
        priceState = state.priceState
        segments = state.segments
        bonusesState = state.bonusState
        // The click handlers read this at click time. While it is null, clicks are dropped.
        actionDispatcher = state.actionDispatcher
        paymentBtnState = state.paymentBtnState
        ui.agreementText.text = state.agreementText.asString(context).htmlToSpanned()
        ui.cancelButton.isVisible = state.isVisibleCancelButton
    }

    private fun createSegmentsAdapter(): DelegatingItemList<PaymentSegment> {
        return createStep2SegmentsAdapter { onSegmentClick(it) }
    }

    private fun onSegmentClick(segment: PaymentSegment) {
        actionDispatcher?.invoke(PaymentDetailsAction.SegmentAction(segment))
    }

    private fun onHowToLinkClick() {
        actionDispatcher?.invoke(PaymentDetailsAction.RetryAction)
    }

    private fun onPayButtonClick() {
        actionDispatcher?.invoke(PaymentDetailsAction.PayAction)
    }

    private fun onCancelClick() {
        actionDispatcher?.invoke(PaymentDetailsAction.CancelAction)
    }

    private fun onTermsClick() {
        actionDispatcher?.invoke(PaymentDetailsAction.ContinueAction)
    }

    private fun renderBonuses(state: Step2PaymentDetailsBonusState) {
        ui.welcomeBonusesTitle.isVisible = state.isVisibleWelcomeBonuses
        ui.welcomeBonusesValue.isVisible = state.isVisibleWelcomeBonuses
        ui.welcomeBonusesValue.text = state.welcomeBonusAmount.asString(context)
        ui.ticketBonusesTitle.isVisible = state.isVisibleTicketBonuses
        ui.ticketBonusesValue.isVisible = state.isVisibleTicketBonuses
        ui.ticketBonusesValue.text = state.ticketBonusAmount.asString(context)
        ui.additionalBonusesTitle.isVisible = state.isVisibleAdditionalBonuses
        ui.additionalBonusesValue.isVisible = state.isVisibleAdditionalBonuses
        ui.additionalBonusesValue.text = state.additionalServiceBonuses.asString(context)
        ui.bonusesHowToLink.isVisible = state.isVisibleHowToAddBonuses
        ui.bonusesErrorLabel.isVisible = state.isBonusesError
    }

    private fun renderPaymentButton(state: Step2PaymentDetailsPaymentBtnState) {
        with(ui.payTicketButton) {
            applyPaymentType(
                state.paymentType,
                state.priceText.takeIf { it.isNotBlank() },
                isLoading = state.isLoading
            )
        }
    }

    private fun renderPriceState(state: Step2PaymentDetailsPriceState) {
        ui.totalPriceText.text = state.totalPriceText
        val subtitle = state.subTitle.asString(context)
        // Hidden when the text is empty, even if the flag asks to show it.
        ui.totalPriceSubTitle.isVisible = subtitle.isNotEmpty() && state.isVisibleSubTitle
        ui.totalPriceSubTitle.text = subtitle
        // An empty promo code hides both its title and its value.
        ui.promocodeTitle.isVisible = state.promocodeText.isNotEmpty()
        ui.promocodeValue.isVisible = state.promocodeText.isNotEmpty()
        ui.promocodeValue.text = state.promocodeText
        ui.payTicketButton.loading = state.isLoading
        if (state.isLoading) {
            ui.priceShimmer.showShimmer(true)
        } else {
            // The animation is stopped before the shimmer overlay is hidden.
            ui.priceShimmer.stopShimmer()
            ui.priceShimmer.hideShimmer()
        }
    }

    private fun renderSegments(segments: List<PaymentSegment>) {
        // The whole list is replaced and rebound, because no item diff is computed. This runs only
        // when the new list differs from the old one.
        segmentsAdapter.items = segments
        segmentsAdapter.notifyDataSetChanged()
    }
}
