/*
 * Shows a card with the first payment step's summary: a list of segments, bonus rows, a friend
 * referral code, a price and a submit button. setState takes a PaymentSummaryState and assigns
 * each part to an observable property, which re-renders only the views for the part whose value
 * changed. The click listeners set up in init forward BonusesHowTo, ClearFriendCode and Submit to
 * the dispatcher from the latest state. Until setState supplies a dispatcher, clicks do nothing.
 */
package ru.zenvinex.paymentdetails.step1.ui.view

import android.content.Context
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.isVisible
import colors.ColorResolver
import app.common.text.asString
import app.dimens.DecorationParamsFactory
import app.ui.getViewDimensionPixelSize
import app.ui.inflateInto
import com.google.android.material.card.MaterialCardView
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import kotlin.properties.Delegates
import paymentdetails.ui.adapter.PelmeTixAdapter
import paymentdetails.ui.adapter.ItemSpacingDecoration
import text.UiText as Text
import ru.zenvinex.paymentdetails.step1.ui.view.model.Step1PaymentDetailsAction as PaymentDetailsAction
import ru.zenvinex.paymentdetails.step1.ui.view.model.PaymentSummaryState
import ru.zenvinex.paymentdetails.step1.ui.view.model.Step1PaymentDetailsBonusState
import ru.zenvinex.paymentdetails.step1.ui.view.model.TotalPriceTextWrapper
import ru.zenvinex.paymentdetails.ui.step1.R
import ru.zenvinex.paymentdetails.ui.step1.databinding.LayoutStep1PaymentDetailsBinding

class Step1PaymentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    // Binds right away in the layout editor, lazily at runtime.
    private val ui: LayoutStep1PaymentDetailsBinding by run<ViewBindingProperty<ViewGroup, LayoutStep1PaymentDetailsBinding>> {
        val onViewDestroyed: (LayoutStep1PaymentDetailsBinding) -> Unit = emptyVbCallback()
        if (isInEditMode) {
            EagerViewBindingProperty(LayoutStep1PaymentDetailsBinding.bind(this))
        } else {
            // Binds this view group on first access, which is in init after inflateInto. Reading
            // ui before the layout is inflated would try to bind a view group with no children
            // yet.
            LazyViewBindingProperty(onViewDestroyed) { viewGroup: ViewGroup -> LayoutStep1PaymentDetailsBinding.bind(viewGroup) }
        }
    }
    /**
     * Built with an empty list on first use in init. setState later replaces its items.
     */
    private val adapter: PelmeTixAdapter by lazy { createAdapter() }

    /**
     * Renders happen only on change, so a first state equal to this value (empty text,
     * showButtonPrice true) never reaches renderPriceText. The button keeps the texts from the
     * layout.
     */
    private val initialPriceText = TotalPriceTextWrapper(Text.from(""), showButtonPrice = true)

    private var priceText: TotalPriceTextWrapper by Delegates.observable(initialPriceText) { _, oldValue, newValue ->
        if (oldValue != newValue) renderPriceText(newValue)
    }
    /**
     * Starts as null, so a null description in the first state leaves totalPriceDescription as the
     * layout defines it.
     */
    private var priceDescription: Text? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) renderPriceDescription(newValue)
    }

    private val initialFriendCodeText = ""

    /**
     * Starts empty, so an empty first code does not run renderFriendCode. The code and clear views
     * keep their layout visibility.
     */
    private var friendCodeText: String by Delegates.observable(initialFriendCodeText) { _, oldValue, newValue ->
        if (oldValue != newValue) renderFriendCode(newValue)
    }

    /**
     * All counts are zero and all flags false. A first state equal to this skips renderBonuses
     * entirely.
     */
    private val initialBonusesState = Step1PaymentDetailsBonusState(0L, false, 0L, false, 0L, 0L, false, false, false)

    private var bonusesState: Step1PaymentDetailsBonusState by Delegates.observable(initialBonusesState) { _, oldValue, newValue ->
        if (oldValue != newValue) renderBonuses(newValue)
    }

    /**
     * Holds the dispatcher from the latest state. While it is null, the click listeners do
     * nothing.
     */
    private var actionDispatcher: ((PaymentDetailsAction) -> Unit)? = null
        set(value) {
            if (value != field) {
                field = value
            }
        }

    init {
        // Must run before the first read of ui below, because the binding needs the inflated
        // children.
        inflateInto(this, R.layout.layout_step_1_payment_details)

        ui.recyclerView.adapter = adapter
        val itemSpacing = ItemSpacingDecoration(context, DecorationParamsFactory.create(R.dimen.payment_details_step1_item_spacing))
        ui.recyclerView.addItemDecoration(itemSpacing)

        val cornerRadius = getViewDimensionPixelSize(R.dimen.payment_details_step1_corner_radius)
        setCardBackgroundColor(
            ColorResolver.resolveColor(context, R.color.payment_details_step1_background)
        )
        // The pixel radius is converted to float and applied to all four corners by rebuilding the
        // current shape model.
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(cornerRadius.toFloat())
            .build()

        // Each listener reads actionDispatcher when clicked, not when registered, so it always
        // uses the one from the most recent setState.
        ui.bonusesHowToLink.setOnClickListener {
            actionDispatcher?.invoke(PaymentDetailsAction.BonusesHowTo)
        }

        ui.clearFriendReferralCode.setOnClickListener {
            actionDispatcher?.invoke(PaymentDetailsAction.ClearFriendCode)
        }

        ui.submitButton.setOnClickListener {
            actionDispatcher?.invoke(PaymentDetailsAction.Submit)
        }
    }


    private fun createAdapter(): PelmeTixAdapter {
        return PelmeTixAdapter(emptyList())
    }

    /**
     * Each row's title and value follow that row's own flag. The value text is set even when the
     * row is hidden.
     */
    private fun renderBonuses(bonuses: Step1PaymentDetailsBonusState) {
        setWelcomeBonuses(bonuses)
        setTicketBonuses(bonuses)
        setUsedBonuses(bonuses)
        setAdditionalBonuses(bonuses)
        setBonusesInfo(bonuses)
    }

    private fun setWelcomeBonuses(bonuses: Step1PaymentDetailsBonusState) {
        ui.welcomeBonusesTitle.isVisible = bonuses.hasWelcomeBonus
        ui.welcomeBonusesValue.isVisible = bonuses.hasWelcomeBonus
        ui.welcomeBonusesValue.text = context.getString(R.string.payment_details_bonuses_format, bonuses.welcomeCount)
    }

    private fun setTicketBonuses(bonuses: Step1PaymentDetailsBonusState) {
        ui.ticketBonusesTitle.isVisible = bonuses.hasTicketBonus
        ui.ticketBonusesValue.isVisible = bonuses.hasTicketBonus
        ui.ticketBonusesValue.text = context.getString(R.string.payment_details_bonuses_format, bonuses.ticketCount)
    }

    private fun setUsedBonuses(bonuses: Step1PaymentDetailsBonusState) {
        ui.usedBonusesTitle.isVisible = bonuses.hasUsedBonus
        ui.usedBonusesValue.isVisible = bonuses.hasUsedBonus
        // Built by concatenation rather than the format resource, so a usedCount of 150 shows as
        // "- 150".
        ui.usedBonusesValue.text = "- " + bonuses.usedCount
    }

    private fun setAdditionalBonuses(bonuses: Step1PaymentDetailsBonusState) {
        ui.additionalBonusesTitle.isVisible = bonuses.hasOnlineBonus
        ui.additionalBonusesValue.isVisible = bonuses.hasOnlineBonus
        ui.additionalBonusesValue.text = context.getString(R.string.payment_details_bonuses_format, bonuses.onlineCount)
    }

    private fun setBonusesInfo(bonuses: Step1PaymentDetailsBonusState) {
        // Depends only on hasBonuses, not on whether any bonus row is visible.
        ui.bonusesHowToLink.isVisible = bonuses.hasBonuses
    }

    private fun renderFriendCode(code: String) {
        // A blank code such as "  " hides both the code and its clear button.
        val hasCode = code.isNotBlank()
        ui.friendReferralCode.isVisible = hasCode
        // Reads the property instead of the parameter. Delegates.observable runs its callback
        // after storing the new value, so the two are equal.
        ui.friendReferralCode.text = friendCodeText
        ui.clearFriendReferralCode.isVisible = hasCode
    }

    private fun renderPriceText(price: TotalPriceTextWrapper) {
        // With showButtonPrice, the price goes in its own label and the title is the fixed action
        // string. Otherwise the price label is cleared and the price becomes the title.
        if (price.showButtonPrice) {
            ui.submitButtonPrice.text = price.price.asString(context)
            ui.submitButtonTitle.text = context.getString(R.string.payment_details_action)
        } else {
            ui.submitButtonPrice.text = ""
            ui.submitButtonTitle.text = price.price.asString(context)
        }
    }

    private fun renderPriceDescription(description: Text?) {
        // Hiding leaves the previous text in place.
        if (description == null) {
            ui.totalPriceDescription.isVisible = false
        } else {
            ui.totalPriceDescription.isVisible = true
            ui.totalPriceDescription.text = description.asString(context)
        }
    }

    /**
     * Each observable assignment re-renders only when the new value differs. The friend code is
     * resolved to a String first, so it is compared as resolved text. The adapter items and the
     * loading flag are set on every call.
     */
    fun setState(state: PaymentSummaryState) {
        priceText = state.ticketPrice
        priceDescription = state.priceDescription
        adapter.items = state.segments
        bonusesState = state.bonuses
        friendCodeText = state.friendCode.asString(context)
        actionDispatcher = state.actionDispatcher
        ui.submitButton.loading = state.loading
    }
}
