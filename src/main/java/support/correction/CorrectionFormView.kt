/*
 * Shows a list of passenger correction items plus an add-passenger button, all driven by a
 * CorrectionFormViewModel. bind attaches the adapter, item spacing and click handler, then
 * observes the view model's state. Each state sets the button's visibility at once and hands the
 * passenger list to the adapter on the list's message queue. When a state asks for it, a later
 * delayed step scrolls to the first item with an error and reports it through onErrorField.
 */
package support.correction

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.correction.CorrectionPassengerUiModel
import app.requestsupport.Attrs
import app.requestsupport.LayoutRes
import app.ui.delegates.SpacingItemDecoration
import app.ui.delegates.noOpDispatcher
import app.ui.inflateInto
import app.ui.observeNonNull
import by.kirich1409.viewbindingdelegate.viewBinding
import form.FormView
import attributes.AttributeSource
import ru.zenvinex.support_form.ui.databinding.ViewCorrectionFormBinding
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.LayoutDelegate

class CorrectionFormView(
    context: Context,
    private val onErrorField: ((Int) -> Unit)? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    FormView<CorrectionFormViewModel> {
    private val ui: ViewCorrectionFormBinding by viewBinding(ViewCorrectionFormBinding::bind)

    /**
     * Stays null until bind runs, so applyAdapterState does nothing before then.
     */
    private var adapter: AsyncDelegationAdapter? = null

    override val view: View
        get() = this

    init {
        inflateInto(LayoutRes.formLayout)
    }

    private fun createPassengerViewHolder(
        delegate: CorrectionFormViewModel,
        itemView: View
    ): CorrectionPassengerViewHolder {
        return CorrectionPassengerViewHolder(
            itemView,
            delegate
        )
    }

    private fun onAddPassengerClick(
        delegate: CorrectionFormViewModel,
        view: View
    ) = delegate.addPassengerItem()

    private fun onStateChanged(state: CorrectionFormViewState) {
        setUiState(state)
    }

    /**
     * Scrolling runs 100 ms after setItems rather than right away, and only for states with
     * scrollToErr set, such as the one validateAll emits.
     */
    private fun applyAdapterState(state: CorrectionFormViewState) {
        adapter?.setItems(state.passengers)
        if (state.scrollToErr) {
            postDelayed({
                updateRecyclerList(state)
            }, 100)
        }
    }

    private fun updateRecyclerList(state: CorrectionFormViewState) {
        scrollToFirstError(state.passengers, ui.correctionPassengers, onErrorField)
    }

    private fun setUiState(uiState: CorrectionFormViewState) {
        ui.addPassenger.isVisible = uiState.canAddPassenger
        // Button visibility changes immediately, while the item list is applied from a post on the
        // RecyclerView, so it runs on a later pass of the main loop.
        ui.correctionPassengers.post {
            applyAdapterState(uiState)
        }
    }

    override fun bind(
        owner: LifecycleOwner,
        delegate: CorrectionFormViewModel
    ) {
        ui.correctionPassengers.addItemDecoration(
            SpacingItemDecoration(
                context,
                AttributeSource.fromResource(Attrs.itemSpacing)
            )
        )
        adapter = AsyncDelegationAdapter(
            LayoutDelegate<Any, CorrectionPassengerUiModel, CorrectionPassengerViewHolder>(
                LayoutRes.itemLayout,
                CorrectionPassengerUiModel::class.java,
                { itemView, _ ->
                    createPassengerViewHolder(delegate, itemView)
                },
                noOpDispatcher()
            )
        )
        ui.correctionPassengers.adapter = adapter
        ui.addPassenger.setOnClickListener { onAddPassengerClick(delegate, it) }

        // Observation starts only after the adapter is attached, so the state already set in the
        // view model's init has an adapter to fill.
        delegate.state.observeNonNull(owner) {
            onStateChanged(it)
        }
    }
}
