/*
 * Shows refund, exchange and send-request buttons, each wired to a RefundPresenter call. A bind
 * method styles the exchange button, sets the click listeners, then posts a step that observes
 * refundState when a view-tree lifecycle owner exists and observation is requested. Each state
 * update sets which buttons show, restyles the refund button and hides the whole view when no
 * button remains. The binding is inflated by reflection on first use.
 */
package ru.zenvinex.mainflow.order.ui.order.order_status

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import orderchanges.OrderChangeType
import refund.presenter.RefundPresenter
import app.resources2.ResourceDensity
import app.resources2.create
import app.ids.Colors
import ru.zenvinex.app.databinding.ViewOrderActionsBinding
import app.refund.RefundOptions as OrderActionsUiState

class OrderActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ResourceDensity by ResourceDensity.create(context) {

    // Inflates the binding into this view, preferring inflate(inflater, parent, attachToParent)
    // and falling back to inflate(inflater, parent) for merge layouts
    private val ui: ViewOrderActionsBinding by lazy {
        // getMethod throws NoSuchMethodException when the signature is absent; catching it yields
        // null so the other form can be tried.
        val attachingInflate = try {
            ViewOrderActionsBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        // Wrapping the Method in a lambda lets either form be called the same way; passing true
        // attaches the inflated layout to this view.
        val inflate: (ViewGroup) -> ViewOrderActionsBinding = attachingInflate?.let { method ->
            { parent: ViewGroup ->
                method.invoke(null, LayoutInflater.from(parent.context), parent, true) as ViewOrderActionsBinding
            }
        } ?: run {
            val mergeInflate = try {
                ViewOrderActionsBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            // With neither signature present, first access to ui fails with this exception.
            mergeInflate?.let { method ->
                { parent: ViewGroup ->
                    method.invoke(null, LayoutInflater.from(parent.context), parent) as ViewOrderActionsBinding
                }
            } ?: throw Exception("No appropriate inflate method found for ${ViewOrderActionsBinding::class.java}")
        }
        inflate(this)
    }

    init {
        // Touching ui forces inflation in the layout preview; elsewhere the first access comes
        // from a bind method.
        if (isInEditMode) ui
    }


    private fun applyPrimaryStyle(button: Button) {
        button.setTextColor(color(Colors.primaryText))
        button.backgroundTintList = color(Colors.primaryBackground)
    }

    private fun applySecondaryStyle(button: Button) {
        button.setTextColor(color(Colors.secondaryText))
        button.backgroundTintList = color(Colors.secondaryBackground)
    }

    /**
     * Refund gets primary emphasis only when offered without exchange; with both offered it stays
     * secondary.
     */
    private fun isRefundAvailable(state: OrderActionsUiState): Boolean =
        state.isRefundAvailable && !state.isExchangeAvailable


    private fun bindActions(viewModel: RefundPresenter, observeButtonVisibility: Boolean) {
        // Posted rather than run at once, so the lifecycle owner is looked up after the view has
        // had a chance to attach.
        post { observeUiState(this, observeButtonVisibility, viewModel) }
        ui.requestRefund.setOnClickListener { onRefundClick(viewModel, it) }
        ui.requestExchange.setOnClickListener { onExchangeClick(viewModel, it) }
        ui.sendRequest.setOnClickListener { onSendClick(viewModel, it) }
    }

    private fun updateRefundButton(state: OrderActionsUiState) {
        // Refund styling is left untouched while showChanges is visible.
        if (ui.showChanges.visibility == View.VISIBLE) return

        if (isRefundAvailable(state))
            applyPrimaryStyle(ui.requestRefund)
        else
            applySecondaryStyle(ui.requestRefund)
    }

    private fun updateContentVisible(state: OrderActionsUiState) {
        ui.requestExchange.visibility = if (state.isExchangeAvailable) View.VISIBLE else View.GONE
        ui.requestRefund.visibility = if (state.isRefundAvailable) View.VISIBLE else View.GONE
        ui.sendRequest.visibility = if (state.otherOptionsAvailable) View.VISIBLE else View.GONE

        updateRefundButton(state)


        // Read back after being set, so the view becomes GONE when the state offers none of the
        // three actions.
        val anyButtonVisible = ui.requestRefund.visibility == View.VISIBLE ||
            ui.requestExchange.visibility == View.VISIBLE ||
            ui.sendRequest.visibility == View.VISIBLE
        this.visibility = if (anyButtonVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only the ACKNOWLEDGE operation observes state; for others the buttons keep their layout
     * visibility and refund styling.
     */
    fun bindWithOperation(viewModel: RefundPresenter, operation: OrderChangeType) {
        ui.showChanges.visibility = View.GONE
        applySecondaryStyle(ui.requestExchange)
        bindActions(viewModel, operation == OrderChangeType.ACKNOWLEDGE)
    }

    /**
     * Always observes state and gives exchange primary styling.
     */
    fun bind(viewModel: RefundPresenter) {
        ui.showChanges.visibility = View.GONE

        applyPrimaryStyle(ui.requestExchange)
        bindActions(viewModel, true)
    }

    companion object {
        private fun onRefundClick(viewModel: RefundPresenter, view: View) {
            viewModel.submitRefund()
        }

        private fun onExchangeClick(viewModel: RefundPresenter, view: View) {
            viewModel.startRefundRequest()
        }

        private fun onSendClick(viewModel: RefundPresenter, view: View) {
            viewModel.loadRefundOptions()
        }


        private fun observeUiState(
            view: OrderActionsView,
            observeButtonVisibility: Boolean,
            viewModel: RefundPresenter
        ) {
            // Without a lifecycle owner nothing is observed and the buttons keep their current
            // visibility.
            view.findViewTreeLifecycleOwner()?.run {
                if (observeButtonVisibility)
                    viewModel.refundState.observe(this,
                        Observer(view::updateContentVisible))
            }
        }
    }

}
