/*
 * Renders a card for an online-registration ancillary in one of three states: loading, purchase or
 * error. setInfo hides the card when the state is null. Otherwise renderState first resets every
 * child view to the idle layout through showIdleState, then switches on only the views the state
 * needs, and showErrorBooster updates the booster separately. The binding is bound at once in the
 * layout editor and on first access at runtime. The vertical constraints of the content block are
 * rebuilt on every render by applyBlockedConstraints.
 */
package ru.zenvinex.feature_cyrovia.online_registation.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import ancillary2.OnlineRegistrationAncillary
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import viewbinding.BindingDefaults
import app.labels.SortLabelFormatter
import ui.lifecycle.LifecycleCardView
import currency.CurrencyTool
import app.ancillary3.ProcessError
import res.AncillariesResourceIds
import res.AncillariesResourceLayouts
import res.ColorRes
import res.StringRes
import ru.zenvinex.feature_cyrovia.databinding.CyroviaGalveRoInfoViewBinding
import state.AncillaryOnlineRegState
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty as DirectBindingProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as LazyBindingProvider
import by.kirich1409.viewbindingdelegate.ViewBindingProperty as ViewBindingDelegate

class AncillaryGalveRoInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleCardView(context, attrs, defStyleAttr, AncillariesResourceLayouts.online_reg_info_view) {

    /**
     * The application context must implement CurrencyTool.Provider; if it does not, the cast
     * throws ClassCastException while the view is being constructed.
     */
    private val currencyTool: CurrencyTool = context.applicationContext.run {
        this as CurrencyTool.Provider
        provideCurrencyTool()
    }

    /**
     * In edit mode the binding is bound immediately so the layout preview can render; at runtime
     * it is bound on first access through AncillaryInfoBinder.
     */
    private val uiProperty: ViewBindingDelegate<AncillaryGalveRoInfoView, CyroviaGalveRoInfoViewBinding> = run {
        val onViewDestroyed = BindingDefaults.emptyCallback()
        if (isInEditMode) {
            DirectBindingProvider(CyroviaGalveRoInfoViewBinding.bind(this))
        } else {
            LazyBindingProvider(onViewDestroyed, AncillaryInfoBinder())
        }
    }

    private val ui: CyroviaGalveRoInfoViewBinding
            by uiProperty

    // Captured on the first render, before any state changes the colour.
    private val defaultAdditionalInfoColors by lazy { ui.additionalInfo.textColors }

    /**
     * A null state only hides the card, and the child views keep whatever the last non-null state
     * set on them.
     */
    fun setInfo(info: AncillaryOnlineRegState?) {
        if (info != null) {
            renderState(info)
            showErrorBooster(info)
        }

        visibility = if (info != null) VISIBLE else GONE
    }

    private fun renderState(state: AncillaryOnlineRegState) {
        // Each state branch below only turns views on, so this reset keeps error text, progress or
        // colours from a previous state out of the new one.
        showIdleState()

        when (state) {
            is AncillaryOnlineRegState.Loading -> showLoadingState()
            is AncillaryOnlineRegState.Purchase -> setBuyState(state)
            is AncillaryOnlineRegState.Error -> {
                // The error state always shows the action text and sort label, but the error
                // message only when state.error is non-null.
                showActionText(state, StringRes.online_reg_error_action)
                state.error?.let {
                    setPurchaseErrorState(it)
                }
            }
        }
    }

    private fun showIdleState() = ui.run {
        // This is the card's own clickability: idle and purchase leave it clickable, while loading
        // and error turn it off.
        isClickable = true

        error.isGone = true
        additionalInfo.isGone = true
        // This undoes the error colour that showActionText applies to the same view.
        additionalInfo.setTextColor(defaultAdditionalInfoColors)
        actionView.isGone = true
        progressView.isGone = true
        applyBlockedConstraints(false)
    }

    private fun showLoadingState() = ui.run {
        isClickable = false

        error.isGone = true
        actionView.isGone = true
        additionalInfo.isGone = true
        progressView.isVisible = true
        applyBlockedConstraints(true)
    }

    /**
     * A purchase shows the formatted price, an optional error line when purchaseState.error is
     * set, and the buy action in its own colour.
     */
    private fun setBuyState(purchaseState: AncillaryOnlineRegState.Purchase) {
        showPrice(purchaseState.ancillary)
        purchaseState.error?.let {
            setPurchaseErrorState(it)
        }
        ui.actionView.run {
            text = context.getString(StringRes.online_reg_buy)
            setTextColor(getColor(ColorRes.action_buy))
            isVisible = true
        }
    }

    private fun showPrice(ancillary: OnlineRegistrationAncillary) = ui.additionalInfo.run {
        isVisible = true
        text = currencyTool.format(ancillary.price)
    }

    private fun showErrorBooster(state: AncillaryOnlineRegState) {
        ui.errorBooster.apply {
            // The booster is visible only for a Purchase state whose errorBoosterVisible is true;
            // any other state hides it and returns before the subtitle is touched.
            val isBoosterVisible = (state as? AncillaryOnlineRegState.Purchase)?.errorBoosterVisible ?: false
            isVisible = isBoosterVisible
            if (state !is AncillaryOnlineRegState.Purchase) return
            // Exactly one item selects the singular string, while zero or several select the
            // plural one; items are joined with ", ", so [A, B] becomes "A, B".
            val additionalInfo = if (state.boosterItems.size == 1) {
                this@AncillaryGalveRoInfoView.context.getString(
                    StringRes.online_reg_error_booster_single,
                    state.boosterItems.joinToString()
                )
            } else {
                this@AncillaryGalveRoInfoView.context.getString(
                    StringRes.online_reg_error_booster_multiple,
                    state.boosterItems.joinToString()
                )
            }
            setSubtitle(additionalInfo)
        }
    }

    // While blocked the content is pinned to both top and bottom of the parent, otherwise only to the top
    private fun applyBlockedConstraints(isBlocked: Boolean) {
        // The method clones the container's current constraints and clears both vertical anchors
        // of content before reconnecting. Without the clear, a bottom link left from the blocked
        // state would remain after switching back.
        ui.container.apply {
            ConstraintSet().run {
                clone(this@apply)
                clear(AncillariesResourceIds.content, ConstraintSet.TOP)
                clear(AncillariesResourceIds.content, ConstraintSet.BOTTOM)
                if (isBlocked) {
                    with(AncillariesResourceIds.content) {
                        connect(
                            this,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            0
                        )
                        connect(
                            this,
                            ConstraintSet.BOTTOM,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.BOTTOM,
                            0
                        )
                    }
                } else {
                    connect(
                        AncillariesResourceIds.content,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0
                    )
                }
                // The cloned set changes nothing on screen until it is applied back to the
                // container.
                applyTo(this@apply)
            }
        }
    }

    /**
     * The error state makes the card non-clickable and puts the sort label for the ancillary's
     * position into additionalInfo, using the error colour that showIdleState reverts on the next
     * render.
     */
    private fun showActionText(state: AncillaryOnlineRegState.Error, actionTextResId: Int) = ui.run {
        isClickable = false
        actionView.apply {
            text = context.getString(actionTextResId)
            setTextColor(getColor(ColorRes.action_error))
            isVisible = true
        }
        additionalInfo.apply {
            isVisible = true
            text = SortLabelFormatter.formatSortLabel(state.ancillary.position, context)
            setTextColor(ContextCompat.getColor(context, ColorRes.additional_info_error))
        }
    }

    private fun setPurchaseErrorState(error: ProcessError) {
        // Only PAYMENT_ERROR gets its own message; every other ProcessError shares the generic
        // purchase error text.
        val messageRes = if (error == ProcessError.PAYMENT_ERROR) {
            StringRes.online_reg_payment_error
        } else {
            StringRes.online_reg_purchase_error
        }
        ui.error.let {
            it.isVisible = true
            it.setText(messageRes)
        }
    }

    /**
     * The binder calls bind, which looks up existing children of the given view group rather than
     * inflating a new layout.
     */
    private class AncillaryInfoBinder : ((ViewGroup) -> CyroviaGalveRoInfoViewBinding) {
        override fun invoke(viewGroup: ViewGroup): CyroviaGalveRoInfoViewBinding {
            return CyroviaGalveRoInfoViewBinding.bind(viewGroup)
        }
    }
}
