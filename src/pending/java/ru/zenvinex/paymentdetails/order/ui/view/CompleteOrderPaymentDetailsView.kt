package ru.zenvinex.paymentdetails.order.ui.view

import adapter.AdapterFactory
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.dialog2.animateRotation
import app.common.text.asString
import app.ui.getViewDimensionPixelSize
import app.ui.inflateInto
import colors.ColorResolver
import com.google.android.material.card.MaterialCardView
import issuing.paymentdetails.BonusesUiState
import issuing.paymentdetails.OrderPaymentDetailsState
import orderres.ColorRes
import orderres.DimenRes
import app.ui.layouts.LayoutIds
import ru.zenvinex.paymentdetails.ui.order.databinding.ViewCompleteOrderPaymentDetailsBinding
import ui.adapter.delegate.AsyncDelegationAdapter
import text.UiText

internal class CompleteOrderPaymentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    var bonusesHowToLinkListener: (() -> Unit)? = null

    /**
     * First touched in init after inflation; binding earlier would find no child views.
     */
    private val ui: ViewCompleteOrderPaymentDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewCompleteOrderPaymentDetailsBinding.bind(this)
    }

    private val adapter: AsyncDelegationAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AdapterFactory.create()
    }

    init {
        inflateInto(LayoutIds.viewCompleteOrderPaymentDetails)

        // One radius is applied to all four corners.
        val cornerSize = getViewDimensionPixelSize(DimenRes.cardCornerRadius).toFloat()
        setCardBackgroundColor(ColorResolver.resolveColor(context, ColorRes.cardBackground))
        shapeAppearanceModel =
            shapeAppearanceModel.toBuilder().setAllCornerSizes(cornerSize).build()

        ui.segmentsAndServices.adapter = adapter
    }

    /**
     * A full rebind: every row's visibility and text is recomputed from the state on each call.
     */
    fun bindState(state: OrderPaymentDetailsState) {
        ui.totalPriceArrow.animateRotation(state.isExpanded)

        ui.totalPriceValue.text = state.totalPrice

        ui.segmentsAndServices.isVisible = state.isExpanded
        adapter.setItems(state.items)
        // Redraws the whole list on every bind, even when the items are unchanged.
        adapter.notifyDataSetChanged()

        bindPromoCode(state.promoCode, state.isExpanded)
        bindBonuses(state.bonuses, state.isExpanded)
        updateTopMargin(state.isExpanded)
    }

    /**
     * The title and value hide together when collapsed or with no code; null text clears any old
     * value.
     */
    private fun bindPromoCode(promoCode: UiText?, isExpanded: Boolean) {
        ui.promocodeTitle.isVisible = promoCode != null && isExpanded
        ui.promocodeValue.isVisible = promoCode != null && isExpanded
        ui.promocodeValue.text = promoCode?.asString(context = ui.root.context)
    }

    private fun bindBonuses(
        state: BonusesUiState,
        isExpanded: Boolean
    ) {
        // Collapsing hides every bonus row regardless of the state's own show flags.
        ui.discountsAndBonusesTitle.isVisible = isExpanded && state.showDiscountsAndBonuses

        ui.usedBonusesTitle.isVisible = isExpanded && state.showUsedBonuses
        ui.usedBonusesValue.isVisible = isExpanded && state.showUsedBonuses
        ui.usedBonusesValue.text = state.usedBonuses?.asString(context)

        ui.welcomeBonusesTitle.isVisible = isExpanded && state.showWelcomeBonuses
        ui.welcomeBonusesValue.isVisible = isExpanded && state.showWelcomeBonuses
        ui.welcomeBonusesValue.text = state.welcomeBonuses?.asString(context)

        ui.ticketBonusesTitle.isVisible = isExpanded && state.showTicketBonuses
        ui.ticketBonusesValue.isVisible = isExpanded && state.showTicketBonuses
        ui.ticketBonusesValue.text = state.ticketBonuses?.asString(context)

        ui.bonusesHowToLink.isVisible = isExpanded && state.showDiscountsAndBonuses
        // Set on every bind; it reads the property at click time, so a listener assigned later
        // still fires.
        ui.bonusesHowToLink.setOnClickListener {
            bonusesHowToLinkListener?.invoke()
        }
    }

    private fun updateTopMargin(isExpanded: Boolean) {
        val orderInfo = ui.orderInfo
        // Skipped unless the params carry margins; the typed update would otherwise fail its cast.
        if (orderInfo.layoutParams is ViewGroup.MarginLayoutParams) {
            orderInfo.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = getViewDimensionPixelSize(
                    dimensionId = if (isExpanded) {
                        DimenRes.orderInfoExpandedTopMargin
                    } else {
                        DimenRes.orderInfoCollapsedTopMargin
                    }
                )
            }
        }
    }
}
