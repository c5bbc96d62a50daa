package ru.zenvinex.paymentdetails.order.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import app.colors.resolveColor
import attributes.AttributeSource
import app.common.text.asString
import text.UiText
import app.locale2.Debouncer
import app.ui.delegates.DelegatingItemList
import app.ui.delegates.DividerItemDecoration
import app.ui.getViewDimensionPixelSize
import app.ui.htmlToSpanned
import app.ui.inflateInto
import app.ui.segments.DelegatingItemListFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.card.MaterialCardView
import kotlin.properties.Delegates
import issuing.paymentdetails.IssuingOrderPaymentDetailsState
import issuing.paymentdetails.IssuingOrderPaymentDetailsAction as IssuingPaymentDetailsAction
import issuing.paymentdetails.IssuingPaymentDetailsBonusState
import issuing.paymentdetails.IssuingPaymentDetailsPaymentBtnState
import issuing.paymentdetails.IssuingPaymentDetailsPriceState
import issuing.paymentdetails.PaymentDetailsSegment
import ru.zenvinex.paymentdetails.ui.order.R
import ru.zenvinex.paymentdetails.ui.order.databinding.ViewIssuingOrderPaymentDetailsBinding

class IssuingOrderPaymentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val ui by viewBinding(ViewIssuingOrderPaymentDetailsBinding::bind)

    /**
     * One instance is shared by every button's click handler. Segment clicks do not go through it.
     */
    private val clickDebouncer = Debouncer()

    /**
     * Lazy without locking, so it must only be created on the main thread. It is first used in
     * init.
     */
    private val segmentsAdapter by lazy(LazyThreadSafetyMode.NONE) { createSegmentsAdapter() }

    /**
     * Renders only when the new list differs from the old one. Starting from an empty list means
     * an empty first bind never touches the adapter.
     */
    private var segments: List<PaymentDetailsSegment> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            renderSegments(newValue)
        }
    }

    /**
     * The defaults are placeholders. If the first bound state equals them, renderPrice never runs
     * and the views keep their layout values.
     */
    private var priceState by Delegates.observable(
        IssuingPaymentDetailsPriceState(true, "", "", UiText.from(""))
    ) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            renderPrice(newValue)
        }
    }

    private var bonusesState by Delegates.observable(
        IssuingPaymentDetailsBonusState(
            UiText.from(""),
            false,
            UiText.from(""),
            false,
            UiText.from(""),
            false,
            false,
            false
        )
    ) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            renderBonuses(newValue)
        }
    }

    private var paymentBtnState by Delegates.observable(
        IssuingPaymentDetailsPaymentBtnState("", null, false, false, false)
    ) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            renderPaymentButton(newValue)
        }
    }

    /**
     * Stays null until the first bindState, so clicks made before then dispatch nothing.
     */
    private var actionDispatcher: ((IssuingPaymentDetailsAction) -> Unit)? = null
        set(value) {
            if (value != field) {
                field = value
            }
        }

    init {
        // Must come before any `ui` access, because the view binding binds to these inflated
        // children.
        inflateInto(R.layout.view_issuing_order_payment_details)

        val cornerRadius = getViewDimensionPixelSize(R.dimen.corner_radius)
        setCardBackgroundColor(context.resolveColor(R.color.card_background))
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(cornerRadius.toFloat())
            .build()

        ui.segmentsRecyclerView.adapter = segmentsAdapter

        // withLastDivider also draws a divider under the final segment row.
        val dividerItemDecoration = DividerItemDecoration(
            context,
            params = AttributeSource.asDecorationParamsFactory(inset = R.dimen.divider_inset),
            withLastDivider = true
        )
        ui.segmentsRecyclerView.addItemDecoration(dividerItemDecoration)

        ui.bonusesHowToLink.setOnClickListener { onBonusesHowToClick() }
        ui.paymentButton.setOnClickListener { onPaymentButtonClick() }
        ui.changePaymentTypeButton.setOnClickListener { onChangePaymentTypeClick() }
        ui.completedButton.setOnClickListener { onCompletedButtonClick() }
        ui.cancelPaymentButton.setOnClickListener { onCancelPaymentClick() }
        ui.cancelButton.setOnClickListener { onCancelClick() }
        ui.agreementLink.setOnClickListener { onAgreementLinkClick() }
    }

    fun bindState(state: IssuingOrderPaymentDetailsState) {
        priceState = state.priceState
        segments = state.segments
        bonusesState = state.bonusState
        // Set before paymentBtnState, so the dispatcher is in place before the payment button is
        // re-rendered for this state.
        actionDispatcher = state.actionDispatcher
        paymentBtnState = state.paymentBtnState

        ui.agreementLink.text =
            state.agreementText.asString(context).htmlToSpanned()
        // Runs after renderPaymentButton, so on every bind isProcessing decides the payment
        // button's loading state, whatever paymentBtnState.isLoading says.
        ui.paymentButton.loading = state.isProcessing
        ui.cancelButton.loading = state.isProcessing
        ui.completedButton.loading = state.isProcessing
        ui.cancelPaymentButton.loading = state.isProcessing
        ui.changePaymentTypeButton.loading = state.isProcessing

        ui.cancelButton.isVisible = state.isVisibleCancelReservationButton
        ui.completedButton.isVisible = state.isVisibleCompletedButton
        ui.cancelPaymentButton.isVisible = state.isVisibleCancelPaymentButton
        ui.changePaymentTypeButton.isVisible = state.isVisibleChangePaymentTypeButton
    }

    /**
     * Segment clicks are forwarded without the debouncer, unlike the button clicks.
     */
    private fun createSegmentsAdapter(): DelegatingItemList<PaymentDetailsSegment> =
        DelegatingItemListFactory.create(
            onItemClick = ::onSegmentClick
        )

    private fun onSegmentClick(segment: PaymentDetailsSegment) {
        actionDispatcher?.invoke(IssuingPaymentDetailsAction.SegmentClick(segment))
    }

    private fun onChangePaymentTypeClick() {
        clickDebouncer.run { dispatchChangePaymentType() }
    }

    private fun onCompletedButtonClick() {
        clickDebouncer.run { dispatchCompletedClick() }
    }

    private fun onCancelPaymentClick() {
        clickDebouncer.run { dispatchCancelPayment() }
    }

    private fun onCancelClick() {
        clickDebouncer.run { dispatchCancel() }
    }

    private fun onAgreementLinkClick() {
        clickDebouncer.run { dispatchAgreementLink() }
    }

    private fun onBonusesHowToClick() {
        clickDebouncer.run { dispatchBonusesHowToClick() }
    }

    private fun onPaymentButtonClick() {
        clickDebouncer.run { dispatchPaymentClick() }
    }

    private fun renderSegments(segments: List<PaymentDetailsSegment>) {
        segmentsAdapter.setItems(segments)
        // Rebinds every row. This only happens when the list actually changed.
        segmentsAdapter.notifyDataSetChanged()
    }

    private fun renderPaymentButton(state: IssuingPaymentDetailsPaymentBtnState) {
        // The agreement link is shown and hidden together with the payment button.
        ui.agreementLink.isVisible = state.isVisible
        ui.paymentButton.isVisible = state.isVisible

        ui.paymentButton.isEnabled = state.isEnabled
        ui.paymentButton.loading = state.isLoading
        // A blank price such as "" or "  " is passed as null rather than as empty text.
        ui.paymentButton.applyPaymentType(
            state.paymentType,
            state.priceText.ifBlank { null }
        )
    }

    private fun renderPrice(state: IssuingPaymentDetailsPriceState) {
        // When loading finishes, the shimmer is both stopped and hidden so the real price shows
        // through.
        if (state.isLoading) {
            ui.paymentShimmer.showShimmer(true)
        } else {
            ui.paymentShimmer.stopShimmer()
            ui.paymentShimmer.hideShimmer()
        }

        ui.paymentPriceTotal.text = state.totalPriceText
        val currencyRateText = state.currencyRateText.asString(context)
        ui.totalPriceSubTitle.text = currencyRateText
        // The subtitle is hidden when the resolved rate text is empty, so it leaves no blank line.
        ui.totalPriceSubTitle.isVisible = currencyRateText.isNotEmpty()

        // Title and value share one visibility flag. An empty promo code hides both.
        val promocodeVisible = state.promoCodeText.isNotEmpty()
        ui.promocodeTitle.isVisible = promocodeVisible
        ui.promocodeValue.isVisible = promocodeVisible
        ui.promocodeValue.text = state.promoCodeText
    }

    private fun renderBonuses(state: IssuingPaymentDetailsBonusState) {
        // Each bonus row's title and value are toggled together. Their text is set even while
        // hidden.
        ui.welcomeBonusesTitle.isVisible = state.isVisibleWelcomeBonuses
        ui.welcomeBonusesValue.isVisible = state.isVisibleWelcomeBonuses
        ui.welcomeBonusesValue.text = state.welcomeBonusAmount.asString(context)

        ui.ticketBonusesTitle.isVisible = state.isVisibleTicketBonuses
        ui.ticketBonusesValue.isVisible = state.isVisibleTicketBonuses
        ui.ticketBonusesValue.text =
            state.ticketBonusAmount.asString(context)

        ui.additionalBonusesTitle.isVisible = state.isVisibleAdditionalVisibleBonuses
        ui.additionalBonusesValue.isVisible = state.isVisibleAdditionalVisibleBonuses
        ui.additionalBonusesValue.text =
            state.additionalServiceBonuses.asString(context)

        ui.bonusesHowToLink.isVisible = state.isVisibleHowToAddBonuses
        // The error label depends only on isBonusesError, independent of the row flags above.
        ui.bonusesErrorLabel.isVisible = state.isBonusesError
    }

    private fun dispatchChangePaymentType() {
        actionDispatcher?.invoke(IssuingPaymentDetailsAction.ChangePaymentType)
    }

    private fun dispatchCompletedClick() {
        actionDispatcher?.invoke(IssuingPaymentDetailsAction.CompletedClick)
    }

    private fun dispatchCancelPayment() {
        actionDispatcher?.invoke(IssuingPaymentDetailsAction.CancelPayment)
    }

    private fun dispatchCancel() {
        actionDispatcher?.invoke(IssuingPaymentDetailsAction.Cancel)
    }

    private fun dispatchAgreementLink() {
        actionDispatcher?.invoke(IssuingPaymentDetailsAction.AgreementLink)
    }

    private fun dispatchBonusesHowToClick() {
        actionDispatcher?.invoke(IssuingPaymentDetailsAction.BonusesHowTo)
    }

    private fun dispatchPaymentClick() {
        actionDispatcher?.invoke(IssuingPaymentDetailsAction.PaymentClick)
    }
}
